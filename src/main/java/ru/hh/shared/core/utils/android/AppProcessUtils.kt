package ru.hh.shared.core.utils.android

import android.app.Application
import android.os.Build
import java.io.File
import ru.hh.shared.core.ui.framework.application.HHApp

/**
 * Which of the app's processes this code runs in.
 */
object AppProcessUtils {

    /**
     * True in any process but the main one (whose name is the package name), such as the
     * processes of push or analytics services.
     */
    fun isSecondaryProcess(): Boolean = currentProcessName() != HHApp.getInstance().packageName

    private fun currentProcessName(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            File("/proc/self/cmdline").readText().trimEnd('\u0000')
        }
}
