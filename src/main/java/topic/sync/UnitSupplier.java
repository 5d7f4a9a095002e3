package topic.sync;

import functions.Function0;

import jvm.Lambda;

import lang.ResultHolder;

/**
 * Returns the shared unit result; invoke ignores the arity given to the constructor.
 */
public final class UnitSupplier extends Lambda implements Function0 {

  public static final UnitSupplier INSTANCE = new UnitSupplier(0);

  @Override
   public final Object invoke() {
      return ResultHolder.INSTANCE;
   }

  public UnitSupplier(int i) {
    super(i);
  }

}
