package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import android.net.Uri
import app.working.conditions.VacancyEmployerInfo
import ru.hh.applicant.core.model.vacancy.FullVacancy
import toothpick.InjectConstructor

/**
 * The vacancy's employer as its screen shows it: id, name, trust, blacklisting, logo (the original size), badges and
 * IT accreditation. The vacancy's model carries no living-in-company, data resale or employer status data, so those
 * stay off.
 */
@InjectConstructor
class VacancyEmployerConverter {

    fun convert(vacancy: FullVacancy): VacancyEmployerInfo {
        val employer = vacancy.employer
        return VacancyEmployerInfo(
            id = employer.id.orEmpty(),
            name = employer.name,
            trusted = employer.isTrusted,
            blacklisted = employer.isBlacklisted,
            companyLogoUri = Uri.parse(employer.logoUrls?.original.orEmpty()),
            badges = employer.badges,
            accreditedItEmployer = employer.accreditedItEmployer,
            liveInCompanyAvailable = false,
            isPersonalDataResale = false,
            employerStatus = null,
        )
    }
}
