package app.chat;

import app.chat2.Message;
import C2.c3_2;
import C2.u2;
import io.realm.RealmQuery;
import io.realm.w_2;

// Sets the text of the entity only while its current text is empty.
public final class ClearEmptyTextCoroutine extends s7.h_2 implements y7.p {
    public final long id;
    public final String text;

    public ClearEmptyTextCoroutine(long id, String text, q7.d_2 continuation) {
        super(2, continuation);
        this.id = id;
        this.text = text;
    }

    @Override
    public final q7.d_2 create(Object p0, q7.d_2 p1) {
        return new ClearEmptyTextCoroutine(this.id, this.text, p1);
    }

    @Override
    public final Object f(Object p0, Object p1) {
        ClearEmptyTextCoroutine coroutine = (ClearEmptyTextCoroutine) create((H7.w_2) p0, (q7.d_2) p1);
        n7.k_2 unit = n7.k_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u2.c(obj);
        w_2 realm = w_2.v();
        long id = this.id;
        String str = this.text;

        try {
            RealmQuery query = realm.y(Message.class);
            query.c("id", new Long(id));
            Message message = (Message) query.e();
            // Only an empty text is overwritten, so a text already set is never replaced.
            if (message != null && message.getText().length() == 0) {
                if (message != null) {
                    // Variant 1 rejects a null text before writing it.
                    realm.s(new SetFieldTransaction(message, str, 1));
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // The realm is closed even when the query or write throws.
                c3_2.c(realm, th);
            }
        }
        c3_2.c(realm, null);
        return n7.k_2.a;
    }
}
