/*
 * Exposes ItemSuggestBinding.inflate as a three-argument function through a shared, stateless
 * INSTANCE, inflating the same binding as SuggestBindingInflater.
 */
package app.chat.compose;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.binding.ItemSuggestBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.Serializable;

public final class SuggestItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final SuggestItemInflater INSTANCE = new SuggestItemInflater(3, ItemSuggestBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ItemSuggestBinding;", 0);

    public SuggestItemInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // The attach flag is unboxed from its Boolean argument; true makes the inflated row a
        // child of the given parent.
        boolean z = (Boolean) attachArg;
        return ItemSuggestBinding.inflate(layoutInflater, viewGroup, z);
    }
}
