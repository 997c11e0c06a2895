/*
 * Builds the effect that opens or creates a negotiation for the loaded vacancy. It combines fields
 * of the full vacancy with the question, actor label and hidden-response flag fixed at
 * construction. Each call returns exactly one effect, not a stream.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond
import ru.hh.applicant.core.model.vacancy.VacancyQuickQuestion
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenOrCreateNegotiationEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState

internal class SendResumeEffectMapper(
    private val question: String?,
    private val actor: NorleTecActor,
    private val hiddenResponse: Boolean
) : (NorleTecSuccessState) -> NorleTecEffect {

    override fun invoke(successState: NorleTecSuccessState): NorleTecEffect {
        // Every field read below comes from the success state passed to this call, so the same
        // mapper reflects whichever vacancy is loaded at that time.
        val fullVacancy = successState.vacancyResult.vacancy
        // A null question leaves the quick question null, and any non-null text is wrapped as
        // given.
        val vacancyQuestion = question?.let { VacancyQuickQuestion(it) }
        // Positional arguments must follow the VacancyDataForRespond parameter order, and only the
        // last two are named. The actor's hhtmLabel is passed with its context set to
        // HhtmContext.VACANCY.
        val vacancyDataForRespond = VacancyDataForRespond(
            fullVacancy.summary,
            fullVacancy.vacancyType,
            fullVacancy.title,
            fullVacancy.companyName,
            actor.hhtmLabel.copy(context = HhtmContext.VACANCY),
            false,
            vacancyQuestion,
            fullVacancy.alternateUrl,
            fullVacancy.displayName,
            fullVacancy.immediateRedirectVacancyId,
            fullVacancy.immediateRedirectUrl,
            requestDataModel = fullVacancy.smallVacancy.requestDataModel,
            hiddenResponse = hiddenResponse
        )
        return OpenOrCreateNegotiationEffect(vacancyDataForRespond)
    }
}
