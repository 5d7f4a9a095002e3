/*
 * Pairs a constraint root with an image view and an AudioWaveView, all passed in by the caller.
 * getRoot returns the root; the image and wave views are reached through their fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.galnobex.openai.chatgpt.common.widget.wave.AudioWaveView;

import androidx.viewbinding.ViewBinding;

public final class WaveBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsImageView imageView;
    @NonNull
    public final AudioWaveView waveView;

    public WaveBinding(@NonNull final LsConstraintView root,
            @NonNull final LsImageView imageView,
            @NonNull final AudioWaveView waveView) {
        this.root = root;
        this.imageView = imageView;
        this.waveView = waveView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
