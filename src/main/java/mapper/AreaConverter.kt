package mapper

import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.network.model.area.AreaNetwork
import ru.hh.shared.core.utils.kotlin.converter.Converter

/**
 * An area without a name keeps its id and an empty name.
 */
object AreaConverter : Converter<AreaNetwork, Area> {
    override fun convert(item: AreaNetwork): Area = Area(id = item.id, name = item.name.orEmpty())
}
