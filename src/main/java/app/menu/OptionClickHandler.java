/*
 * Row-tap callback for MediaSourceSheetFragment: when invoked with the tapped view it emits Unit
 * on one of the fragment's two subjects, chosen by which.
 */
package app.menu;

import android.view.View;

import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionClickHandler extends Lambda implements Function1 {
   public final int which;
   public final MediaSourceSheetFragment fragment;

   public OptionClickHandler(MediaSourceSheetFragment fragment, int which) {
      super(1);
      this.which = which;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      // which 0 emits on onFirstClick; every other value emits on onSecondClick.
      switch (this.which) {
         case 0: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            PublishSubject events = this.fragment.onFirstClick;
            Unit result = Unit.INSTANCE;
            // The same Unit instance is both the emitted event and the return value Function1
            // requires.
            events.onNext(result);
            return result;
         }
         default: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            PublishSubject events = this.fragment.onSecondClick;
            Unit result = Unit.INSTANCE;
            events.onNext(result);
            return result;
         }
      }
   }
}
