/*
 * Stand-in for androidx.viewbinding:viewbinding (an Android Gradle plugin artifact that the Maven registry
 * here does not serve): the interface that the generated view bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
