/*
 * Builds the work for CancellableTask.subscribe from one of two setups, fixed by the constructor
 * used and stored in kind2. The MessageRepository setup takes a list of topic ids and, on a single
 * timestamp emission, deletes Message rows with those ids, then the SyncedEntity rows in those
 * topics and their Conversation rows. The ChatGpt3Repository setup ignores its argument and, one
 * second later, flags the repository cancelled, finds messages with a loading part and passes that
 * list through a peek and a filter to the part step. Both pass kind 0 to the base, so
 * subscriptions sit in a CompositeDisposable.
 */
package topic.sync;

import adapters.LambdaAdapter;

import app.chat.ChatGpt3Repository;
import app.chat.ConfigHolder;
import app.chat.MessageQueryKt;
import app.chat.MessageRepository;
import handlers.IndexedCallback;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class TopicObservable extends CancellableTask {

  /**
   * Holds a MessageRepository for kind2 0 or a ChatGpt3Repository for kind2 1; the step classes
   * cast it to the type their branch expects.
   */
  public final Object repo;
  public final MessageQueryKt messageRepo;
  public final ConfigHolder partRepo;
  public final int kind2;

  public TopicObservable(MessageRepository topicRepo, MessageQueryKt messageRepo, ConfigHolder partRepo) {
    super(0);
    this.kind2 = 0;
    Intrinsics.checkNotNullParameter(topicRepo, "topicRepo");
    Intrinsics.checkNotNullParameter(messageRepo, "messageRepo");
    Intrinsics.checkNotNullParameter(partRepo, "partRepo");
    this.repo = topicRepo;
    this.messageRepo = messageRepo;
    this.partRepo = partRepo;
  }

  @Override
   public final Flowable createObservable(Object p) {
      switch (this.kind2) {
          case 0: {
             List list = (List)p;
             // The timestamp only triggers the two doOnNext steps; neither deleter reads it.
             Long now = System.currentTimeMillis();
             Flowable nowSource = Flowable.just(now);
             // Branch 0 runs before branch 1, since doOnNext steps run in chain order for the one
             // item.
             TopicMessageDeleter topicDeleter = new TopicMessageDeleter(this, list, 0);
             LambdaAdapter topicStep = new LambdaAdapter(17, topicDeleter);
             Flowable topicsDeleted = nowSource.doOnNext(topicStep);
             TopicMessageDeleter messageDeleter = new TopicMessageDeleter(this, list, 1);
             LambdaAdapter messageStep = new LambdaAdapter(18, messageDeleter);
             return topicsDeleted.doOnNext(messageStep);
          }
          default: {
             Long now = System.currentTimeMillis();
             Flowable nowSource = Flowable.just(now);
             TimeUnit unit = TimeUnit.SECONDS;
             Scheduler scheduler = Schedulers.computation();
             // Math.max keeps the delay at no less than zero; here it is always one second.
             Flowable delayed = nowSource.delay(Math.max(0L, 1L), unit, scheduler);
             TopicStatusQuery cancelCalls = new TopicStatusQuery(this, 0);
             LambdaAdapter cancelStep = new LambdaAdapter(20, cancelCalls);
             Flowable cancelled = delayed.doOnNext(cancelStep);
             TopicStatusQuery messageQuery = new TopicStatusQuery(this, 1);
             LambdaAdapter messageStep = new LambdaAdapter(21, messageQuery);
             // Replaces the emitted value with the ids of messages whose conversation status is
             // loading.
             Flowable messageIds = cancelled.map(messageStep);
             IndexedCallback peekIds = new IndexedCallback(24);
             Flowable peeked = messageIds.doOnNext(peekIds);
             IndexedCallback checkIds = new IndexedCallback(25);
             Flowable checked = peeked.filter(checkIds);
             // The part step receives only lists that pass the filter.
             TopicStatusQuery partDeleter = new TopicStatusQuery(this, 2);
             LambdaAdapter partStep = new LambdaAdapter(22, partDeleter);
             return checked.doOnNext(partStep);
          }
      }
   }

  // Kind 0 tasks dispose their subscriptions directly and never reach this.
  @Override
  public void onDisposed() {
  }

   public TopicObservable(ChatGpt3Repository openAiRepo, MessageQueryKt messageRepo, ConfigHolder partRepo) {
      super(0);
      this.kind2 = 1;
      Intrinsics.checkNotNullParameter(openAiRepo, "openAiRepo");
      Intrinsics.checkNotNullParameter(messageRepo, "messageRepo");
      Intrinsics.checkNotNullParameter(partRepo, "partRepo");
      this.repo = openAiRepo;
      this.messageRepo = messageRepo;
      this.partRepo = partRepo;
   }

}
