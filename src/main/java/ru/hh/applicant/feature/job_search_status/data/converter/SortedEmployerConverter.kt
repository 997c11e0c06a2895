/*
 * Turns one server employer entry into a SortedEmployer, where only the employer id is required.
 */
package ru.hh.applicant.feature.job_search_status.data.converter

import gartatra.SortedEmployer
import ru.hh.applicant.feature.job_search_status.data.remote.model.SortedEmployerNetwork
import ru.hh.shared.core.model.employer.LogoUrls
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

@InjectConstructor
class SortedEmployerConverter {
    /**
     * A null employer_id throws ConvertException. A null name, vacancy name, vacancy id or resume
     * id becomes an empty string, and null logos become a default LogoUrls.
     */
    fun convert(item: SortedEmployerNetwork): SortedEmployer = SortedEmployer(
        employerId = item.employerId ?: throw ConvertException("'employer_id' must not be null"),
        logoUrls = item.logoUrls ?: LogoUrls(),
        employerName = item.employerName.orEmpty(),
        vacancyName = item.vacancyName.orEmpty(),
        vacancyId = item.vacancyId.orEmpty(),
        resumeId = item.resumeId.orEmpty(),
    )
}
