package app.core;

import app.model.ComposeStatus;

import android.speech.tts.UtteranceProgressListener;

import androidx.fragment.app.FragmentActivity;

/**
 * Turns the engine's utterance callbacks into the manager's state. isSpeaking follows an
 * utterance's start and end, and events receives SPEAKING, DONE or ERROR for subscribers of
 * getSpeakingState. speakUtterance installs a new listener for each utterance, bound to the
 * fragment that asked, and error messages are shown in that fragment.
 */
public final class SpeechProgressListener extends UtteranceProgressListener {
    public final TextToSpeechManager manager;
    public final FragmentActivity fragment;

    public SpeechProgressListener(TextToSpeechManager textToSpeechManager, FragmentActivity fragment) {
        this.manager = textToSpeechManager;
        this.fragment = fragment;
    }

    @Override
    public final void onDone(final String str) {
        this.manager.isSpeaking = false;
        this.manager.events.onNext(ComposeStatus.DONE);
    }

    /**
     * The one-argument overload is abstract in UtteranceProgressListener and must be overridden;
     * both error overloads behave the same way.
     */
    @Override
    public final void onError(final String str) {
        TextToSpeechManager textToSpeechManager = this.manager;
        textToSpeechManager.isSpeaking = false;
        TextToSpeechManager.showError(textToSpeechManager, this.fragment);
    }

    @Override
    public final void onStart(final String str) {
        this.manager.isSpeaking = true;
        this.manager.events.onNext(ComposeStatus.SPEAKING);
    }

    @Override
    public final void onError(final String str, final int errorCode) {
        TextToSpeechManager textToSpeechManager = this.manager;
        textToSpeechManager.isSpeaking = false;
        TextToSpeechManager.showError(textToSpeechManager, this.fragment);
    }
}
