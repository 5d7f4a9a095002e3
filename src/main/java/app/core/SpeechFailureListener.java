package app.core;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * If language identification fails, speaks the text in the saved settings language instead of
 * giving up.
 */
public final class SpeechFailureListener implements M2.d_2 {

    public final TextToSpeechManager manager;
    public final FragmentActivity fragment;
    public final String text;
    public final boolean allowFallback;

    public SpeechFailureListener(TextToSpeechManager textToSpeechManager, FragmentActivity fragment, String text, boolean allowFallback) {
        this.manager = textToSpeechManager;
        this.fragment = fragment;
        this.text = text;
        this.allowFallback = allowFallback;
    }

    @Override
    public final void b(final Exception exception) {
        TextToSpeechManager textToSpeechManager = this.manager;
        Intrinsics.f(textToSpeechManager, "this$0");
        FragmentActivity fragment = this.fragment;
        String str = this.text;
        Intrinsics.f(str, "$text");
        Intrinsics.f(exception, "it");
        // The saved language is read when the failure happens, not when the request was made.
        Object language = textToSpeechManager.languagePrefs.language.get();
        Intrinsics.e(language, "get(...)");
        textToSpeechManager.speakWhenReady(fragment, str, (String) language, this.allowFallback);
    }
}
