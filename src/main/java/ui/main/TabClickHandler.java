package ui.main;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import databinding.FragmentMainBinding;

import functions.Function1;

import jvm.Intrinsics;
import jvm.Lambda;

import lang.ResultHolder;

/**
 * Click handler that moves the pager to the tab index fixed at construction.
 */
public final class TabClickHandler extends Lambda implements Function1 {
    public final MainFragment fragment;
    public final int tabIndex;

    public TabClickHandler(MainFragment mainFragment, int tabIndex) {
        super(1);
        this.fragment = mainFragment;
        this.tabIndex = tabIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails here before the pager is touched.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ViewPager2 viewPager2 = ((FragmentMainBinding) this.fragment.getBinding()).viewPager;
        Object value = viewPager2.w.k;
        viewPager2.b(this.tabIndex);
        // ResultHolder.INSTANCE is the only result; callers get no value back.
        return ResultHolder.INSTANCE;
    }
}
