package ru.hh.shared.core.utils.android

import android.content.Intent
import ru.hh.shared.core.ui.framework.application.HHApp

/**
 * Starts the app anew from its launcher screen in a new task and ends the current process.
 */
object AppRestarter {

    fun restart() {
        val app = HHApp.getInstance()
        HHApp.getLaunchIntent()?.let { intent ->
            app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        Runtime.getRuntime().exit(0)
    }
}
