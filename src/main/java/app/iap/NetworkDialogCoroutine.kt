package app.iap

import com.galnobex.openai.chatgpt.feature.iap.IapActivity
import kotlinx.coroutines.delay

// Waits briefly, then shows the network dialog on the given activity.
suspend fun networkDialogCoroutine(iapActivity: IapActivity) {
    // The 500 ms wait runs on the caller's coroutine, so cancelling that scope before it ends
    // means the dialog never shows.
    delay(500)
    // The callback passed here calls GoRetry, so the dialog's retry action re-runs the activity's
    // retry path.
    iapActivity.networkDialog.show(iapActivity) {
        iapActivity.GoRetry()
    }
}
