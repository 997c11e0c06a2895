package area

import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.network.model.area.AreaNetwork

object AreaNetworkMapper {

    /**
     * No area, or one without an id, is sent as none.
     */
    fun toNetwork(value: Area?): AreaNetwork? =
        value?.takeIf { it.id.isNotEmpty() }?.let { AreaNetwork(id = it.id, name = it.name) }
}
