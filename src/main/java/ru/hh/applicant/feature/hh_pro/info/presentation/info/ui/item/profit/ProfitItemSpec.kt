package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.profit

import androidx.compose.runtime.Immutable

/**
 * One profit of the tariff in the HH Pro info list: its title and the line under it.
 */
@Immutable
internal data class ProfitItemSpec(
    val title: String,
    val subtitle: String?,
)
