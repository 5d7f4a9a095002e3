package app.splash

import C2.NetworkUtil
import com.galnobex.openai.chatgpt.feature.splash.SplashActivity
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
        activity.networkDialog.E(activity) {
            activity.launch()
        }
        return
    }
    // Subscribes to the billing check, disposed with the activity's lifecycle scope.
    activity.billingManager
        .loadSubscription
        .i(K6.b_2.a())
        .d(
            r6.c_2(
                y0.a_2.f(activity.f()).k as S6.a_2,
                R6.d_2(l6.a_2(5) { activity.gotoMain() })
            )
        )
}
