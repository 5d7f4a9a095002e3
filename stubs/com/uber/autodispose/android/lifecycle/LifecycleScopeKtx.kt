/*
 * Stand-in for AutoDispose's Kotlin extensions for androidx lifecycles
 * (com.uber.autodispose:autodispose-android-archcomponents-ktx 1.x), which the registry here doesn't serve: the
 * extension the app calls, handing on to the served autodispose-android-archcomponents.
 */
package com.uber.autodispose.android.lifecycle

import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.lifecycle.LifecycleScopeProvider

/** The scope of the owner's lifecycle: it ends at the event that matches the one it starts in. */
fun LifecycleOwner.scope(): LifecycleScopeProvider<*> = AndroidLifecycleScopeProvider.from(this)
