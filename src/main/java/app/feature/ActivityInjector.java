/*
 * Injects dependencies into one of several activity types when the activity's context becomes
 * available. The constructor fixes which branch run takes through kind. The matching target class
 * is required, or the cast in run fails. The compose, crop, OCR and search branches each set a
 * flag before injecting, so repeat calls return early. Preferences and color managers come from
 * providers on the singleton component reached through the activity's resolved component. The kind
 * 4 branch has no such guard: it sets up the activity delegate and restores its saved state every
 * time it runs.
 */
package app.feature;

import app.di.ActivityComponent;
import app.di.AppConfig;
import app.di.SingletonComponent;

import app.core.AnalyticsTracker;
import app.core.BillingManager;
import app.core.TextToSpeechManager;

import app.iap.IapInjector;
import app.iap.RateInIapInflater;
import app.iap.ReviewerRate;
import app.iap.ReviewerRateAdapter;

import app.search2.SearchInjector;

import app.theme.ColorManager;

import app.ui.BaseThemedActivity;

import crop.AspectRatioAdapter;
import crop.CropInjector;

import com.google.android.gms.internal.vision.k_2;
import com.galnobex.openai.chatgpt.feature.compose.ComposeActivity;
import com.galnobex.openai.chatgpt.feature.crop.CropActivity;
import com.galnobex.openai.chatgpt.feature.iap.IapActivity;
import com.galnobex.openai.chatgpt.feature.main.MainActivity;
import com.galnobex.openai.chatgpt.feature.ocr.OcrActivity;
import com.galnobex.openai.chatgpt.feature.search.SearchActivity;
import com.galnobex.openai.chatgpt.feature.splash.SplashActivity;

import delegate.ActivityDelegate;

import java.util.Collections;
import java.util.List;

import lifecycle.ContextAvailableListener;

import mainscreen.MainInjector;

import ocr.OcrInjector;

import app.prefs.SettingsPrefs;

import collections.ByteArrayCopier;
import collections.ListUtils;

import splash.SplashInjector;

import state.StateRegistry;

import app.prefs.AppPrefs;

public final class ActivityInjector implements ContextAvailableListener {

    /**
     * index becomes kind and must match target's concrete class, e.g. 1 with a CropActivity and 5
     * with an OcrActivity.
     */
    public ActivityInjector(BaseThemedActivity target, int index) {
        this.kind = index;
        this.target = target;
    }

    // Injects the dependencies of the activity selected by kind once.
    @Override 
    public final void run() {
        // Kinds other than 0, 1, 4, 5 and 6 match no case, and run does nothing for them.
        switch (this.kind) {
            case 0:
                ComposeActivity composeActivity =
                        (ComposeActivity) this.target;
                // The flag is set first, so only the first run for this activity instance performs
                // the injection.
                if (!composeActivity.injected) {
                    composeActivity.injected = true;
                    // The resolved component must also implement ComposeInjector and
                    // ActivityComponent, or these casts throw ClassCastException.
                    ActivityComponent entryPoint =
                            (ActivityComponent) (ComposeInjector) composeActivity.resolveComponent();
                    SingletonComponent composeComponent =
                            entryPoint.singletonComponent;
                    // Each get() asks the singleton component's provider for an instance rather
                    // than building one here.
                    composeActivity.prefs =
                            (SettingsPrefs) composeComponent.lsPreferences.get();
                    composeActivity.colorManager =
                            (ColorManager) composeComponent.storage.get();
                    // Unlike the other fields, the status handler is built by the activity-level
                    // component, not taken from the singleton providers.
                    composeActivity.statusHandler =
                            entryPoint.createStatusHandler();
                }
                break;
            case 1:
                CropActivity cropActivity =
                        (CropActivity) this.target;
                if (!cropActivity.injected) {
                    cropActivity.injected = true;
                    ActivityComponent entryPoint =
                            (ActivityComponent) (CropInjector) cropActivity.resolveComponent();
                    SingletonComponent injector = entryPoint.singletonComponent;
                    cropActivity.prefs =
                            (SettingsPrefs) injector.lsPreferences.get();
                    cropActivity.colorManager =
                            (ColorManager) injector.storage.get();
                    // The aspect-ratio adapter is built from the same storage provider that
                    // supplied the activity's color manager.
                    AspectRatioAdapter adapter = new AspectRatioAdapter(
                            (ColorManager) entryPoint.singletonComponent.storage.get());
                    cropActivity.aspectRatioAdapter = adapter;
                    AppPrefs appPrefs =
                            (AppPrefs) injector.preferencesStore.get();
                }
                break;
            case 4:
                // This branch works on any BaseThemedActivity and repeats its setup on every call.
                BaseThemedActivity facade =
                        this.target;
                ActivityDelegate appCompatDelegate =
                        facade.getActivityDelegate();
                // The delegate is set up before the saved state under "androidx:appcompat" is
                // consumed, and it is started only after that.
                appCompatDelegate.setUp();
                ((StateRegistry) facade.savedStateController.registry).consumeState("androidx:appcompat");
                appCompatDelegate.start();
                break;
            case 5:
                OcrActivity ocrActivity =
                        (OcrActivity) this.target;
                // The OCR activity uses componentCreated instead of injected, with the same
                // run-once rule.
                if (!ocrActivity.componentCreated) {
                    ocrActivity.componentCreated = true;
                    ActivityComponent entryPoint =
                            (ActivityComponent) (OcrInjector) ocrActivity.resolveComponent();
                    SingletonComponent injector = entryPoint.singletonComponent;
                    ocrActivity.prefs =
                            (SettingsPrefs) injector.lsPreferences.get();
                    ocrActivity.colorManager =
                            (ColorManager) injector.storage.get();
                    AspectRatioAdapter adapter = new AspectRatioAdapter(
                            (ColorManager) entryPoint.singletonComponent.storage.get());
                    ocrActivity.aspectRatioAdapter = adapter;
                    AppPrefs appPrefs =
                            (AppPrefs) injector.preferencesStore.get();
                }
                break;
            case 6:
                SearchActivity searchActivity =
                        (SearchActivity) this.target;
                if (!searchActivity.injected) {
                    searchActivity.injected = true;
                    ActivityComponent entryPoint =
                            (ActivityComponent) (SearchInjector) searchActivity.resolveComponent();
                    SingletonComponent injector = entryPoint.singletonComponent;
                    searchActivity.prefs =
                            (SettingsPrefs) injector.lsPreferences.get();
                    searchActivity.colorManager =
                            (ColorManager) injector.storage.get();
                }
                break;
        }
    }

    /**
     * Fixed at construction, so each instance always takes the same branch.
     */
    public final int kind;
    public final BaseThemedActivity target;
}
