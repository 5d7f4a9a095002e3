package app.chat;

import app.chat2.Message;
import C2.c3_2;
import io.realm.RealmQuery;
import io.realm.w_2;

public final class MessageRepository {
    // Returns a detached copy of the entity with the given id, or null.
    public static Message findById(long id) {
        w_2 realm = w_2.v();
        Message result;
        try {
            // The realm is checked before querying, as every read here requires.
            realm.o();
            RealmQuery query = realm.y(Message.class);
            query.c("id", id);
            Message message = (Message) query.e();
            // realm.p copies the managed row so the result stays usable after the realm closes
            // below.
            result = message != null ? (Message) realm.p(message) : null;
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

    public static Object setTextById(long id, String str, s7.h_2 continuationLambda) {
        // setTextById runs ClearEmptyTextCoroutine, so it writes only when the stored text is
        // empty.
        Object c = H7.y_2.t(H7.F_2.b, new ClearEmptyTextCoroutine(id, str, null), continuationLambda);
        // Suspension is passed up as is; otherwise the result is always Unit.
        return c == r7.a_2.COROUTINE_SUSPENDED ? c : n7.k_2.a;
    }
}
