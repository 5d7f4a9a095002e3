package app.util

import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

/**
 * The app-wide RxJava error handler: RxJavaPlugins.getErrorHandler / setErrorHandler.
 */
object AppHooks {

    /**
     * Setting null restores RxJava's default handling of undeliverable errors.
     */
    var handler: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(value) = RxJavaPlugins.setErrorHandler(value)
}
