package ru.hh.applicant.feature.vacancy_info.domain.negotiation.interactor

import io.reactivex.Single
import ru.hh.applicant.feature.negotiation.core.network.repository.NegotiationRepository
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.model.chat.ChatInfo
import to.VacancyResult
import toothpick.InjectConstructor

/**
 * The applicant's responses to the shown vacancy: whether it was responded to and the chats the responses have.
 */
@InjectConstructor
class NegotiationListInteractor(
    private val negotiationRepository: NegotiationRepository,
    private val authInteractor: AuthInteractor,
) {

    /**
     * The vacancy of [vacancyResult] with the responses the server holds for it; a guest has none. [ignoreStatus]
     * takes the vacancy as responded to whatever the list says (a response was just sent).
     */
    fun loadNegotiations(vacancyResult: VacancyResult, ignoreStatus: Boolean): Single<VacancyResult> {
        if (!authInteractor.isAuthorized()) return Single.just(vacancyResult)
        val vacancy = vacancyResult.vacancy
        return negotiationRepository.loadVacancyPage(vacancy.summary).map { page ->
            val chats = page.objects.mapNotNull { it.chatId }.map(::ChatInfo)
            val smallVacancy = vacancy.smallVacancy.copy(
                gotResponse = ignoreStatus || vacancy.smallVacancy.gotResponse || page.objects.isNotEmpty(),
                chats = (vacancy.smallVacancy.chats + chats).distinct(),
            )
            vacancyResult.copy(vacancy = vacancy.copy(smallVacancy = smallVacancy))
        }
    }
}
