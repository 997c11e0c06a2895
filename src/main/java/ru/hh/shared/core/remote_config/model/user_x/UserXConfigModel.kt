package ru.hh.shared.core.remote_config.model.user_x

/**
 * Whether the UserX session analytics runs.
 */
data class UserXConfigModel(val isEnabled: Boolean) {
    companion object {
        val default = UserXConfigModel(isEnabled = false)
    }
}
