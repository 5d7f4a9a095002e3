/*
 * Exposes ViewEmptyComposeBinding.inflate as a three-argument function through the shared
 * INSTANCE, so callers can pass (LayoutInflater, parent, attach flag) where a function value is
 * expected. invoke unboxes the arguments, requires a non-null inflater and delegates, passing the
 * parent and the flag through unchanged.
 */
package app.chat.compose;

import databinding.ViewEmptyComposeBinding;
import functions.Function3;
import internal.FunctionReferenceImpl;
import internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.Serializable;

public final class ViewEmptyComposeBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ViewEmptyComposeBindingInflater INSTANCE = new ViewEmptyComposeBindingInflater(3, ViewEmptyComposeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ViewEmptyComposeBinding;", 0);

    public ViewEmptyComposeBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Serializable serializable) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // The flag must be a Boolean; any other type fails at the cast.
        boolean booleanValue = ((Boolean) serializable).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ViewEmptyComposeBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}
