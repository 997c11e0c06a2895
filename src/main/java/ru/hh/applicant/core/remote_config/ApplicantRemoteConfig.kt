package ru.hh.applicant.core.remote_config

import app.autoresponse.AutoResponseConfig
import ru.hh.applicant.core.remote_config.model.platform_service.PlatformServiceConfig
import ru.hh.applicant.core.remote_config.model.user_push.UserPushLogConfig

/**
 * The applicant app's remote settings, as the server last sent them (ApplicantRemoteConfigImpl).
 */
interface ApplicantRemoteConfig {

    /**
     * Whether links that reach the app through an install referrer are opened.
     */
    val isDeferredDeepLinkEnabled: Boolean

    val userPushLogConfig: UserPushLogConfig

    /**
     * Whether the platform services may be used; read anew on each call.
     */
    fun getPlatformServiceConfig(): PlatformServiceConfig

    /**
     * Search queries the search screen offers before the user types.
     */
    fun getSuggestions(): List<String>

    fun autoResponseConfig(): AutoResponseConfig
}
