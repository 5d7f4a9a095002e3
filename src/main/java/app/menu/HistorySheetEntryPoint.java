/*
 * Marker type that the fragment component is cast to on attach.
 */
package app.menu;

public interface HistorySheetEntryPoint {
}
