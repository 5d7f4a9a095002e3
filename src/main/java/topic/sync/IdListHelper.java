/*
 * Function1 over a list whose behavior is picked by branch: branch 0 logs the list size and
 * returns Unit, and any other branch returns whether the list is non-empty. The two shared
 * instances fix one branch each.
 */
package topic.sync;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class IdListHelper extends Lambda implements Function1 {

  public static final IdListHelper logIds = new IdListHelper(1, 0);
  public static final IdListHelper nonEmpty = new IdListHelper(1, 1);
  public final int branch;

  public IdListHelper(int i, int i2) {
    super(i);
    this.branch = i2;
  }

  @Override
   public final Object invoke(Object p) {
      switch (this.branch) {
          case 0:
             List list = (List)p;
             Timber.d("IdsMessage: " + list.size());
             return Unit.INSTANCE;
          default:
             List list2 = (List)p;
             // A null list throws here instead of being counted as empty.
             Intrinsics.checkNotNullParameter(list2, "idsMessage");
             return !((Collection)list2).isEmpty();
      }
   }

}
