/*
 * Function1 that deletes stored rows for a list of ids captured at construction, ignoring its
 * argument and returning Unit. Branch 0 casts the owner's repo to MessageRepository and deletes
 * Message rows whose id is in the list. Any other branch treats the ids as topic ids: it collects
 * the ids of SyncedEntity rows in those topics, then deletes those rows and the Conversation rows
 * pointing at them. Each step opens its own default Realm instance and ends with
 * RealmUtils.closeFinally, passing the throwable when the step fails.
 */
package topic.sync;

import app.chat.MessageQueryKt;
import app.chat.MessageRepository;
import app.chat2.Conversation;
import app.chat2.SyncedEntity;
import app.chat2.Message;
import app.util.RealmUtils;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TopicMessageDeleter extends Lambda implements Function1 {

  public final int branch;

  public final TopicObservable owner;

  public final List ids;

  public TopicMessageDeleter(TopicObservable topicObservable, List list, int i) {
    super(1);
    this.branch = i;
    this.owner = topicObservable;
    this.ids = list;
  }

  @Override
   public final Object invoke(Object p) {
      switch (this.branch) {
          case 0: {
             TopicObservable topicObservable = this.owner;
             MessageRepository messageRepository = (MessageRepository) topicObservable.repo;
             List<Long> list = (List<Long>)this.ids;
             // The copied array is new, so the null check after it cannot fail.
             long[] ids = CollectionsKt.toLongArray((Collection)list);
             long[] ids2 = Arrays.copyOf(ids, ids.length);
             Intrinsics.checkNotNullParameter(ids2, "idsTopic");
             Realm topicDao = Realm.getDefaultInstance();
             Realm realm = topicDao;
             try {
                // Find and delete run inside one transaction, so the matched rows go together at
                // commit.
                realm.beginTransaction();
                RealmQuery realmQuery = realm.where(Message.class);
                realmQuery.in("id", ArraysKt.toTypedArray(ids2));
                RealmResults topicEntities = realmQuery.findAll();
                topicEntities.deleteAllFromRealm();
                realm.commitTransaction();
             } catch (Throwable throwable) {
                // RealmUtils.closeFinally runs with the failure before it propagates; the success
                // path calls it with null below.
                try {
                   throw throwable;
                } finally {
                  RealmUtils.closeFinally(realm, throwable);
                }
             }
             RealmUtils.closeFinally(realm, null);
             return Unit.INSTANCE;
          }
          default: {
             TopicObservable topicObservable2 = this.owner;
             MessageQueryKt messageQueryKt = topicObservable2.messageRepo;
             List<Long> list2 = (List<Long>)this.ids;
             long[] ids3 = CollectionsKt.toLongArray((Collection)list2);
             long[] ids4 = Arrays.copyOf(ids3, ids3.length);
             Intrinsics.checkNotNullParameter(ids4, "idsTopic");
             Realm realmUtils = Realm.getDefaultInstance();
             Realm realm$default2 = realmUtils;
             // Topic ids must be turned into message ids before anything is deleted, because the
             // later deletes match by message id.
             RealmQuery messageEntitiesReal = realm$default2.where(SyncedEntity.class);
             messageEntitiesReal.in("idTopic", ArraysKt.toTypedArray(ids4));
             // Ascending updatedAt only orders the collected ids; the deletes below do not depend
             // on it.
             messageEntitiesReal.sort(new String[]{"updatedAt"}, new Sort[]{Sort.ASCENDING});
             RealmResults messageIds = messageEntitiesReal.findAll();
             // The list holds the ids of the topics' messages and serves as message
             // ids for both later deletes.
             ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(messageIds, 10));
             // Ids are copied into a plain list because the results belong to the Realm closed
             // right after.
             Iterator realmIterator = messageIds.iterator();
             while (realmIterator.hasNext()) {
                SyncedEntity messageEntity = (SyncedEntity) realmIterator.next();
                arrayList.add(Long.valueOf(messageEntity.getId()));
             }
             realmUtils.close();
             long[] ids5 = CollectionsKt.toLongArray((Collection)arrayList);
             long[] ids6 = Arrays.copyOf(ids5, ids5.length);
             // getClass() only forces a NullPointerException when the repository is null; the
             // delete goes straight to the default Realm.
             messageQueryKt.getClass();
             Intrinsics.checkNotNullParameter(ids6, "idsMessage");
             Realm realm2 = Realm.getDefaultInstance();
             Realm realm3 = realm2;
             try {
                realm3.beginTransaction();
                // Message rows go first; the Conversation delete below still works since it
                // matches on the saved ids, not on these rows.
                RealmQuery realmQuery2 = realm3.where(SyncedEntity.class);
                realmQuery2.in("id", ArraysKt.toTypedArray(ids6));
                RealmResults dataEntit = realmQuery2.findAll();
                dataEntit.deleteAllFromRealm();
                realm3.commitTransaction();
             } catch (Throwable throwable2) {
                try {
                   throw throwable2;
                } finally {
                  RealmUtils.closeFinally(realm3, throwable2);
                }
             }
             RealmUtils.closeFinally(realm3, null);
             long[] ids7 = CollectionsKt.toLongArray((Collection)arrayList);
             long[] ids8 = Arrays.copyOf(ids7, ids7.length);
             topicObservable2.partRepo.getClass();
             Intrinsics.checkNotNullParameter(ids8, "idsMessage");
             Realm realm5 = Realm.getDefaultInstance();
             Realm realm6 = realm5;
             try {
                realm6.beginTransaction();
                // Conversation rows are matched on idMessage, so parts of every collected message
                // are removed in a single transaction.
                RealmQuery realmQuery3 = realm6.where(Conversation.class);
                realmQuery3.in("idMessage", ArraysKt.toTypedArray(ids8));
                RealmResults partEntit = realmQuery3.findAll();
                partEntit.deleteAllFromRealm();
                realm6.commitTransaction();
             } catch (Throwable throwable3) {
                try {
                   throw throwable3;
                } finally {
                  RealmUtils.closeFinally(realm6, throwable3);
                }
             }
             RealmUtils.closeFinally(realm6, null);
             return Unit.INSTANCE;
          }
      }
   }

}
