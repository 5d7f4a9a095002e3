/*
 * Creates an empty text part whose summary type comes from the caller, appends it to the given
 * message, and returns its id. Unlike the code and plain text actions, it sets no title text and
 * fixes the load-state index at 1 and the weight at Regular. As in the sibling actions, create
 * rebuilds the lambda from its captured fields and invoke starts invokeSuspend with Unit.
 * invokeSuspend holds one default Realm for the whole step.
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

public final class AddSummaryTextAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long messageId;
    /**
     * Caller-chosen summary type, stored as-is on the new part.
     */
    public final SummaryType kind;

    public AddSummaryTextAction(long j, SummaryType summaryType, Continuation cont) {
        super(2, cont);
        this.messageId = j;
        this.kind = summaryType;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        return new AddSummaryTextAction(this.messageId, this.kind, cont);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddSummaryTextAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        Realm realm = Realm.getDefaultInstance();
        long j = this.messageId;
        SummaryType summaryType = this.kind;
        Long boxLong;
        try {
            Number max = realm.where(Conversation.class).max("id");
            // With no Conversation rows max is null and the id is 0; otherwise it is one past the
            // current maximum, so 15 becomes 16.
            long longValue = (max != null ? max.longValue() : -1) + 1;
            Conversation conversation = new Conversation();
            conversation.id = longValue;
            conversation.idMessage = j;
            conversation.setContentType(ContentType.Text);
            conversation.setLoadStateIndex(1);
            conversation.setFontWeight(FontWeight.Regular);
            conversation.setSummaryType(summaryType);
            conversation.updateTitle("");
            conversation.contents.clear();
            RealmQuery where = realm.where(SyncedEntity.class);
            where.equalTo("id", Boxing.boxLong(j));
            SyncedEntity syncedEntity = (SyncedEntity) where.findFirst();
            if (syncedEntity != null) {
                SyncedEntity syncedEntity2 = (SyncedEntity) realm.copyFromRealm(syncedEntity);
                if (syncedEntity2 != null) {
                    // Kind 5 has no case of its own and falls to the default branch, which appends
                    // like every other branch.
                    realm.executeTransaction(new AppendPartTransaction(realm, syncedEntity2, conversation, 5));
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
