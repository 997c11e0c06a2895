/*
 * Stateless mapper that wraps a VacancyResult, unchanged, in a new RetryEffect on each call.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import to.VacancyResult
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.RetryEffect

internal object ReloadingAfterAuthMapper : (VacancyResult) -> RetryEffect {
    override fun invoke(result: VacancyResult): RetryEffect {
        return RetryEffect(result)
    }
}
