/*
 * Shows suggested questions as text cards and wires each card's click to an ItemClickAction that
 * carries the suggestion text.
 */
package app.chat.compose;

import app.action.ItemClickAction;
import androidx.viewbinding.ViewBinding;
import io.reactivex.subjects.PublishSubject;
import app.ui.BindingListAdapter;
import app.ui.binding.CardTextBinding;
import app.util.ViewUtils;

public final class SuggestAdapter extends BindingListAdapter {
    public final PublishSubject pendingItems = PublishSubject.create();

    public SuggestAdapter() {
        super(SuggestBindingInflater.INSTANCE);
    }

    @Override
    public final void bindItem(Object obj, ViewBinding binding, int i) {
        String item = (String) obj;
        CardTextBinding suggestBinding = (CardTextBinding) binding;
        suggestBinding.root.getContext();
        suggestBinding.textView.setText(item);
        // Each bind replaces the card's listener so it carries this row's text, with 4 as the
        // action's kind.
        ViewUtils.setClickListener(suggestBinding.cardView, new ItemClickAction(this, 4, item), 1);
    }

    /** A suggested question was tapped (its text). */
    public final PublishSubject getSuggestionClicks() {
        return pendingItems;
    }
}
