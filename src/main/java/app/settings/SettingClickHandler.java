/*
 * Handles taps on the settings rows built by SettingsAdapter, one instance per row, with actionId
 * picking the branch. Every branch first requires a non-null clicked view. It then delegates to
 * the adapter's Navigator, emits Unit on one of the adapter's PublishSubjects for subscribers, or
 * logs an analytics event and starts an external activity to share, rate or send a support email.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.galnobex.openai.chatgpt.R;

import app.core.AnalyticsTracker;

import app.navigation.Navigator;

import app.prefs.AppPrefs;

import app.model.AnalyticsEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SettingClickHandler extends Lambda implements Function1 {
    // selects which settings row action this instance runs
    public final int actionId;
    public final SettingsAdapter adapter;

    public SettingClickHandler(SettingsAdapter settingsAdapter, int i) {
        super(1);
        this.actionId = i;
        this.adapter = settingsAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            // Cases 0 and 1 are bound to firstPref and secondPref in SettingsAdapter.bind and only
            // forward to the Navigator.
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this.adapter.navigator.openFirst();
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this.adapter.navigator.openSecond();
                return unit;
            // Cases 2 to 4 only push Unit into a subject: 2 for the upgrade card, 3 for the
            // response length row and 4 for the language row; whatever the tap changes is left to
            // the subjects' subscribers.
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this.adapter.firstClickSubject.onNext(unit);
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this.adapter.secondClickSubject.onNext(unit);
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this.adapter.thirdClickSubject.onNext(unit);
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Navigator shareNavigator = this.adapter.navigator;
                shareNavigator.getClass();
                ((AnalyticsTracker) shareNavigator.analyticsTracker).trackEvent(AnalyticsEvent.CLICKED_INVITE);
                // A null chooser title shows no title text; the plain-text SEND intent carries
                // only the store page link.
                shareNavigator.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", "http://play.google.com/store/apps/details?id=com.example.app"), null));
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Navigator navigator = this.adapter.navigator;
                navigator.getClass();
                ((AnalyticsTracker) navigator.analyticsTracker).trackEvent(AnalyticsEvent.CLICKED_RATING);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app"));
                intent.addFlags(1208483840);
                // If no activity handles the store scheme, the same page is opened through a web
                // link instead; a failure of that fallback is not caught.
                try {
                    navigator.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no store app installed, fall back to the web page
                    navigator.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.app")));
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Navigator navigator2 = this.adapter.navigator;
                navigator2.getClass();
                ((AnalyticsTracker) navigator2.analyticsTracker).trackEvent(AnalyticsEvent.CLICKED_SUPPORT);
                // SENDTO with a bare mailto URI limits the choice to email apps, and the EMAIL
                // extra supplies the recipient.
                Intent intent2 = new Intent("android.intent.action.SENDTO");
                intent2.setData(Uri.parse("mailto:"));
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
                Context context = (Context) navigator2.context;
                intent2.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name) + " Support");
                String string = "Package: " + context.getPackageName() + "\n";
                // The body opens with blank lines and a marker so the user writes above the
                // diagnostic block: package name, a fixed version string, device brand and model,
                // SDK level and the upgrade status from AppPrefs.
                String str = "\n\n\n\n--- Please write your message above this line ---\n\n" + string + "Version: 21.0\n" + ("Device: " + Build.BRAND + " " + Build.MODEL + "\n") + ("SDK: " + Build.VERSION.SDK_INT + "\n") + ("Upgraded: " + ((AppPrefs) navigator2.prefs).isUpgraded()) + "Content: ";
                intent2.putExtra("android.intent.extra.TEXT", str);
                navigator2.startActivity(intent2);
                return unit;
        }
    }
}
