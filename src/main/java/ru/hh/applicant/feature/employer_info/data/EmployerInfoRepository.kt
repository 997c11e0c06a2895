package ru.hh.applicant.feature.employer_info.data

import employer.Employer
import io.reactivex.Single
import ru.hh.shared.core.network.model.employer.mappers.FullEmployerConverter
import toothpick.InjectConstructor

/**
 * The employer's page from the server, with whether the applicant complained about it when asked.
 */
@InjectConstructor
class EmployerInfoRepository(
    private val api: EmployerApi,
    private val converter: FullEmployerConverter,
) {

    fun getEmployerInfo(employerId: String, withComplaintAboutEmployer: Boolean): Single<Employer> =
        Single.defer { api.getEmployer(employerId, withComplaintAboutEmployer) }.map(converter::convert)
}
