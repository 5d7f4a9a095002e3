/*
 * Creates a text part carrying the caller's text, font weight and load state, attaches it to a
 * message, and returns the new part's id. create copies the four captured values to a fresh
 * instance, and invoke runs its invokeSuspend with Unit. invokeSuspend does the whole write on one
 * default Realm instance and closes it on every exit. The new id is the largest Conversation id
 * plus one. The part reaches the message through AppendPartTransaction, executed in a Realm
 * transaction.
 */
package app.chat;

import app.chat2.ContentType;
import app.chat2.Conversation;
import app.chat2.FontWeight;
import app.chat2.LoadState;
import app.chat2.SummaryType;
import app.chat2.SyncedEntity;

import app.util.CoroutineUtils;
import app.util.RealmUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddTextPartAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadState role;
    public final FontWeight format;
    public final long messageId;
    public final String text;

    public AddTextPartAction(long j, LoadState loadState, FontWeight fontWeight, String str, Continuation cont) {
        super(2, cont);
        this.messageId = j;
        this.role = loadState;
        this.format = fontWeight;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        LoadState loadState = this.role;
        FontWeight fontWeight = this.format;
        return new AddTextPartAction(this.messageId, loadState, fontWeight, this.text, cont);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddTextPartAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is thrown here, before any Realm is opened.
        CoroutineUtils.throwOnFailure(obj);
        Realm realm = Realm.getDefaultInstance();
        long j = this.messageId;
        LoadState loadState = this.role;
        FontWeight fontWeight = this.format;
        SummaryType summaryType = SummaryType.Default;
        String str = this.text;
        Long boxLong;
        try {
            Number max = realm.where(Conversation.class).max("id");
            long longValue = (max != null ? max.longValue() : -1) + 1;
            Conversation conversation = new Conversation();
            conversation.id = longValue;
            conversation.idMessage = j;
            conversation.setContentType(ContentType.Text);
            // The load state is stored by ordinal, so the third LoadState constant is saved as 2;
            // reordering the enum changes what existing rows mean.
            conversation.setLoadStateIndex(loadState.ordinal());
            conversation.setFontWeight(fontWeight);
            conversation.setSummaryType(summaryType);
            // The caller's text goes through updateTitle, and contents is then emptied, so this
            // part keeps no child items.
            conversation.updateTitle(str);
            conversation.contents.clear();
            RealmQuery where = realm.where(SyncedEntity.class);
            where.equalTo("id", Boxing.boxLong(j));
            SyncedEntity syncedEntity = (SyncedEntity) where.findFirst();
            // No matching message means no write, but the computed id is still returned below.
            if (syncedEntity != null) {
                SyncedEntity syncedEntity2 = (SyncedEntity) realm.copyFromRealm(syncedEntity);
                if (syncedEntity2 != null) {
                    realm.executeTransaction(new AppendPartTransaction(realm, syncedEntity2, conversation, 4));
                }
            }
            boxLong = Boxing.boxLong(longValue);
        } catch (Throwable th) {
            RealmUtils.closeFinally(realm, th);
            throw th;
        }
        RealmUtils.closeFinally(realm, (Throwable) null);
        return boxLong;
    }
}
