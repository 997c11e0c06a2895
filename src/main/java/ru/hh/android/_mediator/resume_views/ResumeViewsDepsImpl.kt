/*
 * Turns each resume-views request into a navigation command on the root navigation dispatcher,
 * except the support request, which goes to the tech support dispatcher. Opening a company's
 * vacancies builds a search first: an employer-only search state becomes a company-mode search,
 * and it is wrapped with the company-vacancies hhtm label before navigating to the search results.
 */
package ru.hh.android._mediator.resume_views

import app.resume.period.SearchParams
import ru.hh.android._mediator.help.TechSupportDispatcher
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.creator.SearchCreator
import ru.hh.applicant.feature.resume_views.api.ResumeViewsDeps

import toothpick.InjectConstructor

@InjectConstructor
class ResumeViewsDepsImpl(
    private val searchCreator: SearchCreator,
    private val techSupportDispatcher: TechSupportDispatcher,
    private val rootNavigationDispatcher: RootNavigationDispatcher
) : ResumeViewsDeps {

    override fun openCompanyVacancies(companyId: String) {
        // Only the employer id is set, so every other search field keeps its default value.
        val state = SearchState(
            employerId = companyId
        )
        val search = searchCreator.createSearch(state, SearchMode.COMPANY, true)
        val searchParams = SearchParams(search, HhtmLabelConst.companyVacanciesLabel())
        rootNavigationDispatcher.navigateTo(VacancySection.VacancyActions.SearchResultsAction(searchParams))
    }

    override fun openSupport() {
        techSupportDispatcher.openTechSupport()
    }

    override fun openForResult(requestCode: Int) {
        rootNavigationDispatcher.navigateForResult(requestCode)
    }

    override fun openEmployer(companyId: String, employerName: String) {
        rootNavigationDispatcher.navigateTo(
            VacancySection.VacancyActions.Employer(companyId, employerName)
        )
    }
}
