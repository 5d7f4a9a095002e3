package app.menu;

import android.view.View;

import functions.Function1;
import results.ResultHolder;
import runtime.Intrinsics;
import runtime.Lambda;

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
      // Indices 0 to 3 select Sound, NewChat, Share and Rename. Any other value falls through to
      // Delete, so an out-of-range index deletes rather than failing.
      switch (this.which) {
         case 0:
            Intrinsics.checkNotNullParameter((View)view, "it");
            // Each tap only emits on pendingActions. The fragment's subscribers perform the actual
            // action.
            this.fragment.pendingActions.emit(ChatMenuAction.Sound);
            return ResultHolder.INSTANCE;
         case 1:
            Intrinsics.checkNotNullParameter((View)view, "it");
            this.fragment.pendingActions.emit(ChatMenuAction.NewChat);
            return ResultHolder.INSTANCE;
         case 2:
            Intrinsics.checkNotNullParameter((View)view, "it");
            this.fragment.pendingActions.emit(ChatMenuAction.Share);
            return ResultHolder.INSTANCE;
         case 3:
            Intrinsics.checkNotNullParameter((View)view, "it");
            this.fragment.pendingActions.emit(ChatMenuAction.Rename);
            return ResultHolder.INSTANCE;
         default:
            Intrinsics.checkNotNullParameter((View)view, "it");
            this.fragment.pendingActions.emit(ChatMenuAction.Delete);
            return ResultHolder.INSTANCE;
      }
   }
}
