/*
 * Converts a domain relocation to its network model by mapping its type and its areas; any area
 * that the area mapper turns into null is dropped.
 */
package relocation.mapper

import area.AreaNetworkMapper
import ru.hh.shared.core.model.relocation.Relocation
import ru.hh.shared.core.network.model.resume.relocation.RelocationNetwork

object RelocationMapper {

    fun toNetwork(value: Relocation): RelocationNetwork {
        return RelocationNetwork(
            RelocationTypeMapper.toNetwork(value.type),
            value.areaList.mapNotNull { AreaNetworkMapper.toNetwork(it) }
        )
    }
}
