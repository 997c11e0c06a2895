package ru.hh.applicant.core.remote_config.model.user_push

/**
 * The push log settings: how often the log is sent, in seconds, and whether it is.
 */
data class UserPushLogConfig(
    val period: Long,
    val logStatus: UserPushLogStatus,
) {
    companion object {
        const val defaultPeriod: Long = 24 * 60 * 60L

        val default = UserPushLogConfig(defaultPeriod, UserPushLogStatus.DISABLED)
    }
}
