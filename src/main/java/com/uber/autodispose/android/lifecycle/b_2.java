/*
 * Works out the lifecycle event that matches the lifecycle's current position and pushes it into
 * the shared stream of a c_2. It then passes that event through the shared resolver and joins the
 * result with the c_2 stream into the S6.a_2 that a() returns.
 */
package com.uber.autodispose.android.lifecycle;

import S3.j_2;

import U6.p;
import U6.s_2;

import Z6.d_2;
import Z6.e_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.v_2;

import com.google.firebase.storage.i_2;

public final class b_2 {

  /**
   * One resolver instance is shared by every b_2.
   */
  public static final i_2 c = new i_2(1);
  public final c_2 b;
  public final i_2 a;

  public b_2(v_2 lifecycle) {
    i_2 defaultResolver = c;
    b = new c_2(lifecycle);
    a = defaultResolver;
  }

  public final S6.a_2 a() {
    c_2 eventObservable = b;

    // Map the current lifecycle state to the event that led to it
    int option = eventObservable.j.d.ordinal();
    // Worked mapping of the ordinal: 1 gives ON_CREATE, 2 gives ON_START, 3 or 4 give ON_RESUME,
    // and 0 or anything above 4 gives ON_DESTROY.
    Lifecycle.Event defaultAction = option != 1
        ? option != 2 ? option != 3 && option != 4 ? Lifecycle.Event.ON_DESTROY : Lifecycle.Event.ON_RESUME : Lifecycle.Event.ON_START
        : Lifecycle.Event.ON_CREATE;

    d7.b_2 events = eventObservable.k;
    events.c(defaultAction);
    Object current = events.j.get();
    e_2 complete = e_2.COMPLETE;
    j_2 ordering = null;
    // A value read back that is the COMPLETE marker or a d_2 instance counts as no event, and that
    // case ends in the exception below.
    Lifecycle.Event peekedLastEvent = (Lifecycle.Event) (current == complete || current instanceof d_2 ? null : current);
    i_2 connector = this.a;
    if (peekedLastEvent == null) {
      throw new t6.b_2("Lifecycle hasn't started!");
    }

    Object next;
    try {
      next = connector.apply(peekedLastEvent);
    } catch (Exception exception) {
      if (exception instanceof t6.a_2) {
        throw (t6.a_2) exception;
      }
      return new S6.a_2(1, exception);
    }

    // Lifecycle.Event is an enum and therefore Comparable, so this branch runs whenever the
    // resolver returned a non-null value.
    if (next instanceof Comparable) {
      ordering = t6.d_2.a;
    }
    t6.c_2 connectedEvents = ordering != null
        ? new t6.c_2(ordering, (Lifecycle.Event) next)
        : new t6.c_2((Lifecycle.Event) next);

    p currentSource = new p(eventObservable, 1);
    s_2 scoped = new s_2(currentSource, connectedEvents, 1);
    return new S6.a_2(2, scoped);
  }
}
