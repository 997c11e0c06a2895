package ru.hh.shared.core.remote_config

/**
 * What the remote config needs from the app: the key its settings are stored under.
 */
interface RemoteConfigDeps {
    fun getRemoteConfigValue(): String

    /**
     * The variant of the app that settings may be given for apart (as in "key_applicant_by"); null
     * for the main app.
     */
    val appVariant: String?
}
