/*
 * No-argument function that does nothing and returns Unit, with one shared zero-arity instance for
 * reuse.
 */
package topic.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplier extends Lambda implements Function0 {

  public static final UnitSupplier INSTANCE = new UnitSupplier(0);

  @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }

  public UnitSupplier(int i) {
    super(i);
  }

}
