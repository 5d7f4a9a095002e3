/*
 * Inflates the settings row layout and wraps its children in a ViewSettingBinding, exposed as a
 * three-argument Kotlin function reference through INSTANCE, which SettingsAdapter passes to its
 * base class. invoke inflates the layout without attaching it and adds it to the parent only when
 * asked. It then looks up each required child in a fixed order and throws, naming the first one it
 * cannot find.
 */
package app.settings;

import app.ui.binding.ConstraintRootBinding;
import binding.ViewSettingBinding;

import app.util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsLinearView;
import com.galnobex.openai.chatgpt.R;
import com.galnobex.openai.chatgpt.common.widget.LsPreferenceView;

import java.io.Serializable;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ViewSettingBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance; invoke keeps no state between calls, so one instance serves every
     * inflation.
     */
    public static final ViewSettingBindingInflater INSTANCE = new ViewSettingBindingInflater(3, ViewSettingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ViewSettingBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object serializable) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        boolean attachToParent = (Boolean) serializable;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating detached and adding the view afterwards keeps view as the inflated root, which
        // the final cast to LsLinearView relies on; a true flag needs a non-null parent.
        View view = inflater.inflate(R.layout.view_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id of the first required view that was not found
        int missingId = R.id.layoutDivider;
        View viewFind = ViewFinder.find(view, R.id.layoutDivider);
        // nextId tracks the id checked at each later step and is copied into missingId only once
        // layoutDivider has been found, so a missing divider reports layoutDivider itself.
        int nextId = R.id.contactPref;
        if (viewFind != null) {
            LsPreferenceView lsPreferenceView = (LsPreferenceView) ViewFinder.find(view, R.id.contactPref);
            if (lsPreferenceView != null) {
                nextId = R.id.layoutCard;
                View viewFind2 = ViewFinder.find(view, R.id.layoutCard);
                if (viewFind2 != null) {
                    // The layoutCard view is cast to LsConstraintView and wrapped in a
                    // ConstraintRootBinding before the remaining lookups run.
                    ConstraintRootBinding constraintRootBinding = new ConstraintRootBinding((LsConstraintView) viewFind2);
                    nextId = R.id.firstPref;
                    LsPreferenceView lsPreferenceView2 = (LsPreferenceView) ViewFinder.find(view, R.id.firstPref);
                    if (lsPreferenceView2 != null) {
                        nextId = R.id.languagePref;
                        LsPreferenceView lsPreferenceView3 = (LsPreferenceView) ViewFinder.find(view, R.id.languagePref);
                        if (lsPreferenceView3 != null) {
                            nextId = R.id.modePref;
                            LsPreferenceView lsPreferenceView4 = (LsPreferenceView) ViewFinder.find(view, R.id.modePref);
                            if (lsPreferenceView4 != null) {
                                nextId = R.id.ratingPref;
                                LsPreferenceView lsPreferenceView5 = (LsPreferenceView) ViewFinder.find(view, R.id.ratingPref);
                                if (lsPreferenceView5 != null) {
                                    nextId = R.id.responseLengthPref;
                                    LsPreferenceView lsPreferenceView6 = (LsPreferenceView) ViewFinder.find(view, R.id.responseLengthPref);
                                    if (lsPreferenceView6 != null) {
                                        nextId = R.id.secondPref;
                                        LsPreferenceView lsPreferenceView7 = (LsPreferenceView) ViewFinder.find(view, R.id.secondPref);
                                        if (lsPreferenceView7 != null) {
                                            nextId = R.id.sharePref;
                                            LsPreferenceView lsPreferenceView8 = (LsPreferenceView) ViewFinder.find(view, R.id.sharePref);
                                            if (lsPreferenceView8 != null) {
                                                // space and layoutDivider are plain View lookups
                                                // with no cast, so only their presence is required.
                                                nextId = R.id.space;
                                                View viewFind3 = ViewFinder.find(view, R.id.space);
                                                if (viewFind3 != null) {
                                                    nextId = R.id.togglePref;
                                                    LsPreferenceView lsPreferenceView9 = (LsPreferenceView) ViewFinder.find(view, R.id.togglePref);
                                                    if (lsPreferenceView9 != null) {
                                                        // The constructor arguments follow the lookup order
                                                        // with the root first; a change to the lookups must
                                                        // keep the arguments matched to the binding's
                                                        // constructor.
                                                        return new ViewSettingBinding((LsLinearView) view, viewFind, lsPreferenceView, constraintRootBinding, lsPreferenceView2, lsPreferenceView3, lsPreferenceView4, lsPreferenceView5, lsPreferenceView6, lsPreferenceView7, lsPreferenceView8, viewFind3, lsPreferenceView9);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any failed lookup after layoutDivider ends here with missingId set to the id that
            // failed, so a missing ratingPref reports ratingPref.
            missingId = nextId;
        }
        // getResourceName turns the id into its package:type/entry name, so the message names the
        // missing view rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public ViewSettingBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
