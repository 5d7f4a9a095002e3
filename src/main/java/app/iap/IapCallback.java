/*
 * Routes the paywall screen's single-argument callbacks through one Function1 whose caseId picks
 * the behaviour: fading in cardView1, auto-advancing the review pager, leaving once premium,
 * restyling the plan cards for a chosen sku, handling back and close presses, starting purchases,
 * and writing fetched prices into the plan texts. Every case reads or writes state held on the
 * IapActivity passed in, such as selectedPage, buyLifetimeSku, prefs and the view binding. The
 * alpha that case 0 animates gates cases 4 and 5, so back and close do nothing while cardView1 is
 * fully transparent.
 */
package app.iap;

import androidx.activity.OnBackPressedCallback;

import android.view.View;

import app.billing.ProductDetailsData;
import app.image.ActivityRunnable;
import app.ui.BindingListAdapter;
import app.ui.binding.PagerIndicatorBinding;
import app.util.ContextHelper;

import com.galnobex.openai.chatgpt.feature.iap.IapActivity;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.prefs.AppPrefs;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IapCallback extends Lambda implements Function1 {
    public final int caseId;
    public final IapActivity activity;

    public IapCallback(IapActivity iapActivity, int caseId) {
        super(1);
        this.caseId = caseId;
        this.activity = iapActivity;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            // Animates cardView1 to full opacity over 250 ms, which is the alpha that cases 4 and
            // 5 later check.
            case 0:
                ((PagerIndicatorBinding) this.activity.getBinding()).cardView1.animate().alpha(1.0f).setDuration(250L).start();
                return Unit.INSTANCE;
            // selectedPage works as a call counter. It grows on every call, and the pager moves
            // only on the call where the counter was 2 beforehand, so starting from 0 the third
            // call advances the page.
            case 1:
                IapActivity iapActivity = this.activity;
                int previousPage = iapActivity.selectedPage;
                iapActivity.selectedPage = previousPage + 1;
                if (previousPage == 2) {
                    int currentItem = ((PagerIndicatorBinding) iapActivity.getBinding()).pagerView.getCurrentItem();
                    BindingListAdapter rateAdapter = iapActivity.rateAdapter;
                    if (rateAdapter == null) {
                        // rateAdapter must be assigned before this case runs, otherwise this
                        // throws UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("rateAdapter");
                        throw null;
                    }
                    // The pager wraps around. With five items, index 4 goes back to 0, and any
                    // other index moves forward by one.
                    if (currentItem == rateAdapter.items.size() - 1) {
                        ((PagerIndicatorBinding) iapActivity.getBinding()).pagerView.setCurrentItem(0);
                    } else {
                        ((PagerIndicatorBinding) iapActivity.getBinding()).pagerView.setCurrentItem(((PagerIndicatorBinding) iapActivity.getBinding()).pagerView.getCurrentItem() + 1);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                IapActivity iapActivity2 = this.activity;
                AppPrefs prefs = iapActivity2.prefs;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Leaves through the normal back path only when prefs report premium, and does
                // nothing otherwise.
                if (prefs.isPremium()) {
                    iapActivity2.onBackPressed();
                }
                return Unit.INSTANCE;
            case 3:
                // Restyles the three plan trios for the selected sku: buy_week maps to cardView7,
                // cardView3 and imageView2, buy_year to cardView8, cardView4 and imageView3, and
                // buy_lifetime to cardView6, cardView2 and imageView1. The selected inner card
                // gets stroke 0 and the highlight fill, while the others get the
                // dimension-resource stroke and colour 0, which is fully transparent. The outer
                // cards take selectedColor or backgroundColor, and only the matching image is
                // VISIBLE (0) while the others are GONE (8). An unknown sku leaves all three
                // unselected.
                String str = (String) obj;
                IapActivity iapActivity3 = this.activity;
                ((PagerIndicatorBinding) iapActivity3.getBinding()).cardView7.setStrokeWidth(Intrinsics.areEqual(str, "buy_week") ? 0 : (int) ContextHelper.getDimension(iapActivity3, 2131165305));
                ((PagerIndicatorBinding) iapActivity3.getBinding()).cardView8.setStrokeWidth(Intrinsics.areEqual(str, "buy_year") ? 0 : (int) ContextHelper.getDimension(iapActivity3, 2131165305));
                ((PagerIndicatorBinding) iapActivity3.getBinding()).cardView6.setStrokeWidth(Intrinsics.areEqual(str, "buy_lifetime") ? 0 : (int) ContextHelper.getDimension(iapActivity3, 2131165305));
                ((PagerIndicatorBinding) iapActivity3.getBinding()).cardView7.setCardBackgroundColor(Intrinsics.areEqual(str, "buy_week") ? iapActivity3.getColorManager().theme.highlightColor() : 0);
                ((PagerIndicatorBinding) iapActivity3.getBinding()).cardView8.setCardBackgroundColor(Intrinsics.areEqual(str, "buy_year") ? iapActivity3.getColorManager().theme.highlightColor() : 0);
                ((PagerIndicatorBinding) iapActivity3.getBinding()).cardView6.setCardBackgroundColor(Intrinsics.areEqual(str, "buy_lifetime") ? iapActivity3.getColorManager().theme.highlightColor() : 0);
                ((PagerIndicatorBinding) iapActivity3.getBinding()).cardView3.setCardBackgroundColor(Intrinsics.areEqual(str, "buy_week") ? iapActivity3.getColorManager().theme.selectedColor() : iapActivity3.getColorManager().theme.backgroundColor());
                ((PagerIndicatorBinding) iapActivity3.getBinding()).cardView4.setCardBackgroundColor(Intrinsics.areEqual(str, "buy_year") ? iapActivity3.getColorManager().theme.selectedColor() : iapActivity3.getColorManager().theme.backgroundColor());
                ((PagerIndicatorBinding) iapActivity3.getBinding()).cardView2.setCardBackgroundColor(Intrinsics.areEqual(str, "buy_lifetime") ? iapActivity3.getColorManager().theme.selectedColor() : iapActivity3.getColorManager().theme.backgroundColor());
                ((PagerIndicatorBinding) iapActivity3.getBinding()).imageView2.setVisibility(Intrinsics.areEqual(str, "buy_week") ? 0 : 8);
                ((PagerIndicatorBinding) iapActivity3.getBinding()).imageView3.setVisibility(Intrinsics.areEqual(str, "buy_year") ? 0 : 8);
                ((PagerIndicatorBinding) iapActivity3.getBinding()).imageView1.setVisibility(Intrinsics.areEqual(str, "buy_lifetime") ? 0 : 8);
                return Unit.INSTANCE;
            case 4:
                // Back-press handler. While cardView1 is fully transparent it does nothing;
                // otherwise it finishes the activity and then posts an ActivityRunnable through
                // ContextHelper.post.
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                IapActivity iapActivity4 = this.activity;
                if (((PagerIndicatorBinding) iapActivity4.getBinding()).cardView1.getAlpha() != 0.0f) {
                    iapActivity4.finish();
                    ContextHelper.post(new ActivityRunnable(iapActivity4, 1));
                }
                return Unit.INSTANCE;
            case 5:
                // Click handler with the same alpha guard as case 4, routed through onBackPressed.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                IapActivity iapActivity5 = this.activity;
                if (((PagerIndicatorBinding) iapActivity5.getBinding()).cardView1.getAlpha() != 0.0f) {
                    iapActivity5.onBackPressed();
                }
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // onNext runs before startPurchase, so the new sku is emitted before the purchase
                // is started.
                this.activity.buyLifetimeSku.onNext("buy_week");
                IapActivity.startPurchase(this.activity);
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this.activity.buyLifetimeSku.onNext("buy_year");
                IapActivity.startPurchase(this.activity);
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this.activity.buyLifetimeSku.onNext("buy_lifetime");
                IapActivity.startPurchase(this.activity);
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Starts a purchase without emitting a new sku first.
                IapActivity.startPurchase(this.activity);
                return Unit.INSTANCE;
            case 10:
                // Each Pair maps a sku string to a list of ProductDetailsData, and only the first
                // element's priceAmount is used. An empty list or a null price shows as 0, and a
                // null argument list changes nothing.
                List<Pair> list = (List) obj;
                if (list != null) {
                    for (Pair entry : list) {
                        ProductDetailsData productDetailsData = (ProductDetailsData) CollectionsKt.firstOrNull((List) entry.getSecond());
                        Number number = productDetailsData != null ? productDetailsData.priceAmount : null;
                        if (number == null) {
                            number = 0;
                        }
                        String sku = (String) entry.getFirst();
                        // Only the week and year skus are handled here, and lifetime goes to the
                        // default case. For buy_year, textView3 gets the price divided by 52, so
                        // 52.0 becomes 1.0 before formatPrice.
                        if (Intrinsics.areEqual(sku, "buy_week")) {
                            ((PagerIndicatorBinding) this.activity.getBinding()).textView2.setText(this.activity.getString(2131952146, IapActivity.formatPrice(this.activity, number.floatValue())));
                        } else if (Intrinsics.areEqual(sku, "buy_year")) {
                            ((PagerIndicatorBinding) this.activity.getBinding()).textView4.setText(this.activity.getString(2131952147, IapActivity.formatPrice(this.activity, number.floatValue())));
                            ((PagerIndicatorBinding) this.activity.getBinding()).textView3.setText(this.activity.getString(2131952148, IapActivity.formatPrice(this.activity, number.floatValue() / 52.0f)));
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Uses the same pair scan as case 10, but only writes the formatted lifetime
                // price, with no surrounding string resource, into textView1. Every caseId from 11
                // up lands here.
                List<Pair> list2 = (List) obj;
                if (list2 != null) {
                    for (Pair lifetimeEntry : list2) {
                        ProductDetailsData productDetailsData2 = (ProductDetailsData) CollectionsKt.firstOrNull((List) lifetimeEntry.getSecond());
                        Number number2 = productDetailsData2 != null ? productDetailsData2.priceAmount : null;
                        if (number2 == null) {
                            number2 = 0;
                        }
                        if (Intrinsics.areEqual((String) lifetimeEntry.getFirst(), "buy_lifetime")) {
                            ((PagerIndicatorBinding) this.activity.getBinding()).textView1.setText(IapActivity.formatPrice(this.activity, number2.floatValue()));
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
