package pushhandler

import android.os.Bundle

/**
 * Handles a push message the device received.
 */
interface PushHandler {
    fun handle(messageBundle: Bundle)
}
