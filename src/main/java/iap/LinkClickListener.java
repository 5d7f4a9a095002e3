package iap;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.billing.BillingRepository;
import app.billing.RestorePurchasesCoroutineKt;

import com.galnobex.openai.chatgpt.R;
import com.galnobex.openai.chatgpt.feature.iap.IapActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The links of the purchase screen's footer, by kind: 0 opens the privacy policy, 1 the terms of
 * use, 2 restores the purchases the store holds for the user (each one found is applied as a
 * restored purchase; with none, nothing changes).
 */
public final class LinkClickListener implements View.OnClickListener {
    public final IapActivity activity;
    public final int kind;

    public LinkClickListener(IapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every kind other than 0 and 1 takes the restore branch, not only 2.
        switch (this.kind) {
            case 0:
                openPage(R.string.privacy_policy_url);
                return;
            case 1:
                openPage(R.string.terms_of_use_url);
                return;
            default:
                // The billing connection was started by the splash screen and again by this screen.
                BillingRepository repository = this.activity.billingManager.iapConnector.getBillingService();
                // Launched in the activity's lifecycle scope: the click returns at once, and the
                // restore is cancelled if the activity is destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> RestorePurchasesCoroutineKt.restorePurchasesCoroutine(repository, continuation));
        }
    }

    private void openPage(int urlRes) {
        // If no app handles ACTION_VIEW for the URL, startActivity throws
        // ActivityNotFoundException.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(urlRes))));
    }
}
