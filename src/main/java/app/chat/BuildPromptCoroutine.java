/*
 * Assembles the chat history for one topic into a prompt and returns it as a one-element list. It
 * reads at most two stored SyncedEntity rows and narrows them in three filter passes. Each row
 * that survives becomes a MessageGpt3 whose content joins the titles of its text and code parts.
 * The user's new text is appended last, and PromptBuilder.build receives that list along with the
 * response length read from AppPrefs. All reads of managed Realm objects finish before the realm
 * is closed.
 */
package app.chat;

import android.content.Context;
import app.chat2.ContentType;
import app.chat2.Part;
import app.chat2.ResponseLength;
import app.chat2.SyncedEntity;
import app.prefs.AppPrefs;
import app.util.PromptBuilder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.MessageGpt3;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BuildPromptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatInteractor repository;
    public final long $topicId;
    public final String $text;
    public final Context $context;

    public BuildPromptCoroutine(ChatInteractor chatInteractor, long topicId, String text, Context context, Continuation continuation) {
        super(2, continuation);
        this.repository = chatInteractor;
        this.$topicId = topicId;
        this.$text = text;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object p0, Continuation p1) {
        String str = this.$text;
        Context context = this.$context;
        return new BuildPromptCoroutine(this.repository, this.$topicId, str, context, p1);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((BuildPromptCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ChatInteractor chatInteractor = this.repository;
        // Dereferences messageRepo, so a null field fails here with NullPointerException before
        // any realm is opened.
        chatInteractor.messageRepo.getClass();
        Realm realm = Realm.getDefaultInstance();
        // Up to two non-user messages of the topic, ordered by updatedAt.
        RealmQuery query = realm.where(SyncedEntity.class);
        query.equalTo("idTopic", this.$topicId);
        Boolean isMe = Boolean.FALSE;
        query.equalTo("isMe", isMe);
        // Descending order with limit 2 keeps the two newest rows, newest first: with updatedAt
        // 100, 200 and 300 the list holds 300 then 200, and that order carries into the prompt.
        query.sort(new String[]{"updatedAt"}, new Sort[]{Sort.DESCENDING});
        ArrayList noMessages = null;
        query.limit(2);
        RealmResults messages = query.findAll();
        ArrayList list = new ArrayList();
        Iterator resultsIterator = messages.iterator();
        while (resultsIterator.hasNext()) {
            Object next = resultsIterator.next();
            // Rows with no parts at all are dropped here.
            if (!((SyncedEntity) next).getParts().isEmpty()) {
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
            RealmList parts = ((SyncedEntity) next2).getParts();
            if (parts != null && parts.isEmpty()) {
                continue;
            }
            for (Part part : (Iterable<Part>) parts) {
                if (part.getContentType() != textType && part.getContentType() != codeType) {
                    continue;
                }
                arrayList2.add(next2);
                // The break adds a row once even when several of its parts match; without it, a
                // row with two text parts would appear twice.
                break;
            }
        }
        // Keep messages having at least one part with non-empty text.
        ArrayList arrayList3 = new ArrayList();
        for (Object item : arrayList2) {
            RealmList parts = ((SyncedEntity) item).getParts();
            if (parts != null && parts.isEmpty()) {
                continue;
            }
            for (Part part : (Iterable<Part>) parts) {
                // getTitle supplies the text checked here, which is also the text later joined
                // into the content.
                if (part.getTitle().length() > 0) {
                    arrayList3.add(item);
                    break;
                }
            }
        }
        // Sized to the number of surviving rows, since each one yields exactly one MessageGpt3.
        ArrayList finalList = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));

        for (SyncedEntity msg : (ArrayList<SyncedEntity>) arrayList3) {
            RealmList segs = msg.getParts();
            ArrayList filtered = new ArrayList();
            // The two passes below repeat the row filters part by part, so only Text or Code parts
            // with a non-empty title reach the content.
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
            // Debug logging only; it writes the message's string form and the joined content.
            Timber.Tree logger = Timber.Forest;
            logger.d("### Parts ###");
            // Titles are joined by a newline with no prefix, suffix or limit, and tokenExtractor
            // maps each Part to its title; titles "a" and "b" give "a\nb".
            String content = CollectionsKt.joinToString(textParts, "\n", "", "", -1, "...", PartExtractor.tokenExtractor);
            logger.d("Message: " + msg);
            logger.d("Part content: ".concat(content));
            logger.d("### End Parts ###");
            // The role comes from isMe, and only a true value maps to "user".
            boolean fromUser = msg.isMe();
            MessageGpt3 m3 = new MessageGpt3();
            m3.role = fromUser ? "user" : "assistant";
            m3.content = content;
            finalList.add(m3);
        }

        // Closed only after every managed row and part has been read, since managed objects from a
        // closed realm can no longer be accessed.
        realm.close();
        ArrayList newMessages = new ArrayList(finalList);
        String text = this.$text;
        // The new user text goes after the history, so it is always the final message.
        newMessages.add(PromptBuilder.userMessage(text));
        ArrayList sendingMessages = !newMessages.isEmpty() ? newMessages : noMessages;

        Context context = this.$context;
        ResponseLength defaultLength = ResponseLength.Medium;
        AppPrefs prefs = chatInteractor.prefs;
        List wrapped;
        if (sendingMessages != null) {
            ResponseLength[] lengths = ResponseLength.values();
            Object lenVal = prefs.responseLength.get();
            // Throws if the preference returns null.
            Intrinsics.checkNotNullExpressionValue(lenVal, "get(...)");
            // The preference holds an index into ResponseLength.values(); getOrNull yields null
            // for any index outside the array, such as -1 or 99, and Medium is used instead.
            ResponseLength length = (ResponseLength) ArraysKt.getOrNull(lengths, ((Number) lenVal).intValue());
            if (length == null) {
                length = defaultLength;
            }
            // build gets the whole list, history plus user text, and its single result is wrapped
            // in a list.
            wrapped = CollectionsKt.listOf(PromptBuilder.build(context, newMessages, length));
        } else {
            List singleMsg = CollectionsKt.listOf(PromptBuilder.userMessage(text));
            ResponseLength[] lengths = ResponseLength.values();
            Object lenVal = prefs.responseLength.get();
            Intrinsics.checkNotNullExpressionValue(lenVal, "get(...)");
            ResponseLength length = (ResponseLength) ArraysKt.getOrNull(lengths, ((Number) lenVal).intValue());
            if (length == null) {
                length = defaultLength;
            }
            wrapped = CollectionsKt.listOf(PromptBuilder.build(context, singleMsg, length));
        }
        return wrapped;
    }
}
