/*
 * Inflates a layout and wraps it in a FrameRootBinding. It is a Kotlin function reference that
 * takes a LayoutInflater, and INFLATER is the shared instance for callers that expect a
 * one-argument function. The binding holds the root view, cast to LsConstraintView, and one
 * required LsFrameView child.
 */
package app.feature;

import app.util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.FrameRootBinding;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsFrameView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityComposeInflater extends FunctionReferenceImpl
        implements Function1 {

    public static final ActivityComposeInflater INFLATER =
            new ActivityComposeInflater(1, FrameRootBinding.class,
                    "inflate",
                    "inflate(Landroid/view/LayoutInflater;)Lcom/galnobex/openai/chatgpt/databinding/ActivityComposeBinding;",
                    0);

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        // Fails fast with a Kotlin null-check exception naming "p0" if the inflater argument is
        // null.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // A null parent with attach false gives a detached root view that the binding owns.
        View view = inflater.inflate(2131558428, null, false);
        LsFrameView frameView = (LsFrameView) ViewFinder.findView(view, 2131362479);
        // A layout without the required child throws here and reports the resource name, so no
        // binding is ever returned with a null frame view.
        if (frameView == null) {
            String resourceName = view.getResources().getResourceName(2131362479);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FrameRootBinding((LsConstraintView) view, frameView);
    }

    public ActivityComposeInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
