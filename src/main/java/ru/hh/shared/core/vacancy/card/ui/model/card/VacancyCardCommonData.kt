package ru.hh.shared.core.vacancy.card.ui.model.card

import ru.hh.shared.core.dictionaries.domain.model.VacancyType
import ru.hh.shared.core.model.vacancy.Employer

/**
 * What a vacancy card and its actions share: the vacancy's id and type, and its employer.
 */
data class VacancyCardCommonData(
    val vacancyId: String,
    val type: VacancyType?,
    val employer: Employer,
)
