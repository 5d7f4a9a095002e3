package app.util

import timber.log.Timber

/**
 * The app's debug log line: Timber.d.
 */
object AudioLogger {

    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }
}
