package app.chat.compose;

/**
 * Entry point of the fragment component that ComposeFragment injects itself through
 * (app.di.FragmentComponent).
 */
public interface ComposeFragmentInjector {
}
