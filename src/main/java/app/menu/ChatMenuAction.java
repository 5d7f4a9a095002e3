/*
 * Five chat menu commands that MenuActionClickHandler pushes into pendingActions.
 */
package app.menu;

public enum ChatMenuAction {
   Sound,
   NewChat,
   Share,
   Rename,
   Delete;

   ChatMenuAction() {
   }
}
