/*
 * Inflates the search layout and wraps its root and frame in a FrameRootBinding, as a Kotlin
 * function reference the search activity can call with its LayoutInflater. The arity, owner and
 * JVM signature name FrameRootBinding.inflate.
 */
package searchscreen;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.FrameRootBinding;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsFrameView;
import com.galnobex.openai.chatgpt.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * The search activity's binding (activity_search): a frame inside the root, like the chat activity's.
 */
public final class SearchBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final SearchBindingFactory INSTANCE = new SearchBindingFactory();

    public SearchBindingFactory() {
        super(1, FrameRootBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lapp/ui/binding/FrameRootBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        View view = inflater.inflate(R.layout.activity_search, null, false);
        // The root is cast to LsConstraintView, so the layout's root must be that widget or this
        // throws ClassCastException.
        return new FrameRootBinding((LsConstraintView) view, (LsFrameView) view.findViewById(R.id.frameView));
    }
}
