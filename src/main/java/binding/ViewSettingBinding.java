/*
 * Holds references to the views of one settings row, so callers read fields instead of looking
 * views up. The constructor stores each of the thirteen views it is given. It also sets
 * rootBinding, modeRow and toggleRow to the same objects as layoutCard, modePref and togglePref,
 * so both names of each pair reach one view. Nothing here inflates or checks the views; whoever
 * builds the binding must pass non-null ones, as the annotations require.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ConstraintRootBinding;

import com.basic.common.widget.LsLinearView;
import com.galnobex.openai.chatgpt.common.widget.LsPreferenceView;

/**
 * Binding of view_setting, the one row of the settings list, built by ViewSettingBindingInflater.
 * The adapter reads the upgrade card as rootBinding and the two switch rows as modeRow and
 * toggleRow.
 */
public final class ViewSettingBinding implements ViewBinding {
    @NonNull
    public final LsLinearView root;
    @NonNull
    public final View layoutDivider;
    @NonNull
    public final LsPreferenceView contactPref;
    @NonNull
    public final ConstraintRootBinding layoutCard;
    @NonNull
    public final LsPreferenceView firstPref;
    @NonNull
    public final LsPreferenceView languagePref;
    @NonNull
    public final LsPreferenceView modePref;
    @NonNull
    public final LsPreferenceView ratingPref;
    @NonNull
    public final LsPreferenceView responseLengthPref;
    @NonNull
    public final LsPreferenceView secondPref;
    @NonNull
    public final LsPreferenceView sharePref;
    @NonNull
    public final View space;
    @NonNull
    public final LsPreferenceView togglePref;
    /**
     * Same object as layoutCard rather than a second card, so anything set through either name
     * shows on that one card.
     */
    @NonNull
    public final ConstraintRootBinding rootBinding;
    @NonNull
    public final LsPreferenceView modeRow;
    @NonNull
    public final LsPreferenceView toggleRow;

    /**
     * Thirteen parameters fill thirteen fields; the three alias fields get no parameter of their
     * own.
     */
    public ViewSettingBinding(@NonNull final LsLinearView root, @NonNull final View layoutDivider,
            @NonNull final LsPreferenceView contactPref, @NonNull final ConstraintRootBinding layoutCard,
            @NonNull final LsPreferenceView firstPref, @NonNull final LsPreferenceView languagePref,
            @NonNull final LsPreferenceView modePref, @NonNull final LsPreferenceView ratingPref,
            @NonNull final LsPreferenceView responseLengthPref, @NonNull final LsPreferenceView secondPref,
            @NonNull final LsPreferenceView sharePref, @NonNull final View space,
            @NonNull final LsPreferenceView togglePref) {
        this.root = root;
        this.layoutDivider = layoutDivider;
        this.contactPref = contactPref;
        this.layoutCard = layoutCard;
        this.firstPref = firstPref;
        this.languagePref = languagePref;
        this.modePref = modePref;
        this.ratingPref = ratingPref;
        this.responseLengthPref = responseLengthPref;
        this.secondPref = secondPref;
        this.sharePref = sharePref;
        this.space = space;
        this.togglePref = togglePref;
        // The aliases take the parameters, not the fields, so the order of these assignments
        // doesn't matter.
        this.rootBinding = layoutCard;
        this.modeRow = modePref;
        this.toggleRow = togglePref;
    }

    /**
     * Returns the LsLinearView passed first to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
