/*
 * Builds the binding for one language row: inflates the item layout, optionally attaches it to the
 * parent, then looks up four required child views and fails if any is absent. LanguageAdapter
 * passes INSTANCE to its base class as its row factory.
 */
package app.menu;

import app.ui.binding.ItemLanguageBinding;
import app.util.ViewFinder;

import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.LsView;
import com.galnobex.openai.chatgpt.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.Serializable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageItemInflater extends FunctionReferenceImpl implements Function3 {
   /**
    * One shared stateless instance; arity 3 matches the three arguments of invoke.
    */
   public static final LanguageItemInflater INSTANCE = new LanguageItemInflater(3, ItemLanguageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ItemLanguageBinding;", 0);

   public LanguageItemInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater p0 = (LayoutInflater)inflaterArg;
      ViewGroup p1 = (ViewGroup)parentArg;
      boolean p2 = (Boolean)attachArg;
      Intrinsics.checkNotNullParameter(p0, "p0");
      // Inflated with attachToRoot false so the root view itself is returned; the third argument
      // decides whether it is then added to the parent.
      View view = p0.inflate(R.layout.item_language, p1, false);
      if (p2) {
         p1.addView(view);
      }

      // id of the child looked up last, reported if it is missing
      int missingId = R.id.checkView;
      // Lookups run in the order checkView, icon, languageName, version, and missingId moves ahead
      // before each one; if languageName is absent, for example, missingId is R.id.languageName
      // and the exception names that id.
      LsView checkView = (LsView)ViewFinder.find(view, R.id.checkView);
      if (checkView != null) {
         missingId = R.id.icon;
         LsImageView icon = (LsImageView)ViewFinder.find(view, R.id.icon);
         if (icon != null) {
            missingId = R.id.languageName;
            LsTextView languageName = (LsTextView)ViewFinder.find(view, R.id.languageName);
            if (languageName != null) {
               missingId = R.id.version;
               LsImageView version = (LsImageView)ViewFinder.find(view, R.id.version);
               if (version != null) {
                  return new ItemLanguageBinding((ConstraintLayout)view, checkView, icon, languageName, version);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
