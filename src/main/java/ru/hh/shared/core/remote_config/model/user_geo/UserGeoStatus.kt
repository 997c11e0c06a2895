package ru.hh.shared.core.remote_config.model.user_geo

/**
 * Whether the vacancy search sends the user's location.
 */
enum class UserGeoStatus(val value: String) {
    ENABLED("enabled"),
    DISABLED("disabled");

    companion object {
        fun fromValue(value: String?): UserGeoStatus = entries.firstOrNull { it.value == value } ?: DISABLED
    }
}
