package app.util;

import app.chat.parts.VoicePart;
import app.ui.binding.WaveBinding;

import com.galnobex.openai.chatgpt.R;

/**
 * Listener of the voice player (PlaybackController.callbacks): the row that is playing, that is the
 * recordings' adapter (part), the row's views (binding) and its key (state, the recording's Uri).
 */
public class PlaybackCallbacks {
    public final VoicePart part;
    public final WaveBinding binding;
    public final Object state;

    public PlaybackCallbacks(VoicePart part, WaveBinding binding, Object state) {
        this.part = part;
        this.binding = binding;
        this.state = state;
    }

    /** Called when the player stops (PlayerLambda, CompletionListener); the playing row resets. */
    public void onPlaybackEnded() {
        binding.imageView.setImageResource(R.drawable.ic_play);
        binding.waveView.setProgress(0f);
        // Clears the part's playing key only if it still names this row. If another recording
        // started meanwhile, its key stays.
        if (part.state != null && part.state.equals(state)) {
            part.state = null;
        }
    }
}
