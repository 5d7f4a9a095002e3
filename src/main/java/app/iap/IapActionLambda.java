/*
 * Bundles three no-argument actions on an IapActivity into one Function0, with caseId picking
 * which one runs: dismissing the network dialog, listing the three plan formatter strings, or
 * refreshing billing state. Each instance is fixed to one case when it is constructed.
 */
package app.iap;

import app.ui.NetworkDialog;

import com.galnobex.openai.chatgpt.feature.iap.IapActivity;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IapActionLambda extends Lambda implements Function0 {
    public final int caseId;
    public final IapActivity activity;

    public IapActionLambda(IapActivity iapActivity, int caseId) {
        super(0);
        this.caseId = caseId;
        this.activity = iapActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Unit resultHolder = Unit.INSTANCE;
        IapActivity iapActivity = this.activity;
        // Any caseId other than 0 or 1 falls to the billing refresh. Case 1 returns the list and
        // every other case returns Unit.
        switch (this.caseId) {
            case 0:
                NetworkDialog networkDialog = iapActivity.networkDialog;
                if (networkDialog != null) {
                    networkDialog.dismiss();
                    return resultHolder;
                }
                // networkDialog is a late-initialised property, and this call always throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("networkDialog");
                throw null;
            case 1:
                // The order is lifetime, monthly, yearly, and each formatter's getValue() result
                // is cast to String.
                return ArraysKt.toList(new String[]{(String) iapActivity.lifetimeFormatter.getValue(),
                        (String) iapActivity.monthlyFormatter.getValue(),
                        (String) iapActivity.yearlyFormatter.getValue()});
            default:
                iapActivity.refreshBillingState();
                return resultHolder;
        }
    }
}
