/*
 * Reports the activity's foreground state to an optional listener. onStart passes true and onStop
 * passes false, each after the base call and a debug log line. Without a listener, only logging
 * happens.
 */
package splash.activity

import android.annotation.SuppressLint
import lifecycle.ActivityState
import logging.Logger2

@SuppressLint("CustomSplashScreen")
class ActivityStatePlugin(
    private val listener: ((Boolean) -> Unit)? = null,
) : ActivityState {

    override fun onStart() {
        super.onStart()
        Logger2.tag(TAG).debug("Returning to foreground…")
        listener?.invoke(true)
    }

    override fun onStop() {
        super.onStop()
        Logger2.tag(TAG).debug("Moving to background…")
        listener?.invoke(false)
    }

    private companion object {
        const val TAG = "ActivityStatePlugin"
    }

}
