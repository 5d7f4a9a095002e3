package app.menu;

/**
 * Entry point of the fragment component that the chat options sheet injects itself through
 * (app.di.FragmentComponent).
 */
public interface ChatOptionsFragmentEntryPoint {
}
