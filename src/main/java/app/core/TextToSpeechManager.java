/*
 * Speaks text aloud with Android TextToSpeech, in the language ML Kit detects for it.
 * identifyLanguage starts the chain: LanguageResultHandler or SpeechFailureListener chooses the
 * language and calls speakWhenReady. speakWhenReady reuses a ready engine or creates a new one
 * whose SpeechInitListener calls speakUtterance. speakUtterance sets the language and rate and
 * installs a SpeechProgressListener, which together with showError reports SPEAKING, DONE or ERROR
 * on events. The listeners share tts, ttsReady and isSpeaking with this class.
 */
package app.core;

import app.image.IntentRunnable;
import app.model.ComposeStatus;
import app.prefs.AppPrefs;
import app.prefs.SettingsPrefs;
import app.util.ContextHelper;

import android.speech.tts.TextToSpeech;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.nl.languageid.LanguageIdentification;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

public final class TextToSpeechManager {
    public final AppPrefs prefs;

    /**
     * Null before the first request and after shutdown.
     */
    public TextToSpeech tts;
    /**
     * Set by speakUtterance once the engine has answered init with success. A non-null engine with
     * this flag false is treated as unusable.
     */
    public boolean ttsReady;
    /**
     * True between an utterance's start and its end or error; it is cleared each time a new
     * utterance is requested.
     */
    public boolean isSpeaking;
    public final SettingsPrefs languagePrefs;

    /**
     * A PublishSubject, so a subscriber sees only the statuses emitted after it subscribed.
     */
    public final PublishSubject<ComposeStatus> events;

    public TextToSpeechManager(AppPrefs prefs, SettingsPrefs lsPrefs) {

        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(lsPrefs, "lsPrefs");
        this.prefs = prefs;
        this.languagePrefs = lsPrefs;
        this.events = PublishSubject.create();
    }

    public final void identifyLanguage(FragmentActivity fragment, String text, boolean allowFallback) {

        Intrinsics.checkNotNullParameter(text, "text");
        // Identification runs asynchronously, so this method returns before any speech begins.
        Task<String> task = LanguageIdentification.getClient().identifyLanguage(text);
        LanguageResultHandler languageResultHandler = new LanguageResultHandler(this, fragment, text, allowFallback);
        TaskCallbackAdapter callbackAdapter = new TaskCallbackAdapter(0, languageResultHandler);
        task.getClass();
        // The success handler runs on the main thread, where the TextToSpeech calls that follow
        // are made.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callbackAdapter);
        // With no executor given, the failure listener also runs on the main thread.
        task.addOnFailureListener(new SpeechFailureListener(this, fragment, text, allowFallback));
    }

    /** Stops the current speech, if any, and clears isSpeaking. */
    public final void stop() {
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        this.isSpeaking = false;
    }

    /**
     * Reuses the engine only when it exists and has finished init. Otherwise a new engine is
     * created and speech starts from its init callback; an earlier instance is shut down first.
     */
    public final void speakWhenReady(FragmentActivity fragment, String text, String language, boolean allowFallback) {
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            // An engine still in init, or one whose init failed, is dropped here and replaced
            // further down.
            if (!this.ttsReady) {
                textToSpeech = null;
            }
            if (textToSpeech != null) {
                if (this.isSpeaking) {
                    this.isSpeaking = false;
                    // Stopping first ends the utterance in progress before the new one starts.
                    textToSpeech.stop();
                    speakUtterance(this, language, allowFallback, fragment, text);
                } else {
                    speakUtterance(this, language, allowFallback, fragment, text);
                }
                return;
            }
        }
        // Releases any earlier engine before the new one is built; the request is then spoken from
        // SpeechInitListener.onInit.
        shutdown();
        final SpeechInitListener speechInitListener = new SpeechInitListener(this, language, allowFallback, fragment, text);
        this.tts = new TextToSpeech(fragment, speechInitListener);
    }

    /** Shuts the engine down (it holds the activity that made it); the next request makes a new one. */
    public final void shutdown() {
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        this.tts = null;
        this.ttsReady = false;
        this.isSpeaking = false;
    }

    public static void speakUtterance(TextToSpeechManager textToSpeechManager, String language, boolean allowFallback, FragmentActivity fragment, String text) {
        // Stays false until SpeechProgressListener.onStart reports that the utterance began.
        textToSpeechManager.isSpeaking = false;
        TextToSpeech textToSpeech = textToSpeechManager.tts;
        if (textToSpeech != null) {
            // Reaching this line from a successful onInit is what marks the engine ready for
            // reuse.
            textToSpeechManager.ttsReady = true;
            int result = textToSpeech.setLanguage(new Locale(language));
            // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED. Any other result, such as
            // the language being available, goes on to speak.
            if (result != -2 && result != -1) {
                Object speechRate = textToSpeechManager.prefs.speechRate.get();
                Intrinsics.checkNotNullExpressionValue(speechRate, "get(...)");
                textToSpeech.setSpeechRate(((Number) speechRate).floatValue());
                textToSpeech.setOnUtteranceProgressListener(new SpeechProgressListener(textToSpeechManager, fragment));
                HashMap<String, String> map = new HashMap<>();
                // Without an utterance id the engine sends no progress callbacks, so isSpeaking
                // and events would never update.
                map.put("utteranceId", "messageID");
                // Queue mode 0 is QUEUE_FLUSH, so anything already queued is dropped in favour of
                // this text.
                textToSpeech.speak(text, 0, map);
                return;
            }
            // When allowFallback is false, an unusable language ends the request here silently,
            // with no event emitted.
            if (allowFallback) {
                String string = fragment.getString(2131951978);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ContextHelper.showMessage(fragment, string);
                ContextHelper.runSafely(new IntentRunnable(fragment, 6));
            }
        }
    }

    /**
     * Shows the message in the fragment, then emits ERROR so that getSpeakingState subscribers see
     * the failure.
     */
    public static void showError(TextToSpeechManager textToSpeechManager, FragmentActivity fragment) {
        String string = fragment.getString(2131951656);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ContextHelper.showMessage(fragment, string);
        textToSpeechManager.events.onNext(ComposeStatus.ERROR);
    }

    /** The speech's state as the chat screen reads it (events). */
    public final PublishSubject<ComposeStatus> getSpeakingState() {
        return events;
    }
}
