package app.chat;

import app.chat2.Message;
import C2.u2;
import io.realm.w_2;

public final class InsertEntityCoroutine extends s7.h_2 implements y7.p {
    public final int $type;

    public InsertEntityCoroutine(int type, q7.d_2 continuation) {
        super(2, continuation);
        this.$type = type;
    }

    @Override
    public final q7.d_2 create(Object obj, q7.d_2 continuation) {
        return new InsertEntityCoroutine(this.$type, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((InsertEntityCoroutine) create((H7.w_2) obj, (q7.d_2) obj2)).invokeSuspend(n7.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        u2.c(resultObj);
        // This realm instance is opened here and closed below, so it must not escape this call.
        w_2 realm = w_2.v();
        Number maxId = realm.y(Message.class).h();
        // New id is the current maximum plus one; an empty table yields 0, e.g. max 41 gives 42.
        long id = (maxId != null ? maxId.longValue() : -1L) + 1L;
        Message message = new Message();
        message.id = id;
        message.type = this.$type;
        // realm.s runs the insert inside a transaction, which satisfies the check in
        // RealmTransaction.
        realm.s(new RealmTransaction(realm, message, 0));
        realm.close();
        // Returns the id so the caller can address the new row.
        return new Long(id);
    }
}
