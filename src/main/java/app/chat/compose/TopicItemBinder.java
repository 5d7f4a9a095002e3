/*
 * List adapter that shows PromptTemplate2 items as text cards inflated through
 * SuggestItemInflater. bindItem fills each card with the title read from the template's string
 * resource and gives it a click action that carries the template. Subscribers receive taps through
 * getSelectionEvents.
 */
package app.chat.compose;

import app.action.ItemClickAction;
import app.ui.BindingListAdapter;
import app.ui.binding.CardTextBinding;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;
import app.chat2.PromptTemplate2;
import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class TopicItemBinder extends BindingListAdapter {

    /**
     * Created once per adapter; getSelectionEvents returns this same subject to every caller.
     */
    public final PublishSubject clickEvents = PublishSubject.create();

    public TopicItemBinder() {
        super(SuggestItemInflater.INSTANCE);
    }

    @Override
    public void bindItem(Object item, ViewBinding binding, int position) {
        PromptTemplate2 promptTemplate2 = (PromptTemplate2) item;
        CardTextBinding cardBinding = (CardTextBinding) binding;
        Intrinsics.checkNotNullParameter(cardBinding, "binding");
        String string = cardBinding.root.getContext().getString(promptTemplate2.titleRes);
        cardBinding.textView.setText(string);
        // The click action is set again on each bind, so a recycled card always carries the
        // template it currently shows.
        ViewUtils.setOnClick(cardBinding.cardView, new ItemClickAction(this, 5, promptTemplate2), 1);
    }

    /** A prompt chip was tapped (its PromptTemplate2). */
    public final PublishSubject getSelectionEvents() {
        return clickEvents;
    }
}
