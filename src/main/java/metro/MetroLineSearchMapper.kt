/*
 * Converts a metro line into a search item tagged LINE, copying its id, name and hex colour
 * unchanged.
 */
package metro

import ru.hh.shared.core.dictionaries.domain.model.metro.MetroCityLine
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchItem
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchType

fun MetroCityLine.toSearchItem(): MetroSearchItem = MetroSearchItem(
    id = id,
    name = name,
    hexColor = hexColor,
    type = MetroSearchType.LINE,
)
