package app.iap;

import app.ui.BindingListAdapter;
import app.ui.binding.ConstraintTextPairBinding;

import android.content.Context;

import viewbinding.ItemBinding;
import functions.BindingInflater;
import internal.Intrinsics;

public final class ReviewerRateAdapter extends BindingListAdapter {
    public ReviewerRateAdapter(BindingInflater bindingInflater) {
        super(bindingInflater);
    }

    @Override // app.ui.BindingListAdapter
    public final void bindItem(Object obj, ItemBinding itemBinding, int position) {
        ReviewerRate reviewerRate = (ReviewerRate) obj;
        ConstraintTextPairBinding constraintTextPairBinding = (ConstraintTextPairBinding) itemBinding;
        Intrinsics.checkNotNullParameter(constraintTextPairBinding, "binding");
        Context context = constraintTextPairBinding.root.getContext();
        constraintTextPairBinding.primaryText.setText(reviewerRate.reviewerName);
        constraintTextPairBinding.secondaryText.setText(context.getString(reviewerRate.nameResId));
    }
}
