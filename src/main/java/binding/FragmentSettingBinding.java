package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.scroll.LsRecyclerView;

/**
 * Binding of fragment_setting, built by FragmentSettingInflater: the settings list, the
 * first-launch card over it and the content area below the status bar.
 */
public class FragmentSettingBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsRecyclerView rcvSetting;
    @NonNull
    public final LsCardView view;
    @NonNull
    public final LsConstraintView viewContent;

    public FragmentSettingBinding(@NonNull final LsConstraintView root,
            @NonNull final LsRecyclerView rcvSetting,
            @NonNull final LsCardView view,
            @NonNull final LsConstraintView viewContent) {
        this.root = root;
        this.rcvSetting = rcvSetting;
        this.view = view;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        // root is the view a fragment returns from onCreateView.
        return root;
    }
}
