/*
 * Inserts a new Message with the next free id, a tool index resolved from $index and a type of -1,
 * then returns that id as a Long. The id is read and the row is inserted within one write
 * transaction on the default Realm. That transaction is committed and the realm closed before
 * returning.
 */
package app.chat;

import app.chat2.AiTool;
import app.chat2.Message;
import kotlin.ResultKt;
import io.realm.Realm;
import kotlin.collections.ArraysKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InsertIndexedEntityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $index;

    public InsertIndexedEntityCoroutine(int index, Continuation continuation) {
        super(2, continuation);
        this.$index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertIndexedEntityCoroutine(this.$index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertIndexedEntityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Realm realm = Realm.getDefaultInstance();
        // As in InsertEntityCoroutine, the maximum is read inside the write transaction.
        realm.beginTransaction();
        Number maxId = realm.where(Message.class).max("id");
        // One above the current maximum, so max 9 gives 10, or 0 when the table is empty and max
        // returns null.
        long id = (maxId != null ? maxId.longValue() : -1L) + 1L;
        Message message = new Message();
        message.id = id;
        AiTool[] values = AiTool.values();
        // getOrNull returns null for an index outside AiTool.values(), whether negative or too
        // large, so such input falls back to Default.
        AiTool aiTool = (AiTool) ArraysKt.getOrNull(values, this.$index);
        if (aiTool == null) {
            aiTool = AiTool.Default;
        }
        // The stored value is the resolved tool's ordinal, so an out-of-range index is saved as
        // Default's ordinal rather than as the raw input.
        message.toolIndex = aiTool.ordinal();
        message.type = -1;
        // Variant 1 takes the default branch of RealmTransaction; its transaction check passes
        // because beginTransaction ran above.
        new RealmTransaction(realm, message, 1).execute(realm);
        realm.commitTransaction();
        realm.close();
        return new Long(id);
    }
}
