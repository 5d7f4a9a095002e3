/*
 * Empty marker interface; OptionSheetFragment casts its Hilt component to it.
 */
package app.menu;

public interface SheetComponent {
}
