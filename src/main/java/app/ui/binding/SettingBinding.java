/*
 * Wraps a FragmentSettingBinding produced by FragmentSettingInflater.INSTANCE in a subclass that
 * adds three more names for the same views. inflate casts the delegate's result and copies its
 * views into a new object, so the settings code works with one binding under both sets of names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.settings.FragmentSettingInflater;

import binding.FragmentSettingBinding;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.scroll.LsRecyclerView;

/**
 * The fragment_setting binding under the names the settings fragment reads: clContainer is the
 * content area, v1 the first-launch card, rvRvWrapper the settings list.
 */
public final class SettingBinding extends FragmentSettingBinding {
    @NonNull
    public final LsConstraintView clContainer;
    @NonNull
    public final LsCardView v1;
    @NonNull
    public final LsRecyclerView rvRvWrapper;

    /**
     * The four views of the given binding go to the superclass constructor in its order, and three
     * of them are stored again below. The wrapped object itself is not kept.
     */
    public SettingBinding(@NonNull final FragmentSettingBinding binding) {
        super(binding.root, binding.rcvSetting, binding.view, binding.viewContent);
        this.clContainer = binding.viewContent;
        this.v1 = binding.view;
        this.rvRvWrapper = binding.rcvSetting;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        return new SettingBinding((FragmentSettingBinding) FragmentSettingInflater.INSTANCE.invoke(inflater, parent, attachToParent));
    }
}
