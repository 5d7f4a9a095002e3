package app.theme;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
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
        this.palette$delegate = LazyKt.lazy(new ThemeColorSupplier(this, 2));
        // Primary uses kind 13, which falls to the default case of the supplier.
        this.primaryColor$delegate = LazyKt.lazy(new ThemeColorSupplier(this, 13));
        this.accentColor$delegate = LazyKt.lazy(new ThemeColorSupplier(this, 0));
        this.textColor$delegate = LazyKt.lazy(new ThemeColorSupplier(this, 1));
        this.surfaceColor$delegate = LazyKt.lazy(new ThemeColorSupplier(this, 7));
        this.backgroundColor$delegate = LazyKt.lazy(new ThemeColorSupplier(this, 8));
        this.dividerColor$delegate = LazyKt.lazy(new ThemeColorSupplier(this, 9));
        this.hoverColor$delegate = LazyKt.lazy(new ThemeColorSupplier(this, 4));
        this.pressedColor$delegate = LazyKt.lazy(new ThemeColorSupplier(this, 5));
        this.disabledColor$delegate = LazyKt.lazy(new ThemeColorSupplier(this, 6));
        this.highlightColor$delegate = LazyKt.lazy(new ThemeColorSupplier(this, 10));
        this.errorColor$delegate = LazyKt.lazy(new ThemeColorSupplier(this, 11));
        this.warningColor$delegate = LazyKt.lazy(new ThemeColorSupplier(this, 12));
        this.successColor$delegate = LazyKt.lazy(new ThemeColorSupplier(this, 3));
    }

    /** Colour of the navigation bar: the background colour. */
    public final Lazy navigationColor = LazyKt.lazy(new ThemeColorSupplier(this, 8));

    public final int getAccentColor() {
        return ((Number) this.accentColor$delegate.getValue()).intValue();
    }

    public final int accentColor() {
        return getAccentColor();
    }

    /**
     * Colour of a theme colour key (the widgets' colour attributes), a palette index; null for -1
     * (not set) and any other key outside the palette.
     */
    public final Integer resolveColor(int key) {
        return getPaletteColor(key);
    }

    public final Integer colorFor(int key) {
        return getPaletteColor(key);
    }

    public final Integer getColor(int key) {
        return getPaletteColor(key);
    }

    public final int getHighlightColor() {
        return ((Number) this.highlightColor$delegate.getValue()).intValue();
    }

    /** The colour of a selected item (the language sheet's chosen row). */
    public final int highlightColor() {
        return getHighlightColor();
    }

    /** The colour of an item that isn't selected: the divider colour. */
    public final int normalColor() {
        return ((Number) this.dividerColor$delegate.getValue()).intValue();
    }

    /** Colour that marks the chosen one of several items: the primary colour. */
    public final int selectedColor() {
        return getPrimaryColor();
    }

    public final int backgroundColor() {
        return ((Number) this.backgroundColor$delegate.getValue()).intValue();
    }

    /** Colour of the selected category chip of the prompt tab (the same as selectedColor). */
    public final int getSelectedColor() {
        return selectedColor();
    }

    /** Colour of a category chip that isn't selected: the surface colour. */
    public final int getDefaultColor() {
        return ((Number) this.surfaceColor$delegate.getValue()).intValue();
    }

    /**
     * Index follows the order of case 2 in ThemeColorSupplier; building the palette forces every
     * color's lazy value.
     */
    public final Integer getPaletteColor(int i) {
        return (Integer) CollectionsKt.getOrNull((List) this.palette$delegate.getValue(), i);
    }

    public final int getPrimaryColor() {
        return ((Number) this.primaryColor$delegate.getValue()).intValue();
    }

    public final int getTextColor() {
        return ((Number) this.textColor$delegate.getValue()).intValue();
    }

    /** The two colours of a message title: the text colour and the accent colour. */
    public final int primaryTextColor() {
        return getTextColor();
    }

    public final int secondaryTextColor() {
        return getAccentColor();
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
