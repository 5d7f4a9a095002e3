package topic.sync;

import app.chat.CallCancelTask;
import app.chat.ChatGpt3Repository;
import app.chat.ConfigHolder;
import app.chat.MessageQueryKt;
import app.chat2.Conversation;
import app.chat2.SyncedEntity;
import app.util.ContextHelper;
import app.util.RealmUtils;

import collections.IterableHelper;
import collections.ListUtils;

import functions.Function1;

import io.realm.RealmQuery;
import io.realm.V;
import io.realm.internal.s_2;
import io.realm.r_2;
import io.realm.w_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import jvm.Intrinsics;
import jvm.Lambda;

import lang.ResultHolder;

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
             ChatGpt3Repository chatGptRepo = (ChatGpt3Repository) this.owner.repo;
             // Marks the repository cancelled before the cancel task is posted.
             chatGptRepo.isCancelled = true;
             ContextHelper.post(new CallCancelTask(chatGptRepo, 1));
             return ResultHolder.INSTANCE;
          }
          case 1: {
             Intrinsics.f((Long)p, "it");
             MessageQueryKt messageRepo = this.owner.messageRepo;
             messageRepo.getClass();
             w_2 realmUtils = w_2.v();
             w_2 realm = realmUtils;
             ArrayList arrayCopy;
             try {
                realm.o();
                RealmQuery realmQuery = realm.y(SyncedEntity.class);
                // Queries messages whose parts.idStatus is null.
                realmQuery.g();
                realmQuery.b("parts.idStatus");
                V messageEntities = realmQuery.d();
                arrayCopy = new ArrayList(IterableHelper.sizeOrDefault(messageEntities));
                s_2 realmIterator = new r_2(messageEntities);
                while (realmIterator.hasNext()) {
                   SyncedEntity messageEntity = (SyncedEntity) realmIterator.next();
                   arrayCopy.add(Long.valueOf(messageEntity.getSyncedAt()));
                }
             } catch (Throwable throwable) {
                try {
                   throw throwable;
                } finally {
                  RealmUtils.closeFinally(realm, throwable);
                }
             }
             RealmUtils.closeFinally(realm, null);
             // Returns message ids to the next step; the emitted timestamp is ignored.
             return arrayCopy;
          }
          default: {
             List<Long> list = (List<Long>)p;
             ConfigHolder partRepo = this.owner.partRepo;
             Intrinsics.c((Object)list);
             long[] ids = ListUtils.toLongArray((Collection)list);
             long[] ids2 = Arrays.copyOf(ids, ids.length);
             partRepo.getClass();
             Intrinsics.f(ids2, "idsMessage");
             w_2 realm = w_2.v();
             w_2 realm2 = realm;
             try {
                long[] tmps = ids2;
                int tempsi = 0;
                int tmpsSize = ids2.length;
                // Each id runs its own query and transaction, so a failure leaves earlier ids
                // already updated.
                while (tempsi < tmpsSize) {
                   long tmpsValue = tmps[tempsi];
                   tempsi++;
                   realm2.o();
                   RealmQuery partEntitiesReal = realm2.y(Conversation.class);
                   partEntitiesReal.c("idMessage", tmpsValue);
                   // Only conversation rows with a null idStatus are passed on to the transaction.
                   partEntitiesReal.b("idStatus");
                   V partEntit = partEntitiesReal.d();
                   realm2.s(new TransactionAdapter(partEntit, 7, partRepo));
                }
             } catch (Throwable throwable) {
                try {
                   throw throwable;
                } finally {
                  RealmUtils.closeFinally(realm2, throwable);
                }
             }
             RealmUtils.closeFinally(realm2, null);
             return ResultHolder.INSTANCE;
          }
      }
   }

}
