/*
 * Copies a relocation type's id and name into its network form.
 */
package relocation.mapper

import ru.hh.shared.core.model.relocation.RelocationType
import ru.hh.shared.core.network.model.resume.relocation.RelocationTypeNetwork

object RelocationTypeMapper {

    fun toNetwork(value: RelocationType): RelocationTypeNetwork {
        return RelocationTypeNetwork(value.id, value.name)
    }
}
