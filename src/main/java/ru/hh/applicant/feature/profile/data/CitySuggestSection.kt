package ru.hh.applicant.feature.profile.data

import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData

/** The city suggest's section title over the cities offered before anything is typed. */
@Parcelize
internal data class CitySuggestSection(
    override val id: String,
    override val text: String,
) : SuggestData
