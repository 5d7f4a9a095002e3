package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.galnobex.openai.chatgpt.feature.search.SearchActivity;

/**
 * Injects an activity once its context is available, by kind. 6: the search screen (the work of
 * ActivityInjector kind 6, which waits on the other screens).
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    /**
     * For kind 6 the target must be a SearchActivity, or the cast throws.
     */
    public ContextAvailableListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Only kind 6 is handled. Any other kind throws on the first available context, so each
        // new kind needs its own case.
        switch (this.kind) {
            case 6:
                ((SearchActivity) this.target).inject();
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
