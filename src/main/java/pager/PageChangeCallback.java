package pager;

import androidx.viewpager2.widget.ViewPager2;

import ui.main.MainFragment;
import ui.main.TabTranslationAction;

/**
 * Page-change callback of a pager, selected by kind: 3 moves the main screen's tab indicator with
 * the pages.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.kind == 3) {
            new TabTranslationAction((MainFragment) this.target, position, positionOffset).invoke();
        }
    }
}
