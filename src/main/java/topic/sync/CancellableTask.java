/*
 * Base for a disposable task whose state depends on kind: kind 1 keeps a one-shot flag, and any
 * other kind keeps a CompositeDisposable that gathers subscriptions. Subclasses supply the
 * Flowable through createObservable and the kind 1 teardown through onDisposed. subscribe runs the
 * Flowable on the computation scheduler, delivers on the main thread and registers the
 * subscription, so dispose cancels all of them at once.
 */
package topic.sync;

import adapters.LambdaAdapter;

import android.os.Looper;

import handlers.IndexedCallback;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class CancellableTask implements Disposable {

  public final Object state;
  public final int kind;

  public CancellableTask(int kind) {
    this.kind = kind;
    switch (kind) {
       case 1:
          this.state = new AtomicBoolean();
          return;
      default:
          this.state = new CompositeDisposable();
          return;
      }
  }

  /**
   * Needs a kind other than 1, since the state is cast to CompositeDisposable. Items are ignored;
   * only completion runs onComplete, on the main thread, and errors go to the IndexedCallback.
   * After dispose, CompositeDisposable disposes any newly added subscription at once.
   */
  public void subscribe(Object arg, Function0 onComplete) {
    Intrinsics.checkNotNullParameter(onComplete, "onComplete");
    Flowable observable = createObservable(arg);
    Scheduler bgScheduler = Schedulers.computation();
    Flowable flowableWithScheduler = observable.subscribeOn(bgScheduler);
    Scheduler mainScheduler = AndroidSchedulers.mainThread();
    int bufferSize = Flowable.bufferSize();

    Flowable flowableWithScheduler2 = flowableWithScheduler.observeOn(
            mainScheduler,
            false,
            bufferSize
    );
    LambdaAdapter completion = new LambdaAdapter(19, onComplete);
    Consumer consumer = Functions.emptyConsumer();
    Flowable plus = flowableWithScheduler2.doOnComplete(completion);

    IndexedCallback callback = new IndexedCallback(23);
    Disposable emptyConsumer = plus.subscribe(consumer, callback);
    ((CompositeDisposable)this.state).add(emptyConsumer);
  }

  @Override
  public final void dispose() {
    switch (this.kind == 1 ? 1 : 0) {
       case 0:
          ((CompositeDisposable)this.state).dispose();
          return;
      default:
          // compareAndSet lets only the first dispose call run onDisposed, even when calls come
          // from several threads.
          if (((AtomicBoolean)this.state).compareAndSet(false, true)) {
             Looper dispatchThread;
             Looper mainThread;
             try {
                dispatchThread = Looper.myLooper();
                mainThread = Looper.getMainLooper();
             } catch (Exception e) {
                throw Exceptions.propagate(e);
             }
             // myLooper is null on threads without a looper, so those calls also post onDisposed
             // to the main thread.
             if (dispatchThread == mainThread) {
                onDisposed();
             } else {
                AndroidSchedulers.mainThread().scheduleDirect(this::onDisposed);
             }
          }
          return;
   }
  }

  @Override
  public final boolean isDisposed() {
    switch (this.kind == 1 ? 1 : 0) {
      case 0:
        return ((CompositeDisposable)this.state).isDisposed();
      default:
        return ((AtomicBoolean)this.state).get();
    }
  }

  public abstract void onDisposed();

  public abstract Flowable createObservable(Object arg);

}
