/*
 * Holds one language row's root and its four children as passed in by the code that inflated it.
 * There is no inflate here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.LsView;

/**
 * Binding of item_language, one row of the language sheet: the check mark, the selection icon,
 * the language's name and its flag.
 */
public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LsView checkView;
    @NonNull
    public final LsImageView icon;
    @NonNull
    public final LsTextView languageName;
    @NonNull
    public final LsImageView version;

    /**
     * Parameters follow the field order. icon and version are both LsImageView, so swapping them
     * compiles but binds the wrong view.
     */
    public ItemLanguageBinding(@NonNull final ConstraintLayout root, @NonNull final LsView checkView,
            @NonNull final LsImageView icon, @NonNull final LsTextView languageName,
            @NonNull final LsImageView version) {
        this.root = root;
        this.checkView = checkView;
        this.icon = icon;
        this.languageName = languageName;
        this.version = version;
    }

    /**
     * Narrowed to ConstraintLayout so callers get the concrete root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
