package app.core;

import app.image.IntentRunnable;
import app.model.ComposeStatus;
import app.prefs.AppPrefs;
import app.settings.SettingsPrefs;
import app.util.ContextHelper;

import C2.G2;
import C2.L2_2;
import C2.Z3_2;
import C2.a4_2;
import C2.c4_2;
import C2.k3;

import H2.e1_2;

import k2.z_2;

import android.speech.tts.TextToSpeech;

import androidx.fragment.app.FragmentActivity;

import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Speaks text with Android TextToSpeech. The language is detected first, and the engine is created
 * lazily on first use.
 */
public final class TextToSpeechManager {
    public final AppPrefs prefs;

    public TextToSpeech tts;
    public boolean ttsReady;
    public boolean isSpeaking;
    public final SettingsPrefs languagePrefs;

    public final d7.d_2 events;

    public TextToSpeechManager(AppPrefs prefs, SettingsPrefs lsPrefs) {

        Intrinsics.f(prefs, "prefs");
        Intrinsics.f(lsPrefs, "lsPrefs");
        this.prefs = prefs;
        this.languagePrefs = lsPrefs;
        this.events = new d7.d_2();
    }

    /**
     * Runs on-device language identification for the text; success speaks in the detected
     * language, and failure falls back to the saved one.
     */
    public final void identifyLanguage(FragmentActivity fragment, String text, boolean allowFallback) {

        Intrinsics.f(text, "text");
        g5.a_2 componentApi = (g5.a_2) c5.f.b().a(g5.a_2.class);
        g5.e_2 modelHolder = componentApi.b;
        modelHolder.getClass();
        Executor executor = (Executor) componentApi.c.a.get();
        a4_2 eventLogger = componentApi.a;
        LanguageIdentifierImpl identifier = new LanguageIdentifierImpl(modelHolder, eventLogger, executor);
        m4.k_2 logEvent = new m4.k_2();
        logEvent.l = identifier.o;
        C1.c_2 options = new C1.c_2(4);
        options.l = LanguageIdentifierImpl.f();
        logEvent.m = new k3(options);
        c4_2 wrappedEvent = new c4_2(logEvent, 1);
        L2_2 eventType = L2_2.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE;
        M2.p versionTask = eventLogger.e;
        // Uses the cached version when its task has finished; otherwise it is computed from the
        // logger's context.
        String version = versionTask.o() ? (String) versionTask.k() : k2.k_2.c.a(eventLogger.g);
        c5.l_2.INSTANCE.execute(new Z3_2(eventLogger, wrappedEvent, eventType, version));
        AtomicReference modelReference = identifier.m;
        ((g5.e_2) modelReference.get()).b.incrementAndGet();
        g5.e_2 model = (g5.e_2) modelReference.get();
        z_2.j("LanguageIdentification has been closed", model != null);
        boolean notClosed = !model.c.get();
        g5.d_2 identifyCall = new g5.d_2(identifier, model, text, notClosed);
        G2 cancellation = (G2) identifier.n.k;
        z_2.k(model.b.get() > 0);
        M2.p task;
        // If the identifier is already cancelled, the task is marked cancelled and no work is
        // scheduled.
        if (((M2.p) cancellation.k).n()) {
            task = new M2.p();
            task.u();
        } else {
            X0.d_2 tokenSource = new X0.d_2(8);
            G2 token = (G2) tokenSource.k;
            M2.i_2 completionSource = new M2.i_2(token);
            c5.o_2 cancelRunnable = new c5.o_2(executor, cancellation, tokenSource, completionSource);
            e1_2 work = new e1_2(model, cancellation, tokenSource, identifyCall, completionSource);
            model.a.c(cancelRunnable, work);
            task = completionSource.a;
        }
        LanguageResultHandler languageResultHandler = new LanguageResultHandler(this, fragment, text, allowFallback);
        TaskCallbackAdapter callbackAdapter = new TaskCallbackAdapter(0, languageResultHandler);
        task.getClass();
        task.g(M2.j_2.a, callbackAdapter);
        task.d(new SpeechFailureListener(this, fragment, text, allowFallback));
    }

    /**
     * Reuses the engine only when it exists and has finished init. Otherwise a new engine is
     * created and speech starts from its init callback, which drops any earlier instance without
     * shutdown.
     */
    public final void speakWhenReady(FragmentActivity fragment, String text, String language, boolean allowFallback) {
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            if (!this.ttsReady) {
                textToSpeech = null;
            }
            if (textToSpeech != null) {
                // Current speech is stopped first, so the new text replaces it rather than
                // queuing.
                if (this.isSpeaking) {
                    this.isSpeaking = false;
                    textToSpeech.stop();
                    speakUtterance(this, language, allowFallback, fragment, text);
                } else {
                    speakUtterance(this, language, allowFallback, fragment, text);
                }
                return;
            }
        }
        final SpeechInitListener speechInitListener = new SpeechInitListener(this, language, allowFallback, fragment, text);
        this.tts = new TextToSpeech(fragment, speechInitListener);
    }

    public static void speakUtterance(TextToSpeechManager textToSpeechManager, String language, boolean allowFallback, FragmentActivity fragment, String text) {
        // Cleared here; SpeechProgressListener.onStart sets it again when audio actually begins.
        textToSpeechManager.isSpeaking = false;
        TextToSpeech textToSpeech = textToSpeechManager.tts;
        if (textToSpeech != null) {
            textToSpeechManager.ttsReady = true;
            int result = textToSpeech.setLanguage(new Locale(language));
            // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED; any other result means the
            // locale can be used.
            if (result != -2 && result != -1) {
                Object speechRate = textToSpeechManager.prefs.speechRate.get();
                Intrinsics.e(speechRate, "get(...)");
                textToSpeech.setSpeechRate(((Number) speechRate).floatValue());
                textToSpeech.setOnUtteranceProgressListener(new SpeechProgressListener(textToSpeechManager, fragment));
                HashMap<String, String> map = new HashMap<>();
                map.put("utteranceId", "messageID");
                // Queue mode 0 is QUEUE_FLUSH, dropping pending utterances. The utteranceId is
                // needed for progress callbacks to fire.
                textToSpeech.speak(text, 0, map);
                return;
            }
            // When the language is unavailable, a message is shown only if fallback is allowed;
            // otherwise the call does nothing.
            if (allowFallback) {
                String string = fragment.getString(2131951978);
                Intrinsics.e(string, "getString(...)");
                ContextHelper.showMessage(fragment, string);
                ContextHelper.runSafely(new IntentRunnable(fragment, 6));
            }
        }
    }

    public static void showError(TextToSpeechManager textToSpeechManager, FragmentActivity fragment) {
        String string = fragment.getString(2131951656);
        Intrinsics.e(string, "getString(...)");
        ContextHelper.showMessage(fragment, string);
        textToSpeechManager.events.c(ComposeStatus.ERROR);
    }
}
