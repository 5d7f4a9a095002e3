/*
 * Click callback for the chat options menu rows: each instance carries a which code and, when
 * invoked with the tapped view, pushes the matching ChatMenuAction into the fragment's
 * pendingActions.
 */
package app.menu;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuActionClickHandler extends Lambda implements Function1 {
   public final int which;
   public final ChatOptionsFragment fragment;

   public MenuActionClickHandler(ChatOptionsFragment fragment, int which) {
      super(1);
      this.which = which;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object view) {
      // 0 Sound, 1 NewChat, 2 Share, 3 Rename; any other value, including negatives, sends Delete.
      switch (this.which) {
         case 0:
            // Rejects a null view before emitting; Unit is returned because Kotlin's Function1
            // contract needs a value.
            Intrinsics.checkNotNullParameter((View)view, "it");
            this.fragment.pendingActions.onNext(ChatMenuAction.Sound);
            return Unit.INSTANCE;
         case 1:
            Intrinsics.checkNotNullParameter((View)view, "it");
            this.fragment.pendingActions.onNext(ChatMenuAction.NewChat);
            return Unit.INSTANCE;
         case 2:
            Intrinsics.checkNotNullParameter((View)view, "it");
            this.fragment.pendingActions.onNext(ChatMenuAction.Share);
            return Unit.INSTANCE;
         case 3:
            Intrinsics.checkNotNullParameter((View)view, "it");
            this.fragment.pendingActions.onNext(ChatMenuAction.Rename);
            return Unit.INSTANCE;
         default:
            Intrinsics.checkNotNullParameter((View)view, "it");
            this.fragment.pendingActions.onNext(ChatMenuAction.Delete);
            return Unit.INSTANCE;
      }
   }
}
