package app.splash

import app.util.NetworkUtil
import com.galnobex.openai.chatgpt.feature.splash.SplashActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits one second before any check, so the splash stays visible at least that long even when the
 * network is down.
 */
internal suspend fun splashLaunchCoroutine(activity: SplashActivity) {
    delay(1_000)
    // Without a network the dialog's callback relaunches this flow, and returning here skips the
    // billing subscription.
    if (!NetworkUtil.isNetworkAvailable(activity)) {
        activity.networkDialog.show(activity) {
            activity.launch()
        }
        return
    }
    // Subscribes to the billing check, disposed with the activity's lifecycle scope.
    activity.billingManager
        .loadSubscription
        .observeOn(AndroidSchedulers.mainThread())
        .`as`(AutoDispose.autoDisposable<Unit>(AndroidLifecycleScopeProvider.from(activity)))
        .subscribe { activity.gotoMain() }
}

/** The splash checks as a coroutine block, for the Java callers that launch them. */
class SplashLaunchCoroutine(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = splashLaunchCoroutine(activity)
}
