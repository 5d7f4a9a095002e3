/*
 * Computes one Theme value on demand, chosen by kind, as the function behind each of Theme's lazy
 * delegates. Kinds 0, 1 and 3 to 12 read one of two colour resources through ContextCompat: theme
 * mode 0 takes the second, mode 1 the first, and any other mode takes the first in light system
 * mode and the second in night mode. Kind 2 builds the palette from the other delegates, and every
 * other kind, 13 included, returns one fixed resource. Because each Lazy caches its result, a
 * colour keeps the choice made at its first read.
 */
package app.theme;

import android.content.Context;
import android.content.res.Configuration;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThemeColorSupplier extends Lambda implements Function0 {
    // Selects which of the theme's values invoke() produces
    public final int kind;
    /**
     * The Theme whose mode and ColorManager context pick the resource and whose other delegates
     * feed the palette.
     */
    public final Theme theme;

    public ThemeColorSupplier(Theme theme, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = i;
        this.theme = theme;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Theme theme = this.theme;
        // Theme passes 2 for the palette, 13 primary, 0 accent, 1 text, 7 surface, 8 background, 9
        // divider, 4 hover, 5 pressed, 6 disabled, 10 highlight, 11 error, 12 warning and 3
        // success.
        switch (i) {
            case 0:
                // Every colour case reads through the ColorManager's context, so resources and the
                // night setting come from that context.
                Context context = theme.colorManager.context;
                int i2 = theme.theme;
                // Theme 0 and 1 pick a fixed resource each; any other value lets isSystemLight() choose
                // between the two at call time.
                return Integer.valueOf(i2 != 0 ? i2 != 1 ? ContextCompat.getColor(context, isSystemLight(context) ? 2131099677 : 2131099678) : ContextCompat.getColor(context, 2131099677) : ContextCompat.getColor(context, 2131099678));
            // Kind 1 (text colour) and each colour case below follow the same three-way choice as
            // case 0; only the resource pair differs.
            case 1:
                Context context2 = theme.colorManager.context;
                int i3 = theme.theme;
                return Integer.valueOf(i3 != 0 ? i3 != 1 ? ContextCompat.getColor(context2, isSystemLight(context2) ? 2131099694 : 2131099695) : ContextCompat.getColor(context2, 2131099694) : ContextCompat.getColor(context2, 2131099695));
            case 2:
                // Indexes in order: 0 primary, 1 accent, 2 text, 3 surface, 4 background, 5
                // divider, 6 hover, 7 pressed, 8 disabled, 9 highlight, 10 error, 11 warning, 12
                // success. Reading it forces all thirteen colour delegates, and getPaletteColor
                // returns null for any index outside 0 to 12, such as -1 or 13.
                return CollectionsKt.listOf(new Integer[]{Integer.valueOf(theme.getPrimaryColor()), Integer.valueOf(((Number) theme.accentColor$delegate.getValue()).intValue()), Integer.valueOf(theme.getTextColor()), Integer.valueOf(((Number) theme.surfaceColor$delegate.getValue()).intValue()), Integer.valueOf(((Number) theme.backgroundColor$delegate.getValue()).intValue()), Integer.valueOf(((Number) theme.dividerColor$delegate.getValue()).intValue()), Integer.valueOf(((Number) theme.hoverColor$delegate.getValue()).intValue()), Integer.valueOf(((Number) theme.pressedColor$delegate.getValue()).intValue()), Integer.valueOf(((Number) theme.disabledColor$delegate.getValue()).intValue()), Integer.valueOf(theme.getHighlightColor()), Integer.valueOf(((Number) theme.errorColor$delegate.getValue()).intValue()), Integer.valueOf(((Number) theme.warningColor$delegate.getValue()).intValue()), Integer.valueOf(((Number) theme.successColor$delegate.getValue()).intValue())});
            // Kind 3 is the success colour; it sits last in the palette even though its kind
            // number is low.
            case 3:
                Context context3 = theme.colorManager.context;
                int i4 = theme.theme;
                return Integer.valueOf(i4 != 0 ? i4 != 1 ? ContextCompat.getColor(context3, isSystemLight(context3) ? 2131099766 : 2131099767) : ContextCompat.getColor(context3, 2131099766) : ContextCompat.getColor(context3, 2131099767));
            case 4:
                Context context4 = theme.colorManager.context;
                int i5 = theme.theme;
                return Integer.valueOf(i5 != 0 ? i5 != 1 ? ContextCompat.getColor(context4, isSystemLight(context4) ? 2131100393 : 2131100394) : ContextCompat.getColor(context4, 2131100393) : ContextCompat.getColor(context4, 2131100394));
            case 5:
                Context context5 = theme.colorManager.context;
                int i6 = theme.theme;
                return Integer.valueOf(i6 != 0 ? i6 != 1 ? ContextCompat.getColor(context5, isSystemLight(context5) ? 2131100395 : 2131100396) : ContextCompat.getColor(context5, 2131100395) : ContextCompat.getColor(context5, 2131100396));
            case 6:
                Context context6 = theme.colorManager.context;
                int i7 = theme.theme;
                return Integer.valueOf(i7 != 0 ? i7 != 1 ? ContextCompat.getColor(context6, isSystemLight(context6) ? 2131100397 : 2131100398) : ContextCompat.getColor(context6, 2131100397) : ContextCompat.getColor(context6, 2131100398));
            case 7:
                Context context7 = theme.colorManager.context;
                int i8 = theme.theme;
                return Integer.valueOf(i8 != 0 ? i8 != 1 ? ContextCompat.getColor(context7, isSystemLight(context7) ? 2131100400 : 2131100401) : ContextCompat.getColor(context7, 2131100400) : ContextCompat.getColor(context7, 2131100401));
            case 8:
                Context context8 = theme.colorManager.context;
                int i9 = theme.theme;
                return Integer.valueOf(i9 != 0 ? i9 != 1 ? ContextCompat.getColor(context8, isSystemLight(context8) ? 2131100413 : 2131100414) : ContextCompat.getColor(context8, 2131100413) : ContextCompat.getColor(context8, 2131100414));
            case 9:
                Context context9 = theme.colorManager.context;
                int i10 = theme.theme;
                return Integer.valueOf(i10 != 0 ? i10 != 1 ? ContextCompat.getColor(context9, isSystemLight(context9) ? 2131100425 : 2131100426) : ContextCompat.getColor(context9, 2131100425) : ContextCompat.getColor(context9, 2131100426));
            case 10:
                Context context10 = theme.colorManager.context;
                int i11 = theme.theme;
                return Integer.valueOf(i11 != 0 ? i11 != 1 ? ContextCompat.getColor(context10, isSystemLight(context10) ? 2131100427 : 2131100428) : ContextCompat.getColor(context10, 2131100427) : ContextCompat.getColor(context10, 2131100428));
            case 11:
                Context context11 = theme.colorManager.context;
                int i12 = theme.theme;
                return Integer.valueOf(i12 != 0 ? i12 != 1 ? ContextCompat.getColor(context11, isSystemLight(context11) ? 2131100429 : 2131100430) : ContextCompat.getColor(context11, 2131100429) : ContextCompat.getColor(context11, 2131100430));
            case 12:
                Context context12 = theme.colorManager.context;
                int i13 = theme.theme;
                return Integer.valueOf(i13 != 0 ? i13 != 1 ? ContextCompat.getColor(context12, isSystemLight(context12) ? 2131100431 : 2131100432) : ContextCompat.getColor(context12, 2131100431) : ContextCompat.getColor(context12, 2131100432));
            // Reached for kind 13 (primary) and any kind not listed above; all four branches name
            // the same resource, so the theme mode and night setting make no difference here.
            default:
                Context context13 = theme.colorManager.context;
                int i14 = theme.theme;
                return Integer.valueOf(i14 != 0 ? i14 != 1 ? ContextCompat.getColor(context13, isSystemLight(context13) ? 2131100433 : 2131100433) : ContextCompat.getColor(context13, 2131100433) : ContextCompat.getColor(context13, 2131100433));
        }
    }

    // The system is in its light (not night) mode; themes other than 0 and 1 follow it.
    private static boolean isSystemLight(Context context) {
        // UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both count as light; only an explicit night
        // mode returns false.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
    }
}
