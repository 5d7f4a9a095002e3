package topic.sync;

import app.chat.MessageQueryKt;
import app.chat.MessageRepository;
import app.chat2.Conversation;
import app.chat2.SyncedEntity;
import app.chat2.TopicEntity;
import app.util.RealmUtils;

import collections.ByteArrayCopier;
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

/**
 * Branch 0 deletes topics by id; branch 1 deletes the messages of those topics and then their
 * conversation rows.
 */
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
             long[] ids = ListUtils.toLongArray((Collection)list);
             // Each delete works on its own copy of the id array.
             long[] ids2 = Arrays.copyOf(ids, ids.length);
             Intrinsics.f(ids2, "idsTopic");
             w_2 topicDao = w_2.v();
             w_2 realm = topicDao;
             try {
                realm.c();
                // Begins a write transaction; deletions made by h() only persist on commit.
                realm.n.beginTransaction();
                RealmQuery realmQuery = realm.y(TopicEntity.class);
                realmQuery.f("id", ByteArrayCopier.toObjectArray(ids2));
                V topicEntities = realmQuery.d();
                topicEntities.h();
                realm.c();
                realm.n.commitTransaction();
             } catch (Throwable throwable) {
                try {
                   throw throwable;
                } finally {
                  RealmUtils.closeFinally(realm, throwable);
                }
             }
             // Reached only on success; the catch path closes the realm before rethrowing.
             RealmUtils.closeFinally(realm, null);
             return ResultHolder.INSTANCE;
          }
          default: {
             TopicObservable topicObservable2 = this.owner;
             MessageQueryKt messageQueryKt = topicObservable2.messageRepo;
             List<Long> list2 = (List<Long>)this.ids;
             long[] ids3 = ListUtils.toLongArray((Collection)list2);
             long[] ids4 = Arrays.copyOf(ids3, ids3.length);
             Intrinsics.f(ids4, "idsTopic");
             w_2 realmUtils = w_2.v();
             w_2 realm$default2 = realmUtils;
             realm$default2.o();
             RealmQuery messageEntitiesReal = realm$default2.y(SyncedEntity.class);
             messageEntitiesReal.f("idTopic", ByteArrayCopier.toObjectArray(ids4));
             // Messages are ordered by updatedAt before their ids are collected.
             messageEntitiesReal.i(new String[]{"updatedAt"}, new int[]{1});
             V messageIds = messageEntitiesReal.d();
             // The list holds the getSyncedAt values of the topics' messages and serves as message
             // ids for both later deletes.
             ArrayList arrayList = new ArrayList(IterableHelper.sizeOrDefault(messageIds));
             s_2 realmIterator = new r_2(messageIds);
             while (realmIterator.hasNext()) {
                SyncedEntity messageEntity = (SyncedEntity) realmIterator.next();
                arrayList.add(Long.valueOf(messageEntity.getSyncedAt()));
             }
             long[] ids5 = ListUtils.toLongArray((Collection)arrayList);
             long[] ids6 = Arrays.copyOf(ids5, ids5.length);
             messageQueryKt.getClass();
             Intrinsics.f(ids6, "idsMessage");
             // Messages and conversations are removed in separate transactions; a failure in the
             // conversation delete leaves the messages already deleted.
             w_2 realm2 = w_2.v();
             w_2 realm3 = realm2;
             try {
                realm3.c();
                realm3.n.beginTransaction();
                RealmQuery realmQuery2 = realm3.y(SyncedEntity.class);
                realmQuery2.f("id", ByteArrayCopier.toObjectArray(ids6));
                V dataEntit = realmQuery2.d();
                dataEntit.h();
                realm3.c();
                realm3.n.commitTransaction();
             } catch (Throwable throwable2) {
                try {
                   throw throwable2;
                } finally {
                  RealmUtils.closeFinally(realm3, throwable2);
                }
             }
             RealmUtils.closeFinally(realm3, null);
             // The same id list keys the conversation delete via idMessage.
             long[] ids7 = ListUtils.toLongArray((Collection)arrayList);
             long[] ids8 = Arrays.copyOf(ids7, ids7.length);
             topicObservable2.partRepo.getClass();
             Intrinsics.f(ids8, "idsMessage");
             w_2 realm5 = w_2.v();
             w_2 realm6 = realm5;
             try {
                realm6.c();
                realm6.n.beginTransaction();
                RealmQuery realmQuery3 = realm6.y(Conversation.class);
                realmQuery3.f("idMessage", ByteArrayCopier.toObjectArray(ids8));
                V partEntit = realmQuery3.d();
                partEntit.h();
                realm6.c();
                realm6.n.commitTransaction();
             } catch (Throwable throwable3) {
                try {
                   throw throwable3;
                } finally {
                  RealmUtils.closeFinally(realm6, throwable3);
                }
             }
             RealmUtils.closeFinally(realm6, null);
             return ResultHolder.INSTANCE;
          }
      }
   }

}
