/*
 * Updates an existing Conversation part with a new load state, font weight, summary type and text
 * through ApplyPartUpdateTransaction. invokeSuspend looks up the part whose id equals the captured
 * id on the default Realm. If one exists it runs the transaction on it; otherwise it writes
 * nothing. invoke and invokeSuspend both return Unit, and the Realm is closed whether the lookup
 * or the transaction completes or throws.
 */
package app.chat;

import app.chat2.Conversation;
import app.chat2.FontWeight;
import app.chat2.LoadState;
import app.chat2.SummaryType;

import app.update.ApplyPartUpdateTransaction;

import app.util.CoroutineUtils;
import app.util.RealmUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyPartUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long messageId;
    public final LoadState role;
    public final FontWeight format;
    public final SummaryType kind;
    public final String text;

    /**
     * All five values are captured so create can rebuild the action for a new continuation.
     */
    public ApplyPartUpdateAction(long j, LoadState loadState, FontWeight fontWeight, SummaryType summaryType, String str, Continuation cont) {
        super(2, cont);
        this.messageId = j;
        this.role = loadState;
        this.format = fontWeight;
        this.kind = summaryType;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        SummaryType summaryType = this.kind;
        String str = this.text;
        return new ApplyPartUpdateAction(this.messageId, this.role, this.format, summaryType, str, cont);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyPartUpdateAction action = (ApplyPartUpdateAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        Realm realm = Realm.getDefaultInstance();
        long j = this.messageId;
        LoadState loadState = this.role;
        FontWeight fontWeight = this.format;
        SummaryType summaryType = this.kind;
        String str = this.text;
        try {
            RealmQuery where = realm.where(Conversation.class);
            where.equalTo("id", Boxing.boxLong(j));
            // findFirst gives null when no part has this id, and that skips the transaction.
            Conversation conversation = (Conversation) where.findFirst();
            if (conversation != null) {
                // The five captured values are forwarded unchanged; ApplyPartUpdateTransaction
                // decides what each field of the part becomes.
                realm.executeTransaction(new ApplyPartUpdateTransaction(conversation, loadState, fontWeight, summaryType, str));
            }
        } catch (Throwable th) {
            // The Realm is closed with the error attached, then the error is rethrown to the
            // coroutine.
            RealmUtils.closeFinally(realm, th);
            throw th;
        }
        RealmUtils.closeFinally(realm, (Throwable) null);
        return Unit.INSTANCE;
    }
}
