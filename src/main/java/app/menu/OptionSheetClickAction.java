package app.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A row tap of the option sheet under the name the sheet uses: ShareClickHandler runs the row's
 * action (index 0 the first, any other the second).
 */
public final class OptionSheetClickAction extends Lambda implements Function1 {
   public final ShareClickHandler handler;

   public OptionSheetClickAction(OptionSheetFragment fragment, int index) {
      super(1);
      // One handler per row, built once here; its index picks which of the two row actions runs.
      this.handler = new ShareClickHandler(fragment, index);
   }

   @Override
   public final Object invoke(Object view) {
      return handler.invoke(view);
   }
}
