package ru.hh.shared.feature.suggestions.metro.facade.model

import java.io.Serializable
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchItem

/**
 * What the metro suggest opens with: the code its result comes back under, the city whose metro it
 * lists, the stations and lines already picked, and the screen's analytics context, if any.
 */
data class ChooseMetroAndLineParams(
    val requestCode: Int,
    val cityId: String,
    val selectedStations: List<MetroSearchItem>,
    val hhtmContext: BaseHhtmContext? = null,
) : Serializable
