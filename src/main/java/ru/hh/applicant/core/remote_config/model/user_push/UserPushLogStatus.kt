package ru.hh.applicant.core.remote_config.model.user_push

/**
 * Whether the app sends the log of the pushes it got.
 */
enum class UserPushLogStatus(val value: String) {
    ENABLED("enabled"),
    DISABLED("disabled");

    companion object {
        /**
         * An unknown or missing value turns the log off.
         */
        fun fromValue(value: String?): UserPushLogStatus = values().firstOrNull { it.value == value } ?: DISABLED
    }
}
