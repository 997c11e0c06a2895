/*
 * Turns the server's location status string into UserGeoConfig; Toothpick can create the converter
 * with no arguments.
 */
package ru.hh.shared.core.remote_config.model.user_geo.converter

import ru.hh.shared.core.remote_config.model.user_geo.UserGeoStatus
import ru.hh.shared.core.remote_config.model.user_geo.network.UserGeoConfigNetwork
import toothpick.InjectConstructor
import usergeo.UserGeoConfig

/**
 * An unknown or missing status is off.
 */
@InjectConstructor
class UserGeoConfigConverter {
    /**
     * "enabled" gives ENABLED; null, "Enabled" or any other text gives DISABLED.
     */
    fun convert(item: UserGeoConfigNetwork) = UserGeoConfig(UserGeoStatus.fromValue(item.status))
}
