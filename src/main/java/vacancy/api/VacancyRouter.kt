/*
 * Routes from a small vacancy to its details, an auth request, a response or a form screen, and
 * streams hidden vacancy and hidden employer events.
 */
package vacancy.api

import vacancy.events.HiddenVacancyEvent
import vacancy.events.HiddenEmployerEvent
import io.reactivex.Observable
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.feature.vacancy_info.domain.info.VacancyActionSource
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

interface VacancyRouter {

    fun openVacancyDetails(
        smallVacancy: SmallVacancy,
        source: VacancyActionSource,
        hhtmLabel: HhtmLabel
    )

    fun openVacancyAuthRequest(
        smallVacancy: SmallVacancy,
        source: VacancyActionSource,
        hhtmLabel: HhtmLabel,
        vacancyAuthRequestFormName: String
    )

    /**
     * The response and form routes take the same parameters as the auth request route, including
     * the form name.
     */
    fun openVacancyResponse(
        smallVacancy: SmallVacancy,
        source: VacancyActionSource,
        hhtmLabel: HhtmLabel,
        vacancyAuthRequestFormName: String
    )

    fun openVacancyForm(
        smallVacancy: SmallVacancy,
        source: VacancyActionSource,
        hhtmLabel: HhtmLabel,
        vacancyAuthRequestFormName: String
    )

    /**
     * Despite its name, this stream carries hidden vacancy events.
     */
    fun observeVacancyUpdates(): Observable<HiddenVacancyEvent>

    /**
     * This stream carries hidden employer events, not general vacancy events.
     */
    fun observeVacancyEvents(): Observable<HiddenEmployerEvent>
}
