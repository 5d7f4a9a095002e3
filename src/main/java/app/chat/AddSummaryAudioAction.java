/*
 * Builds an audio summary part that holds the caller's content items, attaches it to the message
 * whose id matches, and returns the part's id. create copies the captured message id and list, and
 * invoke runs invokeSuspend with Unit. invokeSuspend does all its work on one default Realm
 * instance, which it closes before returning or rethrowing. The part's id is one more than the
 * largest Conversation id. AppendPartTransaction joins the part to the message inside a Realm
 * transaction.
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
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddSummaryAudioAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long messageId;
    public final List contents;

    public AddSummaryAudioAction(long j, List list, Continuation cont) {
        super(2, cont);
        this.messageId = j;
        this.contents = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        List list = this.contents;
        return new AddSummaryAudioAction(this.messageId, list, cont);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddSummaryAudioAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the resume value before the database is opened.
        CoroutineUtils.throwOnFailure(obj);
        Realm realm = Realm.getDefaultInstance();
        long j = this.messageId;
        SummaryType summaryType = SummaryType.SummaryAudio;
        List list = this.contents;
        Long boxLong;
        try {
            Number max = realm.where(Conversation.class).max("id");
            long longValue = (max != null ? max.longValue() : -1) + 1;
            Conversation conversation = new Conversation();
            conversation.id = longValue;
            conversation.idMessage = j;
            conversation.setContentType(ContentType.Audio);
            conversation.setLoadStateIndex(3);
            conversation.setFontWeight(FontWeight.Regular);
            conversation.setSummaryType(summaryType);
            conversation.updateTitle("");
            RealmList messages = conversation.contents;
            messages.clear();
            // The items are added after clearing, so the part holds them in the caller's order; an
            // empty list leaves the part with no contents.
            messages.addAll(list);
            RealmQuery where = realm.where(SyncedEntity.class);
            where.equalTo("id", Boxing.boxLong(j));
            SyncedEntity syncedEntity = (SyncedEntity) where.findFirst();
            if (syncedEntity != null) {
                // The message is detached with copyFromRealm so AppendPartTransaction can swap its
                // parts list on a plain object and write it back whole.
                SyncedEntity syncedEntity2 = (SyncedEntity) realm.copyFromRealm(syncedEntity);
                if (syncedEntity2 != null) {
                    realm.executeTransaction(new AppendPartTransaction(realm, syncedEntity2, conversation, 0));
                }
            }
            // The id is returned even when no message matched and nothing was stored.
            boxLong = Boxing.boxLong(longValue);
        } catch (Throwable th) {
            RealmUtils.closeFinally(realm, th);
            throw th;
        }
        RealmUtils.closeFinally(realm, (Throwable) null);
        return boxLong;
    }
}
