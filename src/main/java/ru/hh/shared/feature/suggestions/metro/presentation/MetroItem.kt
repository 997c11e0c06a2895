package ru.hh.shared.feature.suggestions.metro.presentation

import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchItem
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroSearchType
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData

/**
 * A metro line or station as the metro sheet lists it; its id tells lines and stations apart, as
 * their ids may repeat.
 */
@Parcelize
data class MetroItem(
    val itemId: String,
    override val value: String,
    val hexColor: String,
    val type: MetroSearchType,
) : SelectItemData {

    override val id: String
        get() = selectId(type, itemId)

    fun toSearchItem(): MetroSearchItem = MetroSearchItem(itemId, value, hexColor, type)

    companion object {
        fun selectId(type: MetroSearchType, itemId: String): String = "${type.name}:$itemId"
    }
}
