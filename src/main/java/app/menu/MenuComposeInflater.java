/*
 * Builds the binding for the compose menu sheet: inflates its layout, optionally attaches it to
 * the parent, and looks up seven required children before returning a SheetMenuComposeBinding. The
 * first child that cannot be found stops the chain and is named in a NullPointerException.
 */
package app.menu;

import app.ui.binding.SheetMenuComposeBinding;
import app.util.ViewFinder;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;
import com.galnobex.openai.chatgpt.R;

import java.io.Serializable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MenuComposeInflater extends FunctionReferenceImpl implements Function3 {
   /**
    * One shared stateless instance; arity 3 matches the inflater, parent and attach arguments of
    * invoke.
    */
   public static final MenuComposeInflater INSTANCE = new MenuComposeInflater(3, SheetMenuComposeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/SheetMenuComposeBinding;", 0);

   public MenuComposeInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater p0 = (LayoutInflater)inflaterArg;
      ViewGroup p1 = (ViewGroup)parentArg;
      boolean p2 = (Boolean)attachArg;
      Intrinsics.checkNotNullParameter(p0, "p0");
      // attachToRoot is false so inflate returns the sheet root; when the third argument is true
      // the root is added to the parent by hand.
      View view = p0.inflate(R.layout.sheet_menu_compose, p1, false);
      if (p2) {
         p1.addView(view);
      }

      // id of the child looked up last, reported if it is missing
      int missingId = R.id.eighthLinearView;
      // Lookup order is eighthLinearView, handle, seventhLinearView, secondLinearView,
      // sixthLinearView, thirdLinearView, title, and missingId is set just before each lookup.
      // Example: if the first four are found but sixthLinearView is not, missingId is
      // R.id.sixthLinearView when the chain falls through.
      LsLinearView eighthLinearView = (LsLinearView)ViewFinder.find(view, R.id.eighthLinearView);
      if (eighthLinearView != null) {
         missingId = R.id.handle;
         LsImageView handle = (LsImageView)ViewFinder.find(view, R.id.handle);
         if (handle != null) {
            missingId = R.id.seventhLinearView;
            LsLinearView seventhLinearView = (LsLinearView)ViewFinder.find(view, R.id.seventhLinearView);
            if (seventhLinearView != null) {
               missingId = R.id.secondLinearView;
               LsLinearView secondLinearView = (LsLinearView)ViewFinder.find(view, R.id.secondLinearView);
               if (secondLinearView != null) {
                  missingId = R.id.sixthLinearView;
                  LsLinearView sixthLinearView = (LsLinearView)ViewFinder.find(view, R.id.sixthLinearView);
                  if (sixthLinearView != null) {
                     missingId = R.id.thirdLinearView;
                     LsLinearView thirdLinearView = (LsLinearView)ViewFinder.find(view, R.id.thirdLinearView);
                     if (thirdLinearView != null) {
                        missingId = R.id.title;
                        LsTextView title = (LsTextView)ViewFinder.find(view, R.id.title);
                        if (title != null) {
                           // Reached only when all seven lookups succeed; the root must be an
                           // LsConstraintView for the cast to hold.
                           return new SheetMenuComposeBinding((LsConstraintView)view, eighthLinearView, handle, seventhLinearView, secondLinearView, sixthLinearView, thirdLinearView, title);
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the failing id into its resource name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
