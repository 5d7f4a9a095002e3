/*
 * Stores a file summary part for a message. The caller's content items go into a new Conversation
 * of type File, which is appended to the matching message, and its id is returned. create and
 * invoke only rebuild the action with its captured id and list and then start invokeSuspend.
 * invokeSuspend runs every step on one default Realm, obtained at its start and closed at its end
 * or on any exception.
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

public final class AddSummaryFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long messageId;
    public final List contents;

    public AddSummaryFileAction(long j, List list, Continuation cont) {
        super(2, cont);
        this.messageId = j;
        this.contents = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        List list = this.contents;
        return new AddSummaryFileAction(this.messageId, list, cont);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddSummaryFileAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        Realm realm = Realm.getDefaultInstance();
        long j = this.messageId;
        SummaryType summaryType = SummaryType.SummaryFile;
        List list = this.contents;
        Long boxLong;
        try {
            Number max = realm.where(Conversation.class).max("id");
            // Ids come from the current maximum plus one: an empty table yields null and therefore
            // id 0, and a table whose largest id is 7 yields 8.
            long longValue = (max != null ? max.longValue() : -1) + 1;
            Conversation conversation = new Conversation();
            conversation.id = longValue;
            conversation.idMessage = j;
            conversation.setContentType(ContentType.File);
            conversation.setLoadStateIndex(3);
            conversation.setFontWeight(FontWeight.Regular);
            conversation.setSummaryType(summaryType);
            conversation.updateTitle("");
            RealmList messages = conversation.contents;
            messages.clear();
            messages.addAll(list);
            RealmQuery where = realm.where(SyncedEntity.class);
            where.equalTo("id", Boxing.boxLong(j));
            // findFirst returns null when no message has this id; the part is then built but never
            // written.
            SyncedEntity syncedEntity = (SyncedEntity) where.findFirst();
            if (syncedEntity != null) {
                SyncedEntity syncedEntity2 = (SyncedEntity) realm.copyFromRealm(syncedEntity);
                if (syncedEntity2 != null) {
                    // Kind 2 only picks a switch branch in AppendPartTransaction, and each branch
                    // appends the same way.
                    realm.executeTransaction(new AppendPartTransaction(realm, syncedEntity2, conversation, 2));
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
