/*
 * Converts a metro station into a search item tagged STATION, copying its id, name and hex colour
 * unchanged.
 */
package metro

import ru.hh.shared.core.dictionaries.domain.model.metro.MetroCityStation
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchItem
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchType

fun MetroCityStation.toSearchItem(): MetroSearchItem = MetroSearchItem(
    id = id,
    name = name,
    hexColor = hexColor,
    type = MetroSearchType.STATION,
)
