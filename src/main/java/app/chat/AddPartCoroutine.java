package app.chat;

import app.chat2.Message;
import app.chat2.SyncedEntity;
import C2.c3_2;
import C2.u2;
import io.realm.RealmQuery;
import io.realm.w_2;

public final class AddPartCoroutine extends s7.h_2 implements y7.p {
    public final long $id;
    public final boolean $isMe;

    public AddPartCoroutine(long id, boolean isMe, q7.d_2 continuation) {
        super(2, continuation);
        this.$id = id;
        this.$isMe = isMe;
    }

    @Override
    public final q7.d_2 create(Object p0, q7.d_2 p1) {
        return new AddPartCoroutine(this.$id, this.$isMe, p1);
    }

    @Override
    public final Object f(Object p0, Object p1) {
        return ((AddPartCoroutine) create((H7.w_2) p0, (q7.d_2) p1)).invokeSuspend(n7.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u2.c(obj);
        w_2 realm = w_2.v();
        // $id is used both as the entity's topic id and to look up the Message with that id.
        long topicId = this.$id;
        Long result;
        try {
            Number maybeId = realm.y(SyncedEntity.class).h();
            // Max-plus-one id over SyncedEntity; an empty table starts at 0.
            long id = (maybeId != null ? maybeId.longValue() : -1L) + 1L;
            SyncedEntity entity = new SyncedEntity();
            entity.id = id;
            entity.idTopic = topicId;
            entity.isMe = this.$isMe;
            realm.c();
            // The transaction is opened by hand so the insert and the message update commit
            // together.
            realm.n.beginTransaction();
            realm.x(entity);

            RealmQuery messageQuery = realm.y(Message.class);
            messageQuery.c("id", new Long(topicId));
            Message msg = (Message) messageQuery.e();
            if (msg != null) {
                // The managed copy from realm.r is linked, not the detached entity built above.
                msg.setSyncedEntity((SyncedEntity) realm.r(entity));
                // The message timestamp moves only when a matching message exists.
                msg.setUpdatedAt(System.currentTimeMillis());
            }
            realm.c();
            realm.n.commitTransaction();
            result = new Long(id);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                c3_2.c(realm, th);
            }
        }
        c3_2.c(realm, null);
        return result;
    }
}
