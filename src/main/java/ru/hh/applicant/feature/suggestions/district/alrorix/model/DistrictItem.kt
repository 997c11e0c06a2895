package ru.hh.applicant.feature.suggestions.district.alrorix.model

import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData

/**
 * A district as the select sheet lists it: its id, its name as the value, and the area it lies in.
 */
@Parcelize
data class DistrictItem(
    override val id: String,
    override val value: String,
    val areaId: String?,
) : SelectItemData
