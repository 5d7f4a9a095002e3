package app.menu;

/**
 * The two-row option sheet's inflater (ShareMessageInflater, sheet_share_message) under the name
 * the option sheet uses.
 */
public final class OptionSheetInflater {
   /**
    * An alias of ShareMessageInflater.INSTANCE, not a separate inflater.
    */
   public static final ShareMessageInflater INSTANCE = ShareMessageInflater.INSTANCE;

   private OptionSheetInflater() {
   }
}
