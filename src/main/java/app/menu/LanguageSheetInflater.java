/*
 * Builds the language sheet's binding: inflates the sheet layout, optionally attaches it to the
 * parent, and requires a recyclerView child. LanguageSheetFragment hands INSTANCE to its base
 * class as its layout factory.
 */
package app.menu;

import app.ui.binding.RecyclerSheetBinding;
import app.util.ViewFinder;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.scroll.LsRecyclerView;
import com.galnobex.openai.chatgpt.R;

import java.io.Serializable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageSheetInflater extends FunctionReferenceImpl implements Function3 {
   public static final LanguageSheetInflater INSTANCE = new LanguageSheetInflater(3, RecyclerSheetBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/SheetLanguageBinding;", 0);

   public LanguageSheetInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater p0 = (LayoutInflater)inflaterArg;
      ViewGroup p1 = (ViewGroup)parentArg;
      boolean p2 = (Boolean)attachArg;
      Intrinsics.checkNotNullParameter(p0, "p0");
      // attachToRoot is false so inflate returns the sheet root itself; the third argument decides
      // whether it is then added to the parent.
      View view = p0.inflate(R.layout.sheet_language, p1, false);
      if (p2) {
         p1.addView(view);
      }

      LsRecyclerView recyclerView = (LsRecyclerView)ViewFinder.find(view, R.id.recyclerView);
      // A layout without recyclerView fails at once with a NullPointerException naming the missing
      // id, rather than leaving the sheet with a null list.
      if (recyclerView == null) {
         String resourceName = view.getResources().getResourceName(R.id.recyclerView);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      return new RecyclerSheetBinding((LsConstraintView)view, recyclerView);
   }
}
