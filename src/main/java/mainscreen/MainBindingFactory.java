/*
 * Inflates the main activity's layout and wraps its root and its required frame in a
 * FramePanelBinding, as a Kotlin function reference that an activity can call with its
 * LayoutInflater. If the frame is missing, inflation fails at once with the frame's resource name
 * instead of handing back a binding with a null view.
 */
package mainscreen;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.FramePanelBinding;
import app.util.ViewFinder;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsFrameView;
import com.galnobex.openai.chatgpt.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to the inflate method of the main activity's binding: a frame that holds the
 * main fragment.
 */
public final class MainBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * The single shared instance. Arity 1, the owner class and the JVM signature describe
     * FramePanelBinding.inflate, which is what this reference reports for reflection and equality.
     */
    public static final MainBindingFactory INSTANCE = new MainBindingFactory(1, FramePanelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lapp/ui/binding/FramePanelBinding;", 0);

    public MainBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The layout is inflated with no parent and is not attached, so the root comes back
        // detached and its XML layout params are not applied.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        LsFrameView frameView = (LsFrameView) ViewFinder.findView(view, R.id.frameMain);
        if (frameView == null) {
            String resourceName = view.getResources().getResourceName(R.id.frameMain);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FramePanelBinding((LsConstraintView) view, frameView);
    }
}
