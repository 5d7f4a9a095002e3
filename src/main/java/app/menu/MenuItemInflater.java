package app.menu;

/**
 * The chat options sheet's inflater (MenuComposeInflater) under the name the sheet uses.
 */
public final class MenuItemInflater {
   /**
    * The same object as MenuComposeInflater.INSTANCE; no second inflater is built.
    */
   public static final MenuComposeInflater INSTANCE = MenuComposeInflater.INSTANCE;

   private MenuItemInflater() {
   }
}
