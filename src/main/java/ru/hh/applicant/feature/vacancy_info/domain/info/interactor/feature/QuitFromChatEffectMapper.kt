/*
 * Maps a quit-from-chat wish onto the loaded vacancy. It emits one effect when the event's vacancy
 * is this one or one of its recommended vacancies, and emits nothing otherwise.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import io.reactivex.Observable
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.QuitChatEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.QuitRecommendedChatEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.QuitFromChatWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState

internal class QuitFromChatEffectMapper(
    private val wish: QuitFromChatWish
) : (NorleTecSuccessState) -> Observable<out NorleTecEffect> {

    override fun invoke(successState: NorleTecSuccessState): Observable<out NorleTecEffect> {
        val fullVacancy = successState.vacancyResult.vacancy
        // A null recommendedVacancies list becomes an empty list, so the second branch cannot
        // match.
        val similarIds = fullVacancy.recommendedVacancies?.map { it.id }.orEmpty()

        val quitChatEvent = wish.quitChatEvent
        return when {
            // This branch is checked first, so an id that equals summary and also appears among
            // the recommended ids gives QuitChatEffect with only the chat id. A match on a
            // recommended id alone passes the whole event.
            fullVacancy.summary == quitChatEvent.vacancyId -> Observable.just(QuitChatEffect(quitChatEvent.chatId))
            quitChatEvent.vacancyId in similarIds -> Observable.just(QuitRecommendedChatEffect(quitChatEvent))
            else -> Observable.empty()
        }
    }
}
