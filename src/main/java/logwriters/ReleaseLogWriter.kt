package logwriters

import android.util.Log
import io.sentry.Sentry
import logging.LogWriter

/**
 * The log of a release build: errors go to the crash reports of the Sentry project that [dsn]
 * names, and the lines before them as breadcrumbs. With an empty DSN, Sentry stays off.
 */
class ReleaseLogWriter(dsn: String) : LogWriter {

    init {
        Sentry.init { options -> options.dsn = dsn }
    }

    override fun write(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (throwable != null) {
            Sentry.captureException(throwable)
        } else if (priority >= Log.INFO) {
            Sentry.addBreadcrumb("$tag: $message")
        }
    }
}
