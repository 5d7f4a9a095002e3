/*
 * Bundles several small zero-argument actions into one Function0, chosen by the tag given at
 * construction: a speech-recognition intent, a clipboard copy, an analytics log, a currency
 * formatter, a view-model factory lookup and a DataStore file path. The two Object fields carry
 * each action's inputs and are cast to whatever the chosen branch needs, so a tag paired with
 * objects of the wrong type fails with ClassCastException only when invoke runs. Nothing happens
 * at construction, and each invoke recomputes its result.
 */
package app.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.core.AnalyticsTracker;
import app.model.AnalyticsEvent;
import app.navigation.Navigator;
import app.prefs.AppPrefs;
import app.prefs.SettingsPrefs;

import com.f2prateek.rx.preferences2.Preference;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/** Several small lambdas, selected by tag. */
public final class LambdaProvider extends Lambda implements Function0 {
  /**
   * Selects the branch in invoke: 0 to 5 pick their own case, and any other value, negative ones
   * included, falls to the DataStore path branch.
   */
  public final int tag;
  public final Object extra;
  public final Object source;

  /**
   * General form: extra and source must match the types the chosen tag casts them to; for example,
   * tag 3 needs a Locale as extra and a Currency as source.
   */
  public LambdaProvider(Object extra, int tag, Object source) {
    super(0);
    this.tag = tag;
    this.extra = extra;
    this.source = source;
  }

  /**
   * Shortcut for the clipboard action: it fixes tag 1, with the activity as source and the string
   * to copy as extra.
   */
  public LambdaProvider(FragmentActivity activity, String resultHolder) {
    super(0);
    this.tag = 1;
    this.source = activity;
    this.extra = resultHolder;
  }

  @Override
  public final Object invoke() {
    switch (this.tag) {
      // Builds, but does not launch, a free-form speech-recognition intent. Its language comes
      // from the settings language preference held by the Navigator in extra, and its prompt is a
      // string resource of the activity in source.
      case 0 -> {
        final Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE", (String) ((SettingsPrefs) ((Navigator) this.extra).settingsPrefs).languagePreference.get());
        intent.putExtra("android.speech.extra.PROMPT", ((FragmentActivity) this.source).getString(2131951931));
        return intent;
      }
      case 1 -> {
        // getSystemService may return null, so the copy happens only when a clipboard service
        // exists. The result is Unit on success and null otherwise, which lets the caller tell the
        // two apart. The copied text also serves as the clip label.
        final ClipboardManager clipboardManager = (ClipboardManager) ((FragmentActivity) this.source).getSystemService("clipboard");
        final String text = (String) this.extra;
        final ClipData clipData = ClipData.newPlainText(text, text);
        if (clipboardManager != null) {
          clipboardManager.setPrimaryClip(clipData);
          return Unit.INSTANCE;
        }
        return null;
      }
      // Logs one event named version_21 whose bundle has a single entry. The key is the event's
      // name, and the value joins the premium or free source, the default locale's country and the
      // extra info with " --- ". For example, a premium user with source "store", country "DE" and
      // extra info "x" gives "store --- DE --- x".
      case 2 -> {
        final AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.extra;
        final FirebaseAnalytics firebaseAnalytics = analyticsTracker.analytics;
        final Bundle bundle = new Bundle();
        final AppPrefs prefs = analyticsTracker.prefs;
        final boolean premium = prefs.isPremium();
        final AnalyticsEvent event = (AnalyticsEvent) this.source;
        final Preference extraInfo = prefs.extraInfo;
        if (premium) {
          final String key = event.name();
          final StringBuilder sb = new StringBuilder();
          sb.append(prefs.premiumSource.get());
          sb.append(" --- ");
          sb.append(Locale.getDefault().getCountry());
          sb.append(" --- ");
          sb.append(extraInfo.get());
          final String value = sb.toString();
          Intrinsics.checkNotNullParameter(key, "key");
          Intrinsics.checkNotNullParameter(value, "value");
          bundle.putString(key, value);
        } else {
          final String key = event.name();
          final StringBuilder sb2 = new StringBuilder();
          sb2.append(prefs.freeSource.get());
          sb2.append(" --- ");
          sb2.append(Locale.getDefault().getCountry());
          sb2.append(" --- ");
          sb2.append(extraInfo.get());
          final String value = sb2.toString();
          Intrinsics.checkNotNullParameter(key, "key");
          Intrinsics.checkNotNullParameter(value, "value");
          bundle.putString(key, value);
        }
        firebaseAnalytics.logEvent("version_21", bundle);
        return Unit.INSTANCE;
      }
      case 3 -> {
        // Uses the locale's number rules but the currency in source, so the symbol and the
        // fraction digits follow that currency rather than the locale's own.
        final NumberFormat currencyInstance = NumberFormat.getCurrencyInstance((Locale) this.extra);
        currencyInstance.setCurrency((Currency) this.source);
        return currencyInstance;
      }
      case 4 -> {
        // Getting the Lazy's value creates the owner if it does not exist yet. An owner that
        // offers its own non-null default factory wins; otherwise the fragment in extra supplies
        // its default factory.
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
          factoryOwner = null;
        }
        if (factoryOwner != null) {
          final ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
          if (factory != null) {
            return factory;
          }
        }
        return ((Fragment) this.extra).getDefaultViewModelProviderFactory();
      }
      case 5 -> {
        // Same lookup as tag 4, reached through a separate tag.
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
          factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
          factoryOwner = null;
        }
        if (factoryOwner != null) {
          final ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
          if (factory != null) {
            return factory;
          }
        }
        return ((Fragment) this.extra).getDefaultViewModelProviderFactory();
      }
      default -> {
        // Returns, without creating it on disk, the file filesDir/datastore/<name>.preferences_pb
        // under the application context. For example, name "settings" gives
        // datastore/settings.preferences_pb. A null context or name fails the Kotlin null checks
        // with NullPointerException.
        final Context applicationContext = (Context) this.extra;
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        final String name = (String) this.source;
        Intrinsics.checkNotNullParameter(name, "name");
        final String fileName = name.concat(".preferences_pb");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new File(applicationContext.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
      }
    }
  }
}
