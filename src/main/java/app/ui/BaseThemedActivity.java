/*
 * Base for activities whose content is a view binding. The subclass passes in a function, and
 * onCreate styles the system bars, applies the stored language and then shows the binding's root.
 * The binding is held in a lazy value whose initializer is a NavigationHandler built with this
 * activity, so it is produced on the first getBinding call. colorManager and lsPrefs must be
 * assigned before onCreate runs, because it reads both and throws if either is still null.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBinding;

import java.util.Locale;

import app.navigation.NavigationHandler;
import app.prefs.SettingsPrefs;
import app.theme.ColorManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseThemedActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * getBinding casts this value to T without a check, so a mismatched binding type surfaces as a
     * ClassCastException where the caller uses it.
     */
    private final Lazy binding;
    /**
     * The constructor casts its argument to FunctionReferenceImpl, so passing a plain lambda
     * instead of a function reference fails at construction.
     */
    public final FunctionReferenceImpl contentFactory;
    /**
     * Assigned from outside after construction. getColorManager throws
     * UninitializedPropertyAccessException while this is null.
     */
    public ColorManager colorManager;
    /**
     * Also assigned from outside. onCreate reads it three times and throws at the first read that
     * finds it null.
     */
    public SettingsPrefs lsPrefs;

    public BaseThemedActivity(Function1 contentFactory) {
        this.contentFactory = (FunctionReferenceImpl) contentFactory;
        this.binding = LazyKt.lazy(new NavigationHandler(9, this));
    }

    public final T getBinding() {
        return (T) this.binding.getValue();
    }

    public final ColorManager getColorManager() {
        ColorManager colorManager = this.colorManager;
        if (colorManager != null) {
            return colorManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("colorManager");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(5376);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        getWindow().addFlags(Integer.MIN_VALUE);
        // The status bar stays transparent. The navigation bar is cleared here and then replaced
        // on the next line by the theme's colour, so the theme value is what shows.
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        // The theme's navigation colour is held boxed as a Number and unboxed to an int colour
        // here.
        getWindow().setNavigationBarColor(((Number) getColorManager().theme.navigationColor.getValue()).intValue());
        SettingsPrefs settingsPrefs = this.lsPrefs;
        if (settingsPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lsPrefs");
            throw null;
        }
        // Theme mode 1 turns on light status bars, meaning dark icons for a light background. A
        // null mode or any other value leaves the icons light.
        Integer num = (Integer) settingsPrefs.themeMode.get();
        if (num != null && num.intValue() == 1) {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            window.getDecorView();
            int sdk = Build.VERSION.SDK_INT;
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
        } else {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            window.getDecorView();
            int sdk = Build.VERSION.SDK_INT;
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        }
        SettingsPrefs settingsPrefs2 = this.lsPrefs;
        if (settingsPrefs2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lsPrefs");
            throw null;
        }
        // The same mode test drives the navigation bar icons, so both bars always switch together.
        Integer num2 = (Integer) settingsPrefs2.themeMode.get();
        if (num2 != null && num2.intValue() == 1) {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            window.getDecorView();
            int sdk = Build.VERSION.SDK_INT;
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(true);
        } else {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            window.getDecorView();
            int sdk = Build.VERSION.SDK_INT;
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(false);
        }
        SettingsPrefs settingsPrefs3 = this.lsPrefs;
        if (settingsPrefs3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lsPrefs");
            throw null;
        }
        // apply the language stored in the preferences
        Object language = settingsPrefs3.language.get();
        // The stored language must not be null. It becomes the language code of a new Locale; for
        // example, "fr" makes this activity's resources resolve French strings.
        Intrinsics.checkNotNullExpressionValue(language, "get(...)");
        Locale locale = new Locale((String) language);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        // The configuration is updated before setContentView so that the binding, created by the
        // first getBinding call on the next line, inflates with the new locale's resources.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        setContentView(getBinding().getRoot());
    }
}
