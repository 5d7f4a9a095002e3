/*
 * Pager adapter over a list of fragments that callers fill directly. The page count is the list
 * size, and position n returns the nth fragment instance, for example position 2 returns the third
 * one added.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentPageAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final ArrayList fragments = new ArrayList<>();

    public FragmentPageAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
