package ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select

import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData

/**
 * Compose treats instances as stable, so equal items can skip recomposition.
 */
@Immutable
@Parcelize
data class SimpleSelectData(
    override val id: String,
    override val value: String
) : SelectItemData
