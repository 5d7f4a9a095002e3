package pager;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.PagerIndicatorBinding;

import com.galnobex.openai.chatgpt.feature.iap.IapActivity;

import ui.main.MainFragment;
import ui.main.TabTranslationAction;

/**
 * Page-change callback of a pager, selected by kind: 2 moves the purchase screen's page indicator
 * to the review shown and restarts its auto-scroll wait, 3 moves the main screen's tab indicator
 * with the pages.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int position) {
        // Other kinds ignore selection. Kind 2 zeroes selectedPage, which restarts the wait, then
        // moves the indicator to position.
        if (this.kind == 2) {
            IapActivity activity = (IapActivity) this.target;
            activity.selectedPage = 0;
            ((PagerIndicatorBinding) activity.getBinding()).indicatorView.setSelection(position);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.kind == 3) {
            // Runs many times during one scroll. position is the left page and positionOffset, in
            // [0, 1), is how far toward the next: 1 and 0.5 mean halfway between pages 1 and 2.
            new TabTranslationAction((MainFragment) this.target, position, positionOffset).invoke();
        }
    }
}
