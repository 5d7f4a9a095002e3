/*
 * Wraps ViewEmptyComposeBinding.inflate as a three-argument function object, so code that builds
 * bindings from an inflater can use the shared, stateless INSTANCE for the empty compose view.
 */
package app.chat.compose;

import app.functions.BindingInflater;
import app.lang.FunctionRef;
import app.ui.binding.ViewEmptyComposeBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.Serializable;

public final class EmptyViewInflater extends FunctionRef implements BindingInflater {
    public static final EmptyViewInflater INSTANCE = new EmptyViewInflater(3, ViewEmptyComposeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ViewEmptyComposeBinding;", 0);

    public EmptyViewInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Serializable attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // The third argument must be a Boolean; it is unboxed and passed on as the
        // attach-to-parent flag.
        boolean z = (Boolean) attachArg;
        return ViewEmptyComposeBinding.inflate(layoutInflater, viewGroup, z);
    }
}
