package searchscreen;

import app.search2.SearchFragment;
import app.ui.binding.FrameRootBinding;
import app.util.FragmentHelper;

import com.galnobex.openai.chatgpt.feature.search.SearchActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The search activity's start: shows the search fragment in the activity's frame (as
 * ComposeInitCoroutine does for the chat). It never suspends.
 */
public final class SearchCoroutine extends Lambda implements Function2 {
    public final SearchActivity activity;

    /**
     * The continuation is not kept.
     */
    public SearchCoroutine(SearchActivity activity, Continuation continuation) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Attaches each time it runs, without looking at what the frame holds. The lazy gives the
        // same fragment on every call.
        FragmentHelper.attach(this.activity, ((FrameRootBinding) this.activity.getBinding()).frameView,
                (SearchFragment) this.activity.viewModelLazy.getValue());
        return Unit.INSTANCE;
    }
}
