/*
 * Query helpers for stored messages: a direct lookup by id and a suspending fetch that runs on the
 * IO dispatcher.
 */
package app.chat;

import app.chat2.SyncedEntity;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class MessageQueryKt {

    public static RealmResults findMessagesByIds(long... idsMessage) {
        Intrinsics.checkNotNullParameter(idsMessage, "idsMessage");
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<SyncedEntity> query = realm.where(SyncedEntity.class);
        // Matches any listed id; ids with no stored message are skipped, and repeating an id does
        // not repeat its row.
        query.in("id", ArraysKt.toTypedArray(idsMessage));
        // Results come back oldest updatedAt first.
        query.sort(new String[]{"updatedAt"}, new Sort[]{Sort.ASCENDING});
        return query.findAll();
    }

    public static Object fetchMessages(long id, boolean older, SuspendLambda $completion) {
        // Runs AddPartCoroutine with the id and flag on the IO dispatcher and suspends the caller
        // until it finishes.
        return BuildersKt.withContext(Dispatchers.getIO(), new AddPartCoroutine(id, older, null), $completion);
    }
}
