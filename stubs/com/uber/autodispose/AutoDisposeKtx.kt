/*
 * Stand-in for AutoDispose's Kotlin extensions (com.uber.autodispose:autodispose-ktx 1.x), which the registry here
 * doesn't serve: the extension the app calls, handing on to the served AutoDispose library.
 */
package com.uber.autodispose

import io.reactivex.Observable

/** The observable, disposed when the provider's scope ends. */
fun <T> Observable<T>.autoDisposable(provider: ScopeProvider): ObservableSubscribeProxy<T> =
    this.`as`(AutoDispose.autoDisposable(provider))
