/*
 * Receives the language tag that ML Kit identified for a text and starts speaking it.
 * identifyLanguage wraps it in a TaskCallbackAdapter of kind 0 that runs on the main thread.
 * invoke passes the fragment, text and allowFallback captured here on to speakWhenReady.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageResultHandler extends Lambda implements Function1 {
    public final TextToSpeechManager manager;
    public final FragmentActivity fragment;
    public final String text;
    public final boolean allowFallback;

    public LanguageResultHandler(TextToSpeechManager textToSpeechManager, FragmentActivity fragment, String text, boolean allowFallback) {
        super(1);
        this.manager = textToSpeechManager;
        this.fragment = fragment;
        this.text = text;
        this.allowFallback = allowFallback;
    }

    @Override
    public final Object invoke(final Object p) {
        String str = (String) p;
        // ML Kit answers "und" when it cannot determine the language; in that case the language
        // saved in languagePrefs is used instead.
        boolean undetermined = Intrinsics.areEqual(str, "und");
        TextToSpeechManager textToSpeechManager = this.manager;
        if (undetermined) {
            str = (String) textToSpeechManager.languagePrefs.language.get();
        }
        // Throws if that saved value is null, and then no speech starts.
        Intrinsics.checkNotNull(str);
        textToSpeechManager.speakWhenReady(this.fragment, this.text, str, this.allowFallback);
        return Unit.INSTANCE;
    }
}
