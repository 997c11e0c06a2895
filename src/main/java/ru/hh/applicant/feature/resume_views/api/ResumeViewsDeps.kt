package ru.hh.applicant.feature.resume_views.api

/**
 * What the resume views feature asks of the app: the vacancies and page of an employer who viewed
 * the resume, the support, and a screen opened for a result.
 */
interface ResumeViewsDeps {

    fun openCompanyVacancies(companyId: String)

    fun openSupport()

    fun openForResult(requestCode: Int)

    fun openEmployer(companyId: String, employerName: String)
}
