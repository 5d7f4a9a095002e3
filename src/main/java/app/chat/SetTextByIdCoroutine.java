/*
 * Looks up the Message whose id field equals $id and, when found, hands SetFieldTransaction
 * variant 0 with $text to realm.s. Unlike ClearEmptyTextCoroutine, this checks neither the current
 * text nor whether the value is null. The object from w_2.v() is passed to c3_2.c on both paths:
 * with the throwable on failure and with null on success.
 */
package app.chat;

import app.chat2.Message;
import C2.c3_2;
import C2.u2;
import io.realm.RealmQuery;
import io.realm.w_2;

public final class SetTextByIdCoroutine extends s7.h_2 implements y7.p {
    public final long $id;
    public final String $text;

    public SetTextByIdCoroutine(long id, String text, q7.d_2 continuation) {
        super(2, continuation);
        this.$id = id;
        this.$text = text;
    }

    @Override
    public final q7.d_2 create(Object obj, q7.d_2 continuation) {
        return new SetTextByIdCoroutine(this.$id, this.$text, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        SetTextByIdCoroutine coroutine = (SetTextByIdCoroutine) create((H7.w_2) obj, (q7.d_2) obj2);
        n7.k_2 unit = n7.k_2.a;
        // f discards invokeSuspend's value and returns n7.k_2.a itself.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        u2.c(resultObj);
        w_2 realm = w_2.v();
        long id = this.$id;
        String text = this.$text;
        try {
            RealmQuery query = realm.y(Message.class);
            query.c("id", new Long(id));
            Message message = (Message) query.e();
            // When no Message matches, nothing is passed to realm.s.
            if (message != null) {
                realm.s(new SetFieldTransaction(message, text, 0));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                c3_2.c(realm, th);
            }
        }
        c3_2.c(realm, null);
        return n7.k_2.a;
    }
}
