/*
 * Callback contract: apply a ColorFilter paired with a B1_2 value, and resolve a KeyPath from an
 * index into a results list.
 */
package app.render;

import android.graphics.ColorFilter;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.ArrayList;

public interface KeyPathDelegate {
    void applyColorFilter(ColorFilter colorFilter, B1_2 value);

    void resolveKeyPath(KeyPath keyPath, int index, ArrayList results, KeyPath currentPath);
}
