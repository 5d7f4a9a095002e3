package app.action;

import android.view.View;

import app.chat.compose.SuggestAdapter;
import app.chat.compose.TopicItemBinder;
import app.chat2.PromptTemplate;
import app.menu.LanguageAdapter;
import app.prompt.CategoryPromptAdapter;
import app.prompt.PromptListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The list rows' click callbacks, chosen by kind: each publishes the row's item on its adapter's
 * stream. 1: a language row of the language sheet; 4: a suggested question of the chat; 5: a prompt
 * chip of the empty chat; 9: a category chip; 10: a prompt card.
 */
public final class ItemClickAction extends Lambda implements Function1 {
    public final Object adapter;
    public final int kind;
    public final Object item;

    public ItemClickAction(Object adapter, int kind, Object item) {
        super(1);
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view is only checked for null; what is published is the item bound at
        // construction.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The adapter must be the type the kind expects, or the cast throws ClassCastException on
        // click.
        switch (this.kind) {
            case 1:
                ((LanguageAdapter) this.adapter).clickEvents.onNext(this.item);
                return Unit.INSTANCE;
            case 4:
                ((SuggestAdapter) this.adapter).pendingItems.onNext(this.item);
                return Unit.INSTANCE;
            case 5:
                ((TopicItemBinder) this.adapter).clickEvents.onNext(this.item);
                return Unit.INSTANCE;
            case 9:
                ((CategoryPromptAdapter) this.adapter).selectionSignal.onNext(this.item);
                return Unit.INSTANCE;
            // The prompt stream takes PromptTemplate, so this item must be one.
            case 10:
                ((PromptListAdapter) this.adapter).promptSignal.onNext((PromptTemplate) this.item);
                return Unit.INSTANCE;
            // A kind outside 1, 4, 5, 9 and 10 fails on the click instead of doing nothing.
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
