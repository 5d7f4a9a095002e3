package app.menu;

/**
 * Marker interface with no members; the reward sheet only casts its component to this type.
 */
public interface RewardSheetEntryPoint {
}
