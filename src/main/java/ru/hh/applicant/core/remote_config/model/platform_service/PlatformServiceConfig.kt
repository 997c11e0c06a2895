package ru.hh.applicant.core.remote_config.model.platform_service

/**
 * Whether the app may use the platform's services (push, location, sign-in), as the server sets it.
 */
class PlatformServiceConfig(private val enabled: Boolean) {

    fun isEnabled(): Boolean = enabled

    companion object {
        /**
         * Without a setting from the server the platform services stay in use.
         */
        val default = PlatformServiceConfig(enabled = true)
    }
}
