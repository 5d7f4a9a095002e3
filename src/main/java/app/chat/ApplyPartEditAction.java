/*
 * Changes an existing Conversation part's content type, font weight and text by running
 * ApplyPartEditTransaction on it inside a Realm transaction. The captured id is matched against
 * Conversation.id. invoke builds a fresh instance through create, runs invokeSuspend, and returns
 * Unit whatever that method returns.
 */
package app.chat;

import app.chat2.ContentType;
import app.chat2.Conversation;
import app.chat2.FontWeight;

import app.edit.ApplyPartEditTransaction;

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

public final class ApplyPartEditAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long messageId;
    public final ContentType type;
    public final FontWeight format;
    public final String text;

    public ApplyPartEditAction(long j, ContentType contentType, FontWeight fontWeight, String str, Continuation cont) {
        super(2, cont);
        this.messageId = j;
        this.type = contentType;
        this.format = fontWeight;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        ContentType contentType = this.type;
        FontWeight fontWeight = this.format;
        return new ApplyPartEditAction(this.messageId, contentType, fontWeight, this.text, cont);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is discarded, so callers of invoke always get Unit.
        ApplyPartEditAction action = (ApplyPartEditAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        // The Realm opened here is closed on both exits, after the transaction has finished.
        Realm realm = Realm.getDefaultInstance();
        long j = this.messageId;
        ContentType contentType = this.type;
        FontWeight fontWeight = this.format;
        String str = this.text;
        try {
            RealmQuery where = realm.where(Conversation.class);
            where.equalTo("id", Boxing.boxLong(j));
            // The managed object from findFirst is handed to the transaction as is, not detached
            // as in the add actions. When no part has this id, nothing is written and Unit is
            // still returned.
            Conversation conversation = (Conversation) where.findFirst();
            if (conversation != null) {
                realm.executeTransaction(new ApplyPartEditTransaction(conversation, contentType, fontWeight, str));
            }
        } catch (Throwable th) {
            RealmUtils.closeFinally(realm, th);
            throw th;
        }
        RealmUtils.closeFinally(realm, (Throwable) null);
        return Unit.INSTANCE;
    }
}
