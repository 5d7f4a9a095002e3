/*
 * Inflates the settings fragment layout and wraps it in a FragmentSettingBinding, exposed as a
 * three-argument Kotlin function reference through the shared INSTANCE. invoke inflates the
 * layout, adds it to the parent only when asked, then checks each required child in a fixed order
 * and throws on the first one that is absent.
 */
package app.settings;

import app.util.ViewFinder;

import binding.FragmentSettingBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.scroll.LsRecyclerView;
import com.galnobex.openai.chatgpt.R;

import java.io.Serializable;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentSettingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The arguments describe a three-parameter reference to an inflate method; invoke does the
     * inflating itself and keeps no state between calls.
     */
    public static final FragmentSettingInflater INSTANCE = new FragmentSettingInflater(3, FragmentSettingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/FragmentSettingBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object serializable) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        boolean attachToParent = (Boolean) serializable;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating with attachToRoot false and adding the view by hand below keeps view as the
        // inflated root, which the lookups and the root cast rely on; a true flag with a null
        // parent fails at addView.
        View view = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the first required view that was not found
        int missingId = R.id.rcvSetting;
        LsRecyclerView lsRecyclerView = (LsRecyclerView) ViewFinder.find(view, R.id.rcvSetting);
        if (lsRecyclerView != null) {
            missingId = R.id.tvTitle;
            // tvTitle and viewSettings must be present, but neither is handed to the binding; only
            // their absence matters here.
            if (((LsTextView) ViewFinder.find(view, R.id.tvTitle)) != null) {
                missingId = R.id.view;
                LsCardView lsCardView = (LsCardView) ViewFinder.find(view, R.id.view);
                if (lsCardView != null) {
                    missingId = R.id.viewContent;
                    LsConstraintView lsConstraintView = (LsConstraintView) ViewFinder.find(view, R.id.viewContent);
                    if (lsConstraintView != null) {
                        missingId = R.id.viewSettings;
                        if (((LsConstraintView) ViewFinder.find(view, R.id.viewSettings)) != null) {
                            // The root view itself is cast to LsConstraintView, so the layout's
                            // top element must be of that type.
                            return new FragmentSettingBinding((LsConstraintView) view, lsRecyclerView, lsCardView, lsConstraintView);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; missingId then holds the id being checked at that
        // step, so a missing viewContent reports viewContent's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public FragmentSettingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
