/*
 * Moves the tab indicator view along the bottom bar for a page index plus a scroll fraction.
 * invoke divides the pager width by the adapter's page count to get one tab's width and sets the
 * indicator's translationX to (tabIndex + offset) times that width.
 */
package ui.main;

import com.basic.common.widget.LsView;

import app.ui.binding.ViewPagerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.FragmentPageAdapter;

public final class TabTranslationAction extends Lambda implements Function0 {
    public final MainFragment fragment;
    public final float offset;
    public final int tabIndex;

    public TabTranslationAction(MainFragment mainFragment, int tabIndex, float offset) {
        super(0);
        this.fragment = mainFragment;
        this.tabIndex = tabIndex;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        MainFragment mainFragment = this.fragment;
        int pagerWidth = ((ViewPagerBinding) mainFragment.getBinding()).viewPager.getWidth();
        int indicatorWidth = ((ViewPagerBinding) mainFragment.getBinding()).view.getWidth();
        float pageWidth = (float) pagerWidth / ((FragmentPageAdapter) mainFragment.pagerAdapter.getValue()).fragments.size();
        // The indicator width is subtracted here and added back below, so the net value is the tab
        // position; e.g. a 1000 px pager with 5 pages gives 200 per tab, and index 2 with offset
        // 0.5 gives 500. With zero pages the float division yields infinity or NaN.
        float width2 = (this.tabIndex + this.offset) * pageWidth - indicatorWidth;
        LsView lsView = ((ViewPagerBinding) mainFragment.getBinding()).view;
        lsView.setTranslationX(width2 + ((ViewPagerBinding) mainFragment.getBinding()).view.getWidth());
        return Unit.INSTANCE;
    }
}
