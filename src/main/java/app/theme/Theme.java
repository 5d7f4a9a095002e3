package app.theme;

import C2.t2_2;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class Theme {
    public final Lazy accentColor$delegate;
    public final Lazy backgroundColor$delegate;
    public final ColorManager colorManager;
    public final Lazy disabledColor$delegate;
    public final Lazy dividerColor$delegate;
    public final Lazy errorColor$delegate;
    public final Lazy highlightColor$delegate;
    public final Lazy hoverColor$delegate;
    public final Lazy palette$delegate;
    public final Lazy pressedColor$delegate;
    public final Lazy primaryColor$delegate;
    public final Lazy successColor$delegate;
    public final Lazy surfaceColor$delegate;
    public final Lazy textColor$delegate;
    public final int theme;
    public final Lazy warningColor$delegate;

    public Theme(int i, ColorManager colorManager) {
        this.theme = i;
        this.colorManager = colorManager;
        // Each kind number must match its case in ThemeColorSupplier; swapping two numbers swaps
        // the colors silently.
        this.palette$delegate = t2_2.c(new ThemeColorSupplier(this, 2));
        // Primary uses kind 13, which falls to the default case of the supplier.
        this.primaryColor$delegate = t2_2.c(new ThemeColorSupplier(this, 13));
        this.accentColor$delegate = t2_2.c(new ThemeColorSupplier(this, 0));
        this.textColor$delegate = t2_2.c(new ThemeColorSupplier(this, 1));
        this.surfaceColor$delegate = t2_2.c(new ThemeColorSupplier(this, 7));
        this.backgroundColor$delegate = t2_2.c(new ThemeColorSupplier(this, 8));
        this.dividerColor$delegate = t2_2.c(new ThemeColorSupplier(this, 9));
        this.hoverColor$delegate = t2_2.c(new ThemeColorSupplier(this, 4));
        this.pressedColor$delegate = t2_2.c(new ThemeColorSupplier(this, 5));
        this.disabledColor$delegate = t2_2.c(new ThemeColorSupplier(this, 6));
        this.highlightColor$delegate = t2_2.c(new ThemeColorSupplier(this, 10));
        this.errorColor$delegate = t2_2.c(new ThemeColorSupplier(this, 11));
        this.warningColor$delegate = t2_2.c(new ThemeColorSupplier(this, 12));
        this.successColor$delegate = t2_2.c(new ThemeColorSupplier(this, 3));
    }

    public final int getHighlightColor() {
        return ((Number) this.highlightColor$delegate.getValue()).intValue();
    }

    /**
     * Index follows the order of case 2 in ThemeColorSupplier; building the palette forces every
     * color's lazy value.
     */
    public final Integer getPaletteColor(int i) {
        return (Integer) o7.g_2.l(i, (List) this.palette$delegate.getValue());
    }

    public final int getPrimaryColor() {
        return ((Number) this.primaryColor$delegate.getValue()).intValue();
    }

    public final int getTextColor() {
        return ((Number) this.textColor$delegate.getValue()).intValue();
    }

    /**
     * Equality uses only the theme value and the manager, not any resolved color, so two instances
     * compare equal before either has loaded a color.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Theme)) {
            return false;
        }
        Theme theme = (Theme) obj;
        return this.theme == theme.theme && Intrinsics.areEqual(this.colorManager, theme.colorManager);
    }

    @Override
    public final int hashCode() {
        return this.colorManager.hashCode() + (Integer.hashCode(this.theme) * 31);
    }

    @Override
    public final String toString() {
        return "Theme(theme=" + this.theme + ", colorManager=" + this.colorManager + ')';
    }
}
