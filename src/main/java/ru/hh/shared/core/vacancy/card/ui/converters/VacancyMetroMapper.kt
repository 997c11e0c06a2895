package ru.hh.shared.core.vacancy.card.ui.converters

import android.graphics.Color
import ru.hh.shared.core.model.address.Metro
import ru.hh.shared.core.vacancy.card.ui.model.employer.MetroUiModel
import toothpick.InjectConstructor

/**
 * The metro stations a vacancy card shows: each station once, with its line's colour when it can
 * be read.
 */
@InjectConstructor
class VacancyMetroMapper {

    /**
     * [areaId] and [cityName] name the vacancy's area; the stations are those of its address.
     */
    fun map(stations: List<Metro>, areaId: String, cityName: String): List<MetroUiModel> =
        stations.distinctBy { it.name }.map { MetroUiModel(it.name, it.color?.let(::parseColor)) }

    private fun parseColor(color: String): Int? =
        runCatching { Color.parseColor(if (color.startsWith("#")) color else "#$color") }.getOrNull()
}
