/*
 * Adds an image summary part to a message and returns the new part's id. The work happens in
 * invokeSuspend, reached through invoke after create has copied the captured message id and
 * content list to a fresh instance. invokeSuspend reads the largest Conversation id to pick the
 * next one. It fills a detached Conversation with image type, regular weight, an empty title and
 * the given items. It then looks up the owning message and, when one is found, appends the part
 * inside a Realm transaction.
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

public final class AddSummaryImageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long messageId;
    public final List contents;

    public AddSummaryImageAction(long j, List list, Continuation cont) {
        super(2, cont);
        this.messageId = j;
        this.contents = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        List list = this.contents;
        return new AddSummaryImageAction(this.messageId, list, cont);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddSummaryImageAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        Realm realm = Realm.getDefaultInstance();
        long j = this.messageId;
        SummaryType summaryType = SummaryType.SummaryImage;
        List list = this.contents;
        Long boxLong;
        try {
            Number max = realm.where(Conversation.class).max("id");
            long longValue = (max != null ? max.longValue() : -1) + 1;
            Conversation conversation = new Conversation();
            conversation.id = longValue;
            conversation.idMessage = j;
            conversation.setContentType(ContentType.Image);
            conversation.setLoadStateIndex(3);
            conversation.setFontWeight(FontWeight.Regular);
            conversation.setSummaryType(summaryType);
            conversation.updateTitle("");
            RealmList messages = conversation.contents;
            messages.clear();
            // addAll keeps the caller's item order; the elements are added, not the list object
            // itself.
            messages.addAll(list);
            RealmQuery where = realm.where(SyncedEntity.class);
            where.equalTo("id", Boxing.boxLong(j));
            SyncedEntity syncedEntity = (SyncedEntity) where.findFirst();
            if (syncedEntity != null) {
                // Appending goes through a detached copy of the message, so the managed object
                // from findFirst is not changed in place.
                SyncedEntity syncedEntity2 = (SyncedEntity) realm.copyFromRealm(syncedEntity);
                if (syncedEntity2 != null) {
                    realm.executeTransaction(new AppendPartTransaction(realm, syncedEntity2, conversation, 3));
                }
            }
            boxLong = Boxing.boxLong(longValue);
        } catch (Throwable th) {
            // closeFinally receives the error so the Realm is released before the exception
            // reaches the coroutine.
            RealmUtils.closeFinally(realm, th);
            throw th;
        }
        RealmUtils.closeFinally(realm, (Throwable) null);
        return boxLong;
    }
}
