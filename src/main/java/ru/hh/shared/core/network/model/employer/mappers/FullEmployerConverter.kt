/*
 * Turns the server's employer into the app's Employer, failing with ConvertException when id or
 * name is missing and filling other gaps with defaults.
 */
package ru.hh.shared.core.network.model.employer.mappers

import employer.Employer
import employer.EmployerStatus
import ru.hh.shared.core.network.model.employer.FullEmployerNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.InjectConstructor

/**
 * The server's employer as its page shows it: an employer with open vacancies is active.
 */
@InjectConstructor
class FullEmployerConverter : Converter<FullEmployerNetwork, Employer> {
    override fun convert(item: FullEmployerNetwork): Employer {
        // A missing count is read as 0, so such an employer gets NotActiveStatus; e.g. 3 open
        // vacancies give ActiveStatus.
        val openVacancies = item.openVacancies ?: 0
        // The logo prefers the medium size, then original, then small; a blank site URL becomes
        // null, and the trusted, complaint and blacklisted flags are false unless the server says
        // true.
        return Employer(
            id = item.id ?: throw ConvertException("'id' must not be null"),
            name = item.name ?: throw ConvertException("'name' must not be null"),
            vacanciesUrl = item.vacanciesUrl.orEmpty(),
            status = if (openVacancies > 0) EmployerStatus.ActiveStatus else EmployerStatus.NotActiveStatus,
            description = item.description.orEmpty(),
            siteUrl = item.siteUrl?.takeIf { it.isNotBlank() },
            address = item.area?.name,
            type = item.type,
            logoUrl = item.logoUrls?.let { it.medium ?: it.original ?: it.small },
            openVacancies = openVacancies,
            isTrusted = item.trusted == true,
            hasComplaint = item.complaintAboutEmployer?.exists == true,
            isBlacklisted = item.blacklisted == true,
            alternateUrl = item.alternateUrl,
        )
    }
}
