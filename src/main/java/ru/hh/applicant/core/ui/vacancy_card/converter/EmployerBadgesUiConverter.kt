package ru.hh.applicant.core.ui.vacancy_card.converter

import ru.hh.shared.core.model.employer.EmployerBadgeType
import ru.hh.shared.core.model.employer.SmallEmployer
import ru.hh.shared.core.vacancy.employer_badge.EmployerBadgesUiModel
import toothpick.InjectConstructor

/**
 * The badges shown after the employer's name: trusted, then IT accreditation.
 */
@InjectConstructor
class EmployerBadgesUiConverter {

    fun convert(employer: SmallEmployer): List<EmployerBadgesUiModel> = listOfNotNull(
        EmployerBadgesUiModel.TRUSTED.takeIf { employer.isTrusted },
        EmployerBadgesUiModel.IT_ACCREDITATION.takeIf {
            employer.accreditedItEmployer || employer.badges.any { it.type == EmployerBadgeType.IT_ACCREDITATION }
        },
    )
}
