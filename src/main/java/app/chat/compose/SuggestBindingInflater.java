/*
 * Exposes ItemSuggestBinding.inflate as a three-argument function through the stateless INSTANCE,
 * which SuggestAdapter hands to its superclass to build suggestion rows.
 */
package app.chat.compose;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.binding.ItemSuggestBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.Serializable;

public final class SuggestBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final SuggestBindingInflater INSTANCE = new SuggestBindingInflater(3, ItemSuggestBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ItemSuggestBinding;", 0);

    public SuggestBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // The attach flag arrives boxed and is unboxed here, so a null or non-Boolean third
        // argument throws before anything is inflated.
        boolean z = (Boolean) attachArg;
        return ItemSuggestBinding.inflate(layoutInflater, viewGroup, z);
    }
}
