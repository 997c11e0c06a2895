package ru.hh.shared.core.remote_config.model.user_x.converter

import ru.hh.shared.core.remote_config.model.user_x.UserXConfigModel
import ru.hh.shared.core.remote_config.model.user_x.network.UserXConfigNetwork

/**
 * A setting the server leaves out is off.
 */
class UserXConfigConverter {
    fun convert(item: UserXConfigNetwork) = UserXConfigModel(isEnabled = item.isEnabled ?: false)
}
