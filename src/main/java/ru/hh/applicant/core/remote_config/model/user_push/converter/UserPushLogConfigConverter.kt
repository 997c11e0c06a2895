/*
 * Converts the raw push log settings into UserPushLogConfig, using the default period when none
 * arrives.
 */
package ru.hh.applicant.core.remote_config.model.user_push.converter

import ru.hh.applicant.core.remote_config.model.user_push.UserPushLogConfig
import ru.hh.applicant.core.remote_config.model.user_push.UserPushLogStatus
import ru.hh.applicant.core.remote_config.model.user_push.network.UserPushLogConfigNetwork
import toothpick.InjectConstructor

@InjectConstructor
class UserPushLogConfigConverter {
    fun fromNetwork(item: UserPushLogConfigNetwork): UserPushLogConfig {
        // The status string, which may be null, goes unchanged to UserPushLogStatus.fromValue.
        return UserPushLogConfig(item.period ?: UserPushLogConfig.defaultPeriod, UserPushLogStatus.fromValue(item.status))
    }
}
