/*
 * Looks up a Message by id in the default Realm and, when the condition below holds, writes the
 * given text into it through SetFieldTransaction variant 1. The realm is opened for each run and
 * always closed through CloseableKt.closeFinally, with the failure passed as cause when one
 * occurs. MessageRepository.setTextById runs this on the IO dispatcher.
 */
package app.chat;

import app.chat2.Message;
import kotlin.io.CloseableKt;
import kotlin.ResultKt;
import io.realm.RealmQuery;
import io.realm.Realm;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Sets the text of the entity only while its current text is empty.
public final class ClearEmptyTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long id;
    public final String text;

    public ClearEmptyTextCoroutine(long id, String text, Continuation continuation) {
        super(2, continuation);
        this.id = id;
        this.text = text;
    }

    @Override
    public final Continuation create(Object p0, Continuation p1) {
        return new ClearEmptyTextCoroutine(this.id, this.text, p1);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Unlike most of the coroutines here, invoke discards invokeSuspend's value and returns
        // Unit itself.
        ClearEmptyTextCoroutine coroutine = (ClearEmptyTextCoroutine) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Realm realm = Realm.getDefaultInstance();
        long id = this.id;
        String str = this.text;

        try {
            RealmQuery query = realm.where(Message.class);
            query.equalTo("id", new Long(id));
            Message message = (Message) query.findFirst();
            // A missing message, or one whose text already has characters, is left untouched: text
            // "hi" stays "hi".
            if (message != null && message.getText().length() == 0) {
                if (message != null) {
                    // executeTransaction opens and commits the write around SetFieldTransaction
                    // and cancels it if that throws; variant 1 also rejects a null value before
                    // writing.
                    realm.executeTransaction(new SetFieldTransaction(message, str, 1));
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(realm, th);
            }
        }
        CloseableKt.closeFinally(realm, null);
        return Unit.INSTANCE;
    }
}
