package app.menu;

import android.view.View;

import events.EventSubject;
import functions.Function1;
import results.ResultHolder;
import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Click lambda for the media source sheet. which 0 emits on onFirstClick, and any other value
 * emits on onSecondClick.
 */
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
      switch (this.which) {
         case 0: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            EventSubject events = this.fragment.onFirstClick;
            ResultHolder result = ResultHolder.INSTANCE;
            // Emits the shared ResultHolder singleton as a bare signal. No data about the tapped
            // view is passed on.
            events.emit(result);
            return result;
         }
         default: {
            Intrinsics.checkNotNullParameter((View)view, "it");
            EventSubject events = this.fragment.onSecondClick;
            ResultHolder result = ResultHolder.INSTANCE;
            events.emit(result);
            return result;
         }
      }
   }
}
