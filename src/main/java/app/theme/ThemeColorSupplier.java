package app.theme;

import C2.w_2;
import C2.x_2;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThemeColorSupplier extends Lambda implements Function0 {
    // Selects which of the theme's values invoke() produces
    public final int kind;
    public final Theme theme;

    public ThemeColorSupplier(Theme theme, int i) {
        super(0);
        this.kind = i;
        this.theme = theme;
    }

    /**
     * Each case reads Theme fields, so the Theme must finish construction before any lazy value is
     * first requested.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        Theme theme = this.theme;
        switch (i) {
            case 0:
                Context context = theme.colorManager.context;
                int i2 = theme.theme;
                // Theme 0 and 1 pick a fixed resource each; any other value lets x_2.a() choose
                // between the two at call time.
                return Integer.valueOf(i2 != 0 ? i2 != 1 ? w_2.a(context, x_2.a() ? 2131099677 : 2131099678) : w_2.a(context, 2131099677) : w_2.a(context, 2131099678));
            case 1:
                Context context2 = theme.colorManager.context;
                int i3 = theme.theme;
                return Integer.valueOf(i3 != 0 ? i3 != 1 ? w_2.a(context2, x_2.a() ? 2131099694 : 2131099695) : w_2.a(context2, 2131099694) : w_2.a(context2, 2131099695));
            case 2:
                // The order here defines the palette indexes used by getPaletteColor: 0 is
                // primary, 1 accent, 2 text, through 12 success.
                return o7.h_2.e(new Integer[]{Integer.valueOf(theme.getPrimaryColor()), Integer.valueOf(((Number) theme.accentColor$delegate.getValue()).intValue()), Integer.valueOf(theme.getTextColor()), Integer.valueOf(((Number) theme.surfaceColor$delegate.getValue()).intValue()), Integer.valueOf(((Number) theme.backgroundColor$delegate.getValue()).intValue()), Integer.valueOf(((Number) theme.dividerColor$delegate.getValue()).intValue()), Integer.valueOf(((Number) theme.hoverColor$delegate.getValue()).intValue()), Integer.valueOf(((Number) theme.pressedColor$delegate.getValue()).intValue()), Integer.valueOf(((Number) theme.disabledColor$delegate.getValue()).intValue()), Integer.valueOf(theme.getHighlightColor()), Integer.valueOf(((Number) theme.errorColor$delegate.getValue()).intValue()), Integer.valueOf(((Number) theme.warningColor$delegate.getValue()).intValue()), Integer.valueOf(((Number) theme.successColor$delegate.getValue()).intValue())});
            case 3:
                Context context3 = theme.colorManager.context;
                int i4 = theme.theme;
                return Integer.valueOf(i4 != 0 ? i4 != 1 ? w_2.a(context3, x_2.a() ? 2131099766 : 2131099767) : w_2.a(context3, 2131099766) : w_2.a(context3, 2131099767));
            case 4:
                Context context4 = theme.colorManager.context;
                int i5 = theme.theme;
                return Integer.valueOf(i5 != 0 ? i5 != 1 ? w_2.a(context4, x_2.a() ? 2131100393 : 2131100394) : w_2.a(context4, 2131100393) : w_2.a(context4, 2131100394));
            case 5:
                Context context5 = theme.colorManager.context;
                int i6 = theme.theme;
                return Integer.valueOf(i6 != 0 ? i6 != 1 ? w_2.a(context5, x_2.a() ? 2131100395 : 2131100396) : w_2.a(context5, 2131100395) : w_2.a(context5, 2131100396));
            case 6:
                Context context6 = theme.colorManager.context;
                int i7 = theme.theme;
                return Integer.valueOf(i7 != 0 ? i7 != 1 ? w_2.a(context6, x_2.a() ? 2131100397 : 2131100398) : w_2.a(context6, 2131100397) : w_2.a(context6, 2131100398));
            case 7:
                Context context7 = theme.colorManager.context;
                int i8 = theme.theme;
                return Integer.valueOf(i8 != 0 ? i8 != 1 ? w_2.a(context7, x_2.a() ? 2131100400 : 2131100401) : w_2.a(context7, 2131100400) : w_2.a(context7, 2131100401));
            case 8:
                Context context8 = theme.colorManager.context;
                int i9 = theme.theme;
                return Integer.valueOf(i9 != 0 ? i9 != 1 ? w_2.a(context8, x_2.a() ? 2131100413 : 2131100414) : w_2.a(context8, 2131100413) : w_2.a(context8, 2131100414));
            case 9:
                Context context9 = theme.colorManager.context;
                int i10 = theme.theme;
                return Integer.valueOf(i10 != 0 ? i10 != 1 ? w_2.a(context9, x_2.a() ? 2131100425 : 2131100426) : w_2.a(context9, 2131100425) : w_2.a(context9, 2131100426));
            case 10:
                Context context10 = theme.colorManager.context;
                int i11 = theme.theme;
                return Integer.valueOf(i11 != 0 ? i11 != 1 ? w_2.a(context10, x_2.a() ? 2131100427 : 2131100428) : w_2.a(context10, 2131100427) : w_2.a(context10, 2131100428));
            case 11:
                Context context11 = theme.colorManager.context;
                int i12 = theme.theme;
                return Integer.valueOf(i12 != 0 ? i12 != 1 ? w_2.a(context11, x_2.a() ? 2131100429 : 2131100430) : w_2.a(context11, 2131100429) : w_2.a(context11, 2131100430));
            case 12:
                Context context12 = theme.colorManager.context;
                int i13 = theme.theme;
                return Integer.valueOf(i13 != 0 ? i13 != 1 ? w_2.a(context12, x_2.a() ? 2131100431 : 2131100432) : w_2.a(context12, 2131100431) : w_2.a(context12, 2131100432));
            // Kind 13 and any unknown kind land here; both branches use the same resource, so the
            // theme value has no effect on this color.
            default:
                Context context13 = theme.colorManager.context;
                int i14 = theme.theme;
                return Integer.valueOf(i14 != 0 ? i14 != 1 ? w_2.a(context13, x_2.a() ? 2131100433 : 2131100433) : w_2.a(context13, 2131100433) : w_2.a(context13, 2131100433));
        }
    }
}
