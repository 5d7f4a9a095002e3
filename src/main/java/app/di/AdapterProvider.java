package app.di;

import app.chat.parts.PartType;
import app.chat.parts.PartsAdapter;
import app.player.PlaybackController;

import javax.inject.Provider;

/**
 * Makes the parts list adapter of each message row (ComposeFragment's message adapter asks for one
 * per row): one part type each for audio, code, file, image and text.
 */
public final class AdapterProvider implements Provider<PartsAdapter> {
    public final SingletonComponent singletonComponent;

    public AdapterProvider(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public PartsAdapter get() {
        // Each get() builds a new adapter and new part types, so no two message rows share them;
        // only the playback controller comes from the singleton component.
        return new PartsAdapter((PlaybackController) singletonComponent.playbackProvider.get(),
                new PartType(0), new PartType(1), new PartType(2), new PartType(3), new PartType(4));
    }
}
