/*
 * Inflates the splash layout and wraps it in a TextRootBinding. It is exposed as a one-argument
 * function over a LayoutInflater through the shared INFLATER instance. Two child views must be
 * present: the first is passed into the binding, and the second is only checked for existence. If
 * either is missing, inflation fails with an exception.
 */
package app.splash;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.TextRootBinding;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.util.ViewFinder;

public final class SplashBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final SplashBindingInflater INFLATER;

    static {
        INFLATER = new SplashBindingInflater(1, TextRootBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/galnobex/openai/chatgpt/databinding/ActivitySplashBinding;", 0);
    }

    @Override
    public final Object invoke(Object object) {
        LayoutInflater layoutInflater = (LayoutInflater) object;
        View rootView = layoutInflater.inflate(2131558434, null, false);
        // btnStart holds the ID of the view currently being checked, so the exception below names
        // whichever required view was missing first.
        int btnStart = 2131362440;
        LsTextView view = (LsTextView) ViewFinder.findChildViewById(rootView, 2131362440);
        if (view != null) {
            btnStart = 2131362490;
            LsLinearView appName = (LsLinearView) ViewFinder.findChildViewById(rootView, 2131362490);
            if (appName != null) {
                // The root view is cast to LsConstraintView, so the layout's root element must be
                // of that type.
                return new TextRootBinding((LsConstraintView) rootView, view);
            }
        }

        String missingId = rootView.getResources().getResourceName(btnStart);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public SplashBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
