package app.core;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a failed ML Kit language identification by speaking the text anyway, in the language
 * saved in languagePrefs. identifyLanguage registers it beside the success handler, so either path
 * reaches speakWhenReady with the same fragment, text and allowFallback.
 */
public final class SpeechFailureListener implements OnFailureListener {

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
    public final void onFailure(final Exception exception) {
        TextToSpeechManager textToSpeechManager = this.manager;
        Intrinsics.checkNotNullParameter(textToSpeechManager, "this$0");
        FragmentActivity fragment = this.fragment;
        String str = this.text;
        Intrinsics.checkNotNullParameter(str, "$text");
        Intrinsics.checkNotNullParameter(exception, "it");
        Object language = textToSpeechManager.languagePrefs.language.get();
        // Throws if the saved language is null, in which case nothing is spoken.
        Intrinsics.checkNotNullExpressionValue(language, "get(...)");
        textToSpeechManager.speakWhenReady(fragment, str, (String) language, this.allowFallback);
    }
}
