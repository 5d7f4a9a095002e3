package app.menu;

/**
 * Entry point of the fragment component that the media source sheet looks up; it injects
 * nothing.
 */
public interface MediaSourceSheetComponent {
}
