/*
 * Turns a lifecycle into an event source. Each subscriber gets its own
 * LifecycleEventsObservable$ArchLifecycleObserver, which shares this instance's k stream. That
 * observer is registered on the lifecycle only when the subscription happens on the main thread;
 * otherwise the subscriber receives an error.
 */
package com.uber.autodispose.android.lifecycle;

import I6.e_2;

import android.os.Looper;

import androidx.lifecycle.v_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class c_2 extends I6.c_2 {

  /**
   * One stream per instance, shared with every observer that j() creates and written to by
   * b_2.a().
   */
  public final d7.b_2 k = new d7.b_2();
  public final v_2 j;

  public c_2(v_2 j) {
    this.j = j;
  }

  @Override
  public final void j(e_2 observer) {
    v_2 owner = this.j;

    LifecycleEventsObservable$ArchLifecycleObserver archObserver = new LifecycleEventsObservable$ArchLifecycleObserver(owner, observer, this.k);

    observer.b(archObserver);

    Looper targetLooper;
    Looper mainLooper;
    try {
      targetLooper = Looper.myLooper();
      mainLooper = Looper.getMainLooper();
    } catch (Exception ex) {
      throw Z6.c_2.a(ex);
    }

    // Lifecycle observers may only be added on the main thread
    if (targetLooper == mainLooper) {
      owner.a(archObserver);
      // If the observer's flag is already set when registration returns, the observer is removed
      // again immediately.
      if (((AtomicBoolean) archObserver.k).get()) {
        owner.f(archObserver);
      }

    } else {
      observer.onError(new IllegalStateException("Lifecycles can only be bound to on the main thread!"));
    }
  }
}
