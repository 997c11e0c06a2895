package ru.hh.shared.core.remote_config

/**
 * What the remote config needs from the app: the key its settings are stored under.
 */
interface RemoteConfigDeps {
    fun getRemoteConfigValue(): String
}
