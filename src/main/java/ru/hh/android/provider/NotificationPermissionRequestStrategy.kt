/*
 * Chooses when to ask for notification permission: ON_START when BuildInfo from the app scope
 * enables it, otherwise ON_HOME.
 */
package ru.hh.android.provider

import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import ru.hh.android.new_di.DI

enum class NotificationPermissionRequestStrategy {
    ON_HOME,
    ON_START;

    companion object {
        /**
         * BuildInfo is resolved on each call, so DI.openAppScope must already have run.
         */
        fun resolve() = if (DI.getAppScope().getInstance(BuildInfo::class.java).isOnStartRequestEnabled())
            ON_START
        else
            ON_HOME
    }
}
