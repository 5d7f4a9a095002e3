/*
 * Creates a SyncedEntity with the next free id, stores it, and links it to the Message whose id
 * equals the topic value in $id, refreshing that message's updatedAt. The default Realm instance
 * is opened for each run and closed on both paths through CloseableKt.closeFinally. The new id
 * comes back boxed as a Long.
 */
package app.chat;

import app.chat2.Message;
import app.chat2.SyncedEntity;
import kotlin.io.CloseableKt;
import kotlin.ResultKt;
import io.realm.RealmQuery;
import io.realm.Realm;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddPartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $id;
    public final boolean $isMe;

    public AddPartCoroutine(long id, boolean isMe, Continuation continuation) {
        super(2, continuation);
        this.$id = id;
        this.$isMe = isMe;
    }

    @Override
    public final Continuation create(Object p0, Continuation p1) {
        return new AddPartCoroutine(this.$id, this.$isMe, p1);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Binds a fresh copy of this lambda to the given continuation, carrying over the captured
        // id and flag, before running it with Unit.
        return ((AddPartCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Realm realm = Realm.getDefaultInstance();
        long topicId = this.$id;
        Long result;
        try {
            Number maybeId = realm.where(SyncedEntity.class).max("id");
            // The next id is one above the current maximum, so max 41 gives 42; an empty table
            // gives a null max, so ids start at 0.
            long id = (maybeId != null ? maybeId.longValue() : -1L) + 1L;
            SyncedEntity entity = new SyncedEntity();
            entity.id = id;
            entity.idTopic = topicId;
            entity.isMe = this.$isMe;
            realm.beginTransaction();
            realm.insertOrUpdate(entity);

            RealmQuery messageQuery = realm.where(Message.class);
            messageQuery.equalTo("id", new Long(topicId));
            Message msg = (Message) messageQuery.findFirst();
            if (msg != null) {
                // The managed instance returned by copyToRealmOrUpdate, not the local entity,
                // becomes the message's link.
                msg.setSyncedEntity((SyncedEntity) realm.copyToRealmOrUpdate(entity));
                msg.setUpdatedAt(System.currentTimeMillis());
            }
            realm.commitTransaction();
            result = new Long(id);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(realm, th);
            }
        }
        CloseableKt.closeFinally(realm, null);
        return result;
    }
}
