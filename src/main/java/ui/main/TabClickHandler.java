/*
 * Click callback for one bottom tab: invoke null-checks the clicked view, moves MainFragment's
 * ViewPager2 to the tabIndex fixed at construction using the pager's default smooth scroll, and
 * returns Unit. The binding is read at click time, so it must still exist when the tab is clicked.
 */
package ui.main;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.ViewPagerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ViewPager2 viewPager2 = ((ViewPagerBinding) this.fragment.getBinding()).viewPager;
        viewPager2.setCurrentItem(this.tabIndex);
        return Unit.INSTANCE;
    }
}
