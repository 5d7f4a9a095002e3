package app.chat.compose;

import app.action.ItemClickAction;
import app.binding.ItemBinding;
import app.events.EventStream;
import app.ui.BindingListAdapter;
import app.ui.binding.ItemSuggestBinding;
import app.util.ViewUtils;

/**
 * Shows suggestion strings as clickable cards.
 */
public final class SuggestAdapter extends BindingListAdapter {
    public final EventStream pendingItems = new EventStream();

    public SuggestAdapter() {
        super(SuggestBindingInflater.INSTANCE);
    }

    @Override
    public final void bindItem(Object obj, ItemBinding binding, int i) {
        String item = (String) obj;
        ItemSuggestBinding suggestBinding = (ItemSuggestBinding) binding;
        suggestBinding.root.getContext();
        suggestBinding.textView.setText(item);
        // Clicking a card passes the item string to ItemClickAction with action code 4.
        ViewUtils.setClickListener(suggestBinding.cardView, new ItemClickAction(this, 4, item), 1);
    }
}
