package pushstrategy

import android.os.Bundle

/**
 * One kind of push message the app handles.
 */
interface PushHandlerStrategy {
    /**
     * Handles the message when it is of this strategy's kind; true when it was handled.
     */
    fun canHandle(messageBundle: Bundle): Boolean
}
