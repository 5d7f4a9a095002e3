/*
 * Two static helpers over the default Realm. findById reads synchronously on the calling thread
 * and closes the realm before returning. setTextById hands ClearEmptyTextCoroutine to the IO
 * dispatcher and suspends the caller until it finishes.
 */
package app.chat;

import app.chat2.Message;
import kotlin.io.CloseableKt;
import io.realm.RealmQuery;
import io.realm.Realm;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class MessageRepository {
    // Returns a detached copy of the entity with the given id, or null.
    public static Message findById(long id) {
        Realm realm = Realm.getDefaultInstance();
        Message result;
        try {
            RealmQuery query = realm.where(Message.class);
            query.equalTo("id", id);
            Message message = (Message) query.findFirst();
            // copyFromRealm detaches the result so it stays readable after the realm closes below.
            result = message != null ? (Message) realm.copyFromRealm(message) : null;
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

    public static Object setTextById(long id, String str, SuspendLambda continuationLambda) {
        // The lambda is built with a null completion; withContext calls its invoke, which creates
        // a copy bound to a real continuation.
        Object c = BuildersKt.withContext(Dispatchers.getIO(), new ClearEmptyTextCoroutine(id, str, null), continuationLambda);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any completed value
        // is reduced to Unit.
        return c == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? c : Unit.INSTANCE;
    }
}
