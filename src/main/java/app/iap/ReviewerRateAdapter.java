/*
 * Binds ReviewerRate items into ConstraintTextPairBinding rows, and hands the Function3 row
 * inflater to its BindingListAdapter superclass.
 */
package app.iap;

import app.ui.BindingListAdapter;
import app.ui.binding.ConstraintTextPairBinding;

import android.content.Context;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewerRateAdapter extends BindingListAdapter {
    public ReviewerRateAdapter(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override // app.ui.BindingListAdapter
    public final void bind(Object obj, ViewBinding itemBinding, int position) {
        ReviewerRate reviewerRate = (ReviewerRate) obj;
        ConstraintTextPairBinding constraintTextPairBinding = (ConstraintTextPairBinding) itemBinding;
        Intrinsics.checkNotNullParameter(constraintTextPairBinding, "binding");
        // The text resource is resolved through the row's own context, while primaryText gets the
        // name string exactly as stored in the enum.
        Context context = constraintTextPairBinding.root.getContext();
        constraintTextPairBinding.primaryText.setText(reviewerRate.reviewerName);
        constraintTextPairBinding.secondaryText.setText(context.getString(reviewerRate.nameResId));
    }
}
