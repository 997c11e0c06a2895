/*
 * Bundles the click callbacks for metro lines and stations. Each callback receives the clicked
 * item and a Boolean flag.
 */
package ui.chooseMetro

import ru.hh.shared.core.dictionaries.domain.model.metro.MetroCityLine
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroCityStation

data class ChooseMetroAndLineClickListeners(
    val onMetroLineClick: (MetroCityLine, Boolean) -> Unit,
    val onMetroStationClick: (MetroCityStation, Boolean) -> Unit,
)
