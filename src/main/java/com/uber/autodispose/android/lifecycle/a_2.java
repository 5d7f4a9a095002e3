/*
 * Builds a lookup table from each Lifecycle.Event ordinal to a case number, 1 for ON_CREATE
 * through 6 for ON_DESTROY, for switching over lifecycle events. Any event given no number, such
 * as ON_ANY, keeps the value 0.
 */
package com.uber.autodispose.android.lifecycle;

import androidx.lifecycle.Lifecycle;

public abstract class a_2 {
  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

  static {
    // Each entry has its own try, so if an event constant is missing at run time only its slot
    // stays 0 and class loading does not fail.
    try {
      $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_START.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_STOP.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
  }
}
