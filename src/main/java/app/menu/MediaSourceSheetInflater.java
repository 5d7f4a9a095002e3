/*
 * Builds the media source sheet's binding: inflates its layout, optionally attaches it to the
 * parent, and requires the two row views that MediaSourceSheetFragment wires to its click
 * subjects. A missing row raises a NullPointerException naming it.
 */
package app.menu;

import app.ui.binding.RelativePairBinding;
import app.util.ViewFinder;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsRelativeView;
import com.galnobex.openai.chatgpt.R;

import java.io.Serializable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSourceSheetInflater extends FunctionReferenceImpl implements Function3 {
   /**
    * Single shared instance passed to MediaSourceSheetFragment's base constructor.
    */
   public static final MediaSourceSheetInflater INSTANCE = new MediaSourceSheetInflater(3, RelativePairBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/SheetMediaSourceBinding;", 0);

   public MediaSourceSheetInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater p0 = (LayoutInflater)inflaterArg;
      ViewGroup p1 = (ViewGroup)parentArg;
      boolean p2 = (Boolean)attachArg;
      Intrinsics.checkNotNullParameter(p0, "p0");
      // Inflated unattached so inflate returns the root; the boolean argument adds it to the
      // parent afterwards.
      View view = p0.inflate(R.layout.sheet_media_source, p1, false);
      if (p2) {
         p1.addView(view);
      }

      // id of the child looked up last, reported if it is missing
      int missingId = R.id.firstRelativeView;
      // firstRelativeView is looked up first; if it is present and secondRelativeView is absent,
      // missingId has already moved to R.id.secondRelativeView, so the message names the second
      // row.
      LsRelativeView firstRelativeView = (LsRelativeView)ViewFinder.find(view, R.id.firstRelativeView);
      if (firstRelativeView != null) {
         missingId = R.id.secondRelativeView;
         LsRelativeView secondRelativeView = (LsRelativeView)ViewFinder.find(view, R.id.secondRelativeView);
         if (secondRelativeView != null) {
            // The root is cast to LsConstraintView, so the layout root must be that type or a
            // ClassCastException follows.
            return new RelativePairBinding((LsConstraintView)view, firstRelativeView, secondRelativeView);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
