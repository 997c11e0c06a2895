package startup

import android.content.Context
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import logging.ErrorLogger

/**
 * The app-wide set-up that runs once at start, after DI. Nothing in it needs the context yet.
 */
class StartupTasks(context: Context) {

    fun run() {
        installRxErrorHandler()
    }

    /**
     * An error that reaches no subscriber (it came after a chain was disposed, or from a second
     * source of a finished chain) is logged as caught; RxJava's default would end the process.
     */
    private fun installRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { error ->
            val cause = if (error is UndeliverableException) error.cause ?: error else error
            ErrorLogger.logError(cause, "onUndeliverableError", TAG)
        }
    }

    private companion object {
        const val TAG = "StartupTasks"
    }
}
