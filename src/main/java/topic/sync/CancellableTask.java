package topic.sync;

import adapters.LambdaAdapter;

import android.os.Looper;

import app.player.DispatchRunnable;
import app.singletons.AppSingletons;

import consumers.RxConsumer;

import disposables.DisposableGroup;
import disposables.DisposableResource;

import errors.ErrorUtils;

import functions.Function0;

import handlers.IndexedCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import jvm.Intrinsics;

import mainthread.LooperScheduler;
import mainthread.MainThread;

import observers.ConsumerObserver;

import operators.ObserveOnObservable;
import operators.PeekingObservable;
import operators.SubscribeOnObservable;

import reactive.ObservableBase;
import reactive.WorkScheduler;

import rxutil.RxChecks;

/**
 * Kind 1 keeps a once-only disposed flag; every other kind keeps a group of subscriptions.
 */
public abstract class CancellableTask implements DisposableResource {

  public final Object state;
  public final int kind;

  public CancellableTask(int kind) {
    this.kind = kind;
    switch (kind) {
       case 1:
          this.state = new AtomicBoolean();
          return;
      default:
          this.state = new DisposableGroup(0);
          return;
      }
  }

  /**
   * Work runs on the second shared scheduler and results arrive on the main thread; onComplete
   * runs when the stream completes.
   */
  public void subscribe(Object arg, Function0 onComplete) {
    Intrinsics.f(onComplete, "onComplete");
    PeekingObservable observable = createObservable(arg);
    WorkScheduler bgScheduler = AppSingletons.second;
    RxChecks.requireNonNull(bgScheduler, "scheduler is null");
    SubscribeOnObservable flowableWithScheduler = new SubscribeOnObservable(observable, bgScheduler);
    LooperScheduler mainScheduler = MainThread.scheduler();
    int bufferSize = ObservableBase.bufferSize;
    // The observe-on buffer size must be positive.
    RxChecks.requirePositive(bufferSize, "bufferSize");

    ObserveOnObservable flowableWithScheduler2 = new ObserveOnObservable(
            flowableWithScheduler,
            mainScheduler,
            bufferSize
    );
    LambdaAdapter completion = new LambdaAdapter(19, onComplete);
    RxConsumer consumer = RxChecks.defaultConsumer;
    ObservableBase plus = new PeekingObservable(flowableWithScheduler2, consumer, completion);

    IndexedCallback callback = new IndexedCallback(23);
    ConsumerObserver emptyConsumer = new ConsumerObserver(callback);
    // The observer joins the group so that dispose cancels it.
    plus.subscribe(emptyConsumer);
    ((DisposableGroup)this.state).add(emptyConsumer);
  }

  @Override
  public final void dispose() {
    switch (this.kind) {
       case 0:
          ((DisposableGroup)this.state).dispose();
          return;
      default:
          // compareAndSet makes onDisposed run at most once, even when several threads dispose.
          if (((AtomicBoolean)this.state).compareAndSet(false, true)) {
             Looper dispatchThread;
             Looper mainThread;
             try {
                dispatchThread = Looper.myLooper();
                mainThread = Looper.getMainLooper();
             } catch (Exception e) {
                throw ErrorUtils.wrap(e);
             }
             // onDisposed always runs on the main thread, at once when already there and posted
             // otherwise.
             if (dispatchThread == mainThread) {
                onDisposed();
             } else {
                MainThread.scheduler().schedule(new DispatchRunnable(16, this));
             }
          }
          return;
   }
  }

  public abstract void onDisposed();

  public abstract PeekingObservable createObservable(Object arg);

}
