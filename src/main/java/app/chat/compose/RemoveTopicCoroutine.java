/*
 * Removes one ChatSuggestion from a ComposeFragment's topic adapter inside a coroutine.
 * invokeSuspend finds the item's position, gives the adapter a copy of its list without the item,
 * and then reports one removed row at that position. The body never suspends, so invoke runs the
 * whole removal at once and returns Unit.
 */
package app.chat.compose;

import app.ui.BindingListAdapter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.chat2.ChatSuggestion;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.CoroutineUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RemoveTopicCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComposeFragment fragment;
    public final ChatSuggestion item;

    public RemoveTopicCoroutine(ComposeFragment composeFragment, ChatSuggestion chatSuggestion, Continuation continuation) {
        super(2, continuation);
        this.fragment = composeFragment;
        this.item = chatSuggestion;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveTopicCoroutine(this.fragment, this.item, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create builds a new instance bound to the given continuation, so each invoke runs its
        // own copy with the same fragment and item.
        RemoveTopicCoroutine coroutine = (RemoveTopicCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure result, this rethrows it before any list
        // work.
        CoroutineUtils.throwOnFailure(obj);
        ComposeFragment composeFragment = this.fragment;
        List items = composeFragment.getTopicAdapter().items;
        ChatSuggestion item = this.item;
        // The position is read before the list changes, while it still points at the item.
        int indexOf = items.indexOf(item);
        BindingListAdapter adapter = composeFragment.getTopicAdapter();
        // A fresh list is built instead of editing the adapter's list in place, so setItems gets a
        // new object. remove drops only the first element equal to the item.
        ArrayList list = new ArrayList<>((Collection) composeFragment.getTopicAdapter().items);
        list.remove(item);
        adapter.setItems(list);
        // Reporting just the one removed row lets the other rows keep their views.
        composeFragment.getTopicAdapter().notifyItemRangeRemoved(indexOf, 1);
        return Unit.INSTANCE;
    }

    /** The removal as its Kotlin caller starts it (RemoveTopicCoroutine(fragment, item)()). */
    public RemoveTopicCoroutine(ComposeFragment composeFragment, ChatSuggestion chatSuggestion) {
        this(composeFragment, chatSuggestion, null);
    }
}
