/*
 * Function1 steps for the ChatGpt3Repository pipeline in TopicObservable, chosen by branch. Branch
 * 0 marks the repository cancelled and posts a CallCancelTask, branch 1 turns its trigger into the
 * ids of messages with a loading part, and any other branch finds each given message's loading
 * parts and runs a transaction on them. Branches 1 and 2 each open the default Realm and end with
 * RealmUtils.closeFinally on success and on failure.
 */
package topic.sync;

import app.chat.CallCancelTask;
import app.chat.ChatGpt3Repository;
import app.chat.ConfigHolder;
import app.chat.MessageQueryKt;
import app.chat2.Conversation;
import app.chat2.LoadState;
import app.chat2.SyncedEntity;
import app.util.ContextHelper;
import app.util.RealmUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import transactions.TransactionAdapter;

public final class TopicStatusQuery extends Lambda implements Function1 {

  public final int branch;

  public final TopicObservable owner;

  public TopicStatusQuery(TopicObservable topicObservable, int i) {
    super(1);
    this.branch = i;
    this.owner = topicObservable;
  }

  @Override
   public final Object invoke(Object p) {
      switch (this.branch) {
          case 0: {
             // The cast holds only for owners built with the ChatGpt3Repository constructor.
             ChatGpt3Repository chatGptRepo = (ChatGpt3Repository) this.owner.repo;
             chatGptRepo.isCancelled = true;
             ContextHelper.post(new CallCancelTask(chatGptRepo, 1));
             return Unit.INSTANCE;
          }
          case 1: {
             // The input is the timestamp from the delayed emission; only this non-null check uses
             // it.
             Intrinsics.checkNotNullParameter((Long)p, "it");
             MessageQueryKt messageRepo = this.owner.messageRepo;
             messageRepo.getClass();
             Realm realmUtils = Realm.getDefaultInstance();
             Realm realm = realmUtils;
             ArrayList arrayCopy;
             try {
                RealmQuery realmQuery = realm.where(SyncedEntity.class);
                // Queries messages that have a part still loading.
                realmQuery.equalTo("parts.idStatus", LoadState.Loading.ordinal());
                // Status is stored as the LoadState ordinal, so reordering LoadState constants
                // changes which rows match.
                RealmResults messageEntities = realmQuery.findAll();
                // Ids are copied out because the results cannot be read after the Realm closes; no
                // matches give an empty list.
                arrayCopy = new ArrayList(CollectionsKt.collectionSizeOrDefault(messageEntities, 10));
                Iterator realmIterator = messageEntities.iterator();
                while (realmIterator.hasNext()) {
                   SyncedEntity messageEntity = (SyncedEntity) realmIterator.next();
                   arrayCopy.add(Long.valueOf(messageEntity.getId()));
                }
             } catch (Throwable throwable) {
                try {
                   throw throwable;
                } finally {
                  RealmUtils.closeFinally(realm, throwable);
                }
             }
             RealmUtils.closeFinally(realm, null);
             return arrayCopy;
          }
          default: {
             List<Long> list = (List<Long>)p;
             ConfigHolder partRepo = this.owner.partRepo;
             // A null list fails here rather than in the conversion below.
             Intrinsics.checkNotNull((Object)list);
             long[] ids = CollectionsKt.toLongArray((Collection)list);
             long[] ids2 = Arrays.copyOf(ids, ids.length);
             partRepo.getClass();
             Intrinsics.checkNotNullParameter(ids2, "idsMessage");
             Realm realm = Realm.getDefaultInstance();
             Realm realm2 = realm;
             try {
                long[] tmps = ids2;
                int tempsi = 0;
                int tmpsSize = ids2.length;
                // One query and one transaction per message id; three ids mean three transactions,
                // and none run for an empty list.
                while (tempsi < tmpsSize) {
                   long tmpsValue = tmps[tempsi];
                   tempsi++;
                   RealmQuery partEntitiesReal = realm2.where(Conversation.class);
                   partEntitiesReal.equalTo("idMessage", tmpsValue);
                   // Only the parts still loading are passed on to the transaction.
                   partEntitiesReal.equalTo("idStatus", LoadState.Loading.ordinal());
                   RealmResults partEntit = partEntitiesReal.findAll();
                   // The TransactionAdapter receives the matched parts and the repository; a
                   // failure in one id's transaction stops the loop, leaving earlier ones
                   // committed.
                   realm2.executeTransaction(new TransactionAdapter(partEntit, 7, partRepo));
                }
             } catch (Throwable throwable) {
                try {
                   throw throwable;
                } finally {
                  RealmUtils.closeFinally(realm2, throwable);
                }
             }
             RealmUtils.closeFinally(realm2, null);
             return Unit.INSTANCE;
          }
      }
   }

}
