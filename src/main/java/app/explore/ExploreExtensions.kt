package app.explore

import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.prefs.AppPrefs
import app.prefs.SettingsPrefs

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

/*
 * The explore tab's small helpers, under the names ExploreFragment calls them by.
 */

/** Runs the job in the fragment's lifecycle scope on the given dispatcher. */
fun ExploreFragment.delayedLaunch(context: CoroutineContext, job: suspend () -> Unit) {
    // The job is cancelled with the lifecycle scope once the fragment is destroyed.
    lifecycleScope.launch(context) { job() }
}

/** Hands each value to onNext on the main thread until the fragment's lifecycle ends. */
fun <T> Observable<T>.subscribeAndClear(owner: Fragment, onNext: (T) -> Unit) {
    // AutoDispose disposes at the event matching the one subscribed in, e.g. subscribed in onStart
    // means disposed in onStop. No error handler is given here.
    observeOn(AndroidSchedulers.mainThread())
        .`as`(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(owner)))
        .subscribe { onNext(it) }
}

/** As subscribeAndClear, with the source read on the IO scheduler. */
fun <T> Observable<T>.subscribeOnIoAndClear(owner: Fragment, onNext: (T) -> Unit) =
    subscribeOn(Schedulers.io()).subscribeAndClear(owner, onNext)

/** The latest values of both, as a pair, each time either changes. */
fun <A, B> combine(first: Observable<A>, second: Observable<B>): Observable<Pair<A, B>> =
    Observable.combineLatest(first, second, BiFunction { a: A, b: B -> Pair(a, b) })

fun setOnClickListener(view: View, onClick: () -> Unit) = view.setOnClickListener { onClick() }

fun View.visible(visible: Boolean) {
    // false makes the view GONE, so it gives up its space too.
    isVisible = visible
}

/** Fades the view to alpha over duration ms. */
fun View.animate(alpha: Float, duration: Long) {
    // Starts from the view's present alpha, not from 0 or 1.
    animate().alpha(alpha).setDuration(duration).start()
}

/** The upgrade banner is hidden for a premium user. */
fun AppPrefs.shouldHideBanner(): Boolean = isPremium()

/** The premium flags (bought, bought with the art pack) the banner follows (guess from their use). */
val AppPrefs.instructionSubscribe: Observable<Boolean>
    get() = isUpgraded.asObservable()

val AppPrefs.answerFormatSubscribe: Observable<Boolean>
    get() = isUpgradedArtwork.asObservable()

/** The theme setting: the tools are drawn again when it changes. */
val SettingsPrefs.data: Observable<Int>
    get() = themeMode.asObservable()
