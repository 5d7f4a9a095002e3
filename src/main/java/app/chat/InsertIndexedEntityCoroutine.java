package app.chat;

import app.chat2.AiTool;
import app.chat2.Message;
import C2.u2;
import io.realm.w_2;

public final class InsertIndexedEntityCoroutine extends s7.h_2 implements y7.p {
    public final int $index;

    public InsertIndexedEntityCoroutine(int index, q7.d_2 continuation) {
        super(2, continuation);
        this.$index = index;
    }

    @Override
    public final q7.d_2 create(Object obj, q7.d_2 continuation) {
        return new InsertIndexedEntityCoroutine(this.$index, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((InsertIndexedEntityCoroutine) create((H7.w_2) obj, (q7.d_2) obj2)).invokeSuspend(n7.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u2.c(obj);
        w_2 realm = w_2.v();
        Number maxId = realm.y(Message.class).h();
        // Same max-plus-one id scheme as InsertEntityCoroutine; an empty table starts at 0.
        long id = (maxId != null ? maxId.longValue() : -1L) + 1L;
        Message message = new Message();
        message.id = id;
        AiTool[] values = AiTool.values();
        // An index outside the AiTool range gives null here, which falls back to Default below.
        AiTool aiTool = (AiTool) o7.f.h(this.$index, values);
        if (aiTool == null) {
            aiTool = AiTool.Default;
        }
        message.toolIndex = aiTool.ordinal();
        // Type -1 marks these rows apart from those inserted with a caller-supplied type.
        message.type = -1;
        realm.s(new RealmTransaction(realm, message, 1));
        realm.close();
        return new Long(id);
    }
}
