package app.image;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

/**
 * Runs after a screen change or a message: kind 6 opens the system's text-to-speech data install
 * (the voice of a language is missing); every other kind is the screen-change animation, a
 * cross-fade.
 */
public final class IntentRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public IntentRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 6 alone opens the voice-data install; no other kind starts a screen.
        if (kind == 6) {
            // Started from the activity, so no new-task flag is needed.
            activity.startActivity(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
            return;
        }
        // Takes effect only right after startActivity or finish.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
