package topic.sync;

import adapters.LambdaAdapter;

import app.chat.ChatGpt3Repository;
import app.chat.ConfigHolder;
import app.chat.MessageQueryKt;
import app.chat.MessageRepository;
import app.singletons.AppSingletons;

import callbacks.RxAction;

import handlers.IndexedCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jvm.Intrinsics;

import operators.DelayingObservable;
import operators.MappingObservable;
import operators.PeekingObservable;
import operators.ValueObservable;

import reactive.WorkScheduler;

import rxutil.RxChecks;

/**
 * Kind 0 deletes the given topics and their messages; kind 1 cancels calls after a one second
 * delay and then clears the status of unfinished conversation rows.
 */
public final class TopicObservable extends CancellableTask {

  public final Object repo;
  public final MessageQueryKt messageRepo;
  public final ConfigHolder partRepo;
  public final int kind2;

  public TopicObservable(MessageRepository topicRepo, MessageQueryKt messageRepo, ConfigHolder partRepo) {
    super(0);
    // kind2 picks the branch in createObservable; the base kind is always 0, so dispose clears the
    // subscription group.
    this.kind2 = 0;
    Intrinsics.f(topicRepo, "topicRepo");
    Intrinsics.f(messageRepo, "messageRepo");
    Intrinsics.f(partRepo, "partRepo");
    this.repo = topicRepo;
    this.messageRepo = messageRepo;
    this.partRepo = partRepo;
  }

  @Override
   public final PeekingObservable createObservable(Object p) {
      switch (this.kind2) {
          case 0: {
             List list = (List)p;
             Long now = System.currentTimeMillis();
             ValueObservable nowSource = new ValueObservable(now);
             // The topic step runs before the message step, since the message step looks up
             // messages by topic id.
             TopicMessageDeleter topicDeleter = new TopicMessageDeleter(this, list, 0);
             LambdaAdapter topicStep = new LambdaAdapter(17, topicDeleter);
             RxAction action = RxChecks.defaultAction;
             PeekingObservable topicsDeleted = new PeekingObservable(nowSource, topicStep, action);
             TopicMessageDeleter messageDeleter = new TopicMessageDeleter(this, list, 1);
             LambdaAdapter messageStep = new LambdaAdapter(18, messageDeleter);
             return new PeekingObservable(topicsDeleted, messageStep, action);
          }
          default: {
             Long now = System.currentTimeMillis();
             ValueObservable nowSource = new ValueObservable(now);
             TimeUnit unit = TimeUnit.SECONDS;
             WorkScheduler scheduler = AppSingletons.first;
             RxChecks.requireNonNull(unit, "unit is null");
             RxChecks.requireNonNull(scheduler, "scheduler is null");
             // Delays the start by one second on the first shared scheduler.
             DelayingObservable delayed = new DelayingObservable(nowSource, Math.max(0L, 1L), unit, scheduler);
             TopicStatusQuery cancelCalls = new TopicStatusQuery(this, 0);
             LambdaAdapter cancelStep = new LambdaAdapter(20, cancelCalls);
             RxAction action = RxChecks.defaultAction;
             PeekingObservable cancelled = new PeekingObservable(delayed, cancelStep, action);
             TopicStatusQuery messageQuery = new TopicStatusQuery(this, 1);
             LambdaAdapter messageStep = new LambdaAdapter(21, messageQuery);
             // Replaces the emitted value with the ids of messages whose conversation status is
             // null.
             MappingObservable messageIds = new MappingObservable(cancelled, messageStep, 1);
             IndexedCallback peekIds = new IndexedCallback(24);
             PeekingObservable peeked = new PeekingObservable(messageIds, peekIds, action);
             IndexedCallback checkIds = new IndexedCallback(25);
             // Checks the emitted ids, presumably skipping the delete when none are found.
             MappingObservable checked = new MappingObservable(peeked, checkIds, 0);
             TopicStatusQuery partDeleter = new TopicStatusQuery(this, 2);
             LambdaAdapter partStep = new LambdaAdapter(22, partDeleter);
             // The last step clears the status of conversation rows for each collected id.
             return new PeekingObservable(checked, partStep, action);
          }
      }
   }

  // Kind 0 tasks dispose their subscriptions directly and never reach this.
  @Override
  public void onDisposed() {
  }

   /**
    * Kind 1 expects a ChatGpt3Repository in repo; the status query casts it back.
    */
   public TopicObservable(ChatGpt3Repository openAiRepo, MessageQueryKt messageRepo, ConfigHolder partRepo) {
      super(0);
      this.kind2 = 1;
      Intrinsics.f(openAiRepo, "openAiRepo");
      Intrinsics.f(messageRepo, "messageRepo");
      Intrinsics.f(partRepo, "partRepo");
      this.repo = openAiRepo;
      this.messageRepo = messageRepo;
      this.partRepo = partRepo;
   }

}
