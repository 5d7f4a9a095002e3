package app.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The option sheet's row actions until a caller sets its own: a tap does nothing.
 */
public final class DefaultOptionActions extends Lambda implements Function0 {
   /**
    * Two separate instances of the same no-op, one per row; invoking either only returns Unit.
    */
   public static final DefaultOptionActions FIRST_ACTION = new DefaultOptionActions();
   public static final DefaultOptionActions SECOND_ACTION = new DefaultOptionActions();

   private DefaultOptionActions() {
      // Arity 0 matches Function0.
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
