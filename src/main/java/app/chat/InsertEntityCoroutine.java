package app.chat;

import app.chat2.Message;
import kotlin.ResultKt;
import io.realm.Realm;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InsertEntityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $type;

    public InsertEntityCoroutine(int type, Continuation continuation) {
        super(2, continuation);
        this.$type = type;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertEntityCoroutine(this.$type, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertEntityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        ResultKt.throwOnFailure(resultObj);
        // This realm instance is opened here and closed below, so it must not escape this call.
        Realm realm = Realm.getDefaultInstance();
        // The maximum is read inside the write transaction, so inserts running at the same time
        // each get their own id.
        realm.beginTransaction();
        Number maxId = realm.where(Message.class).max("id");
        // New id is the current maximum plus one; an empty table yields 0, e.g. max 41 gives 42.
        long id = (maxId != null ? maxId.longValue() : -1L) + 1L;
        Message message = new Message();
        message.id = id;
        message.type = this.$type;
        // The insert runs inside the transaction begun above, which satisfies the check in
        // RealmTransaction.
        new RealmTransaction(realm, message, 0).execute(realm);
        realm.commitTransaction();
        realm.close();
        // Returns the id so the caller can address the new row.
        return new Long(id);
    }
}
