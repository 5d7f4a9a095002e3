package app.core;

import android.speech.tts.TextToSpeech;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Init callback for a TextToSpeech engine that speakWhenReady has just created. It carries the
 * language, fallback flag, fragment and text of the request that created the engine, so that
 * request is spoken once the engine is up.
 */
public final class SpeechInitListener implements TextToSpeech.OnInitListener {

    public final TextToSpeechManager manager;
    public final String language;
    public final boolean allowFallback;
    public final FragmentActivity fragment;
    public final String text;

    public SpeechInitListener(TextToSpeechManager textToSpeechManager, String language, boolean allowFallback, FragmentActivity fragment, String text) {
        this.manager = textToSpeechManager;
        this.language = language;
        this.allowFallback = allowFallback;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void onInit(final int status) {
        TextToSpeechManager textToSpeechManager = this.manager;
        Intrinsics.checkNotNullParameter(textToSpeechManager, "this$0");
        String language = this.language;
        FragmentActivity fragment = this.fragment;
        String str = this.text;
        Intrinsics.checkNotNullParameter(str, "$text");
        // 0 is TextToSpeech.SUCCESS, and speakUtterance then marks the engine ready. On any other
        // status ttsReady stays false, so the next speakWhenReady shuts this engine down and
        // builds a new one; meanwhile showError emits ERROR.
        if (status == 0) {
            TextToSpeechManager.speakUtterance(textToSpeechManager, language, this.allowFallback, fragment, str);
        } else {
            TextToSpeechManager.showError(textToSpeechManager, fragment);
        }
    }
}
