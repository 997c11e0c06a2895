package usergeo

import ru.hh.shared.core.remote_config.model.user_geo.UserGeoStatus

/**
 * Whether the vacancy search sends the user's location.
 */
data class UserGeoConfig(val userGeoStatus: UserGeoStatus) {
    companion object {
        val default = UserGeoConfig(UserGeoStatus.DISABLED)
    }
}
