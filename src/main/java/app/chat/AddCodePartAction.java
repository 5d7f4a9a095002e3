/*
 * Creates a code-type Conversation part for a message, appends it to that message's stored record,
 * and returns the new part's id. Callers build the action with a message id, a font weight and
 * text. invoke goes through create to a fresh instance and runs its invokeSuspend once with Unit.
 * invokeSuspend opens the default Realm, takes the next id from the largest stored Conversation
 * id, fills in the part, and hands a detached copy of the message and the part to
 * AppendPartTransaction. The Realm is closed on the normal path and the throwing path alike.
 */
package app.chat;

import app.chat2.ContentType;
import app.chat2.Conversation;
import app.chat2.FontWeight;
import app.chat2.SummaryType;
import app.chat2.SyncedEntity;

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

public final class AddCodePartAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FontWeight format;
    public final long messageId;
    public final String text;

    /**
     * Arity 2 matches the scope-and-continuation pair this lambda takes; the captured values let
     * create rebuild it.
     */
    public AddCodePartAction(long j, FontWeight fontWeight, String str, Continuation cont) {
        super(2, cont);
        this.messageId = j;
        this.format = fontWeight;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        // The scope argument is ignored; only the captured values and the new continuation carry
        // over.
        return new AddCodePartAction(this.messageId, this.format, this.text, cont);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddCodePartAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        Realm realm = Realm.getDefaultInstance();
        long j = this.messageId;
        SummaryType summaryType = SummaryType.Default;
        FontWeight fontWeight = this.format;
        String str = this.text;
        Long boxLong;
        try {
            Number max = realm.where(Conversation.class).max("id");
            // max is null on an empty table, so the first part gets id 0; with ids up to 41
            // stored, the new part gets 42.
            long longValue = (max != null ? max.longValue() : -1) + 1;
            Conversation conversation = new Conversation();
            conversation.id = longValue;
            conversation.idMessage = j;
            conversation.setContentType(ContentType.Code);
            conversation.setLoadStateIndex(3);
            conversation.setFontWeight(fontWeight);
            conversation.setSummaryType(summaryType);
            conversation.updateTitle(str);
            conversation.contents.clear();
            RealmQuery where = realm.where(SyncedEntity.class);
            where.equalTo("id", Boxing.boxLong(j));
            SyncedEntity syncedEntity = (SyncedEntity) where.findFirst();
            if (syncedEntity != null) {
                SyncedEntity syncedEntity2 = (SyncedEntity) realm.copyFromRealm(syncedEntity);
                if (syncedEntity2 != null) {
                    realm.executeTransaction(new AppendPartTransaction(realm, syncedEntity2, conversation, 1));
                }
            }
            boxLong = Boxing.boxLong(longValue);
        } catch (Throwable th) {
            RealmUtils.closeFinally(realm, th);
            throw th;
        }
        RealmUtils.closeFinally(realm, (Throwable) null);
        return boxLong;
    }
}
