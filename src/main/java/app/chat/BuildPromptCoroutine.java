package app.chat;

import android.content.Context;
import app.chat2.ContentType;
import app.chat2.Part;
import app.chat2.ResponseLength;
import app.chat2.SyncedEntity;
import app.prefs.AppPrefs;
import app.util.PromptBuilder;
import C2.u2;
import C2.y2;
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.MessageGpt3;
import io.realm.L_2;
import io.realm.RealmQuery;
import io.realm.V;
import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.w_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BuildPromptCoroutine extends s7.h_2 implements y7.p {
    public final ChatInteractor repository;
    public final long $topicId;
    public final String $text;
    public final Context $context;

    public BuildPromptCoroutine(ChatInteractor chatInteractor, long topicId, String text, Context context, q7.d_2 continuation) {
        super(2, continuation);
        this.repository = chatInteractor;
        this.$topicId = topicId;
        this.$text = text;
        this.$context = context;
    }

    @Override
    public final q7.d_2 create(Object p0, q7.d_2 p1) {
        String str = this.$text;
        Context context = this.$context;
        return new BuildPromptCoroutine(this.repository, this.$topicId, str, context, p1);
    }

    @Override
    public final Object f(Object p0, Object p1) {
        return ((BuildPromptCoroutine) create((H7.w_2) p0, (q7.d_2) p1)).invokeSuspend(n7.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u2.c(obj);
        ChatInteractor chatInteractor = this.repository;
        chatInteractor.messageRepo.getClass();
        w_2 realm = w_2.v();
        // The realm is checked before building the query, as the raw TableQuery calls below
        // require.
        realm.o();
        // Up to two non-user messages of the topic, ordered by updatedAt.
        RealmQuery query = realm.y(SyncedEntity.class);
        query.c("idTopic", this.$topicId);
        Boolean isMe = Boolean.FALSE;
        w_2 queryRealm = query.b;
        queryRealm.c();
        // The key-path mapping is needed to resolve field names in the raw equality filter.
        OsKeyPathMapping keyPathMapping = (OsKeyPathMapping) queryRealm.t.e;
        io.realm.y_2 isMeValue = new io.realm.y_2(new io.realm.f(isMe, io.realm.x_2.BOOLEAN));
        TableQuery tableQuery = query.c;
        // Adds isMe == false to the predicate, so only non-user rows are matched.
        tableQuery.a(keyPathMapping, "isMe", isMeValue);
        // Sort order code 2 is passed for updatedAt; the limit applies after this sort.
        query.i(new String[]{"updatedAt"}, new int[]{2});
        queryRealm.c();
        ArrayList noMessages = null;
        // At most two rows are fetched; the limit is set on the native query, not in Java.
        tableQuery.i(null, "LIMIT(2)");
        V messages = query.d();
        ArrayList list = new ArrayList();
        // Rows with no parts are skipped here, so later steps only see entities with parts.
        io.realm.internal.s_2 resultsIterator = new io.realm.r_2(messages);
        while (resultsIterator.hasNext()) {
            Object next = resultsIterator.next();
            if (!((SyncedEntity) next).getTags().isEmpty()) {
                list.add(next);
            }
        }
        // Keep messages having at least one text or code part.
        ArrayList arrayList2 = new ArrayList();
        Iterator it = list.iterator();
        ContentType codeType = ContentType.Code;
        ContentType textType = ContentType.Text;
        while (it.hasNext()) {
            Object next2 = it.next();
            L_2 parts = ((SyncedEntity) next2).getTags();
            // Empty part lists are skipped; a null list would fail in the loop that follows.
            if (parts != null && parts.isEmpty()) {
                continue;
            }
            // One text or code part is enough to keep the message; break avoids adding it twice.
            for (Part part : (Iterable<Part>) parts) {
                if (part.getContentType() != textType && part.getContentType() != codeType) {
                    continue;
                }
                arrayList2.add(next2);
                break;
            }
        }
        // Keep messages having at least one part with non-empty text.
        ArrayList arrayList3 = new ArrayList();
        for (Object item : arrayList2) {
            L_2 parts = ((SyncedEntity) item).getTags();
            if (parts != null && parts.isEmpty()) {
                continue;
            }
            for (Part part : (Iterable<Part>) parts) {
                // A part with non-empty text keeps the message, regardless of its content type.
                if (part.getTitle().length() > 0) {
                    arrayList3.add(item);
                    break;
                }
            }
        }
        // Presized from the kept count, since each kept message adds one entry.
        ArrayList finalList = new ArrayList(o7.i_2.g(arrayList3));

        for (SyncedEntity msg : (ArrayList<SyncedEntity>) arrayList3) {
            L_2 segs = msg.getTags();
            ArrayList filtered = new ArrayList();
            // Re-filters parts per message so the content joins only non-empty text and code
            // parts.
            for (Object obj3 : segs) {
                Part part = (Part) obj3;
                if (part.getContentType() != textType && part.getContentType() != codeType) {
                    continue;
                }
                filtered.add(obj3);
            }
            ArrayList textParts = new ArrayList();
            for (Object obj4 : filtered) {
                if (((Part) obj4).getTitle().length() > 0) {
                    textParts.add(obj4);
                }
            }
            k8.b_2 logger = k8.d_2.a;
            logger.a("### Parts ###");
            // Parts are joined with newlines, e.g. titles "a" and "b" give "a\nb".
            String content = o7.g_2.o(textParts, "\n", null, null, PartExtractor.tokenExtractor, 30);
            logger.a("Message: " + msg);
            logger.a("Part content: ".concat(content));
            logger.a("### End Parts ###");
            // The role comes from isDeleted, and only a true value maps to "user".
            boolean fromUser = msg.isDeleted();
            MessageGpt3 m3 = new MessageGpt3();
            m3.role = fromUser ? "user" : "assistant";
            m3.content = content;
            finalList.add(m3);
        }

        ArrayList newMessages = new ArrayList(finalList);
        String text = this.$text;
        // The new user text is appended last, after the history.
        newMessages.add(PromptBuilder.userMessage(text));
        // newMessages always has the appended user message, so the first branch is the one taken.
        ArrayList sendingMessages = !newMessages.isEmpty() ? newMessages : noMessages;

        Context context = this.$context;
        ResponseLength defaultLength = ResponseLength.Medium;
        AppPrefs prefs = chatInteractor.prefs;
        List wrapped;
        if (sendingMessages != null) {
            ResponseLength[] lengths = ResponseLength.values();
            Object lenVal = prefs.responseLength.get();
            z7.h_2.e(lenVal, "get(...)");
            // A stored length outside the enum range gives null, which falls back to Medium.
            ResponseLength length = (ResponseLength) o7.f.h(((Number) lenVal).intValue(), lengths);
            if (length == null) {
                length = defaultLength;
            }
            // The built prompt is wrapped in a single-element list for the caller.
            wrapped = y2.c(PromptBuilder.build(context, newMessages, length));
        } else {
            List singleMsg = y2.c(PromptBuilder.userMessage(text));
            ResponseLength[] lengths = ResponseLength.values();
            Object lenVal = prefs.responseLength.get();
            z7.h_2.e(lenVal, "get(...)");
            ResponseLength length = (ResponseLength) o7.f.h(((Number) lenVal).intValue(), lengths);
            if (length == null) {
                length = defaultLength;
            }
            wrapped = y2.c(PromptBuilder.build(context, singleMsg, length));
        }
        return wrapped;
    }
}
