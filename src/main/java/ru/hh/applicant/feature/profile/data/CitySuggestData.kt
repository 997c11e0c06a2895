package ru.hh.applicant.feature.profile.data

import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData

/** A city the city suggest offers, by its area id and name. */
@Parcelize
internal data class CitySuggestData(
    override val id: String,
    override val text: String,
) : SuggestData
