package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import chat.ChatEvent
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.shared.core.dictionaries.domain.model.VacancyType
import ru.hh.shared.core.model.op.OperationType
import to.VacancyResult
import vacancydata.FavoriteRequest
import vacancydata.PendingAction
import vacancydata.PendingFavoriteChange
import vacancydata.PendingVacancyHide
import vacancydata.VacancyLoadData
import vacancydata.VacancyLoadResult

/**
 * A state of the vacancy screen's feature, with the changes its reducer makes. A change that needs the loaded
 * vacancy leaves the other states as they are.
 */
sealed class NorleTecState {

    /** The vacancy starts loading; an action kept so far stays. */
    fun refresh(): NorleTecState = NorleTecLoadingState(pendingAction())

    /** The vacancy [result] is loaded; an action kept while it loaded stays until it is handled. */
    fun retry(result: VacancyResult): NorleTecState = NorleTecSuccessState(result, pendingAction())

    fun showError(error: Throwable): NorleTecState = NorleTecErrorState(error)

    /** Back to the start, as before the first load. */
    fun clear(): NorleTecState = IdleNorleTecState

    fun setMarker(action: PendingAction): NorleTecState = when (this) {
        is NorleTecSuccessState -> copy(pendingAction = action)
        is NorleTecLoadingState -> copy(pendingAction = action)
        is IdleNorleTecState, is NorleTecErrorState -> this
    }

    fun clean(): NorleTecState = when (this) {
        is NorleTecSuccessState -> copy(pendingAction = null)
        is NorleTecLoadingState -> copy(pendingAction = null)
        is IdleNorleTecState, is NorleTecErrorState -> this
    }

    fun resumeSaved(): NorleTecState = clean()

    /** The change kept while the vacancy loaded (a favorites change, a hidden vacancy) is applied to it. */
    fun reload(): NorleTecState = when (val action = pendingAction()) {
        is PendingFavoriteChange -> clean().set(action.request)
        is PendingVacancyHide -> clean().block(action.data)
        else -> this
    }

    /** The vacancy, or the recommended vacancy the request names, is in the favorites or not, as asked. */
    fun set(request: FavoriteRequest): NorleTecState {
        val isFavorite = request.operation == OperationType.ADD
        return changeVacancies(request.vacancyId) { it.copy(isFavorite = isFavorite) }
    }

    /** The recommended vacancy the hide names is hidden. */
    fun block(data: VacancyLoadData): NorleTecState {
        val id = (data.vacancyLoadResult as? VacancyLoadResult.WithId)?.id ?: return this
        return changeRecommended(id) { it.copy(isHidden = true) }
    }

    fun index(page: Int): NorleTecState = success { copy(similarVacanciesPage = page) }

    fun jump(page: Int): NorleTecState = success { copy(similarVacanciesPage = page, isRecommendedVacanciesLoading = false) }

    fun flag(isLoading: Boolean): NorleTecState = success { copy(isRecommendedVacanciesLoading = isLoading) }

    /** The responses to the vacancy start loading. */
    fun reset(): NorleTecState = success { copy(isNegotiationsLoading = true) }

    /** The vacancy with its responses, loaded again. */
    fun update(result: VacancyResult): NorleTecState = success { copy(vacancyResult = result, isNegotiationsLoading = false) }

    /** A recommended vacancy changed: it is replaced by [vacancy]. */
    fun setState(vacancy: FullVacancy): NorleTecState = changeRecommended(vacancy.summary) { vacancy.smallVacancy }

    /** The vacancy's type is now the one with the id [typeId]. */
    fun text(typeId: String): NorleTecState {
        val id = vacancyId() ?: return this
        return changeVacancies(id) { it.copy(type = VacancyType(typeId, it.type?.takeIf { type -> type.id == typeId }?.name.orEmpty())) }
    }

    fun transform(effect: ReducerTransformEffect): NorleTecState = effect.transform(this)

    /** The vacancy's video is hidden. */
    fun dismiss(): NorleTecState = success { copy(isVideoHidden = true) }

    fun setNull(): NorleTecState = success { copy(isVideoHidden = false) }

    /** The applicant left the chat [chatId] of the vacancy. */
    fun quitChat(chatId: String): NorleTecState {
        val id = vacancyId() ?: return this
        return changeVacancies(id) { vacancy -> vacancy.copy(chats = vacancy.chats.filterNot { it.id == chatId }) }
    }

    /** The applicant left a chat of a recommended vacancy. */
    fun quitChatFailed(event: ChatEvent): NorleTecState {
        val id = event.vacancyId ?: return this
        return changeRecommended(id) { vacancy -> vacancy.copy(chats = vacancy.chats.filterNot { it.id == event.chatId }) }
    }

    private fun pendingAction(): PendingAction? = when (this) {
        is NorleTecSuccessState -> pendingAction
        is NorleTecLoadingState -> pendingAction
        is IdleNorleTecState, is NorleTecErrorState -> null
    }

    private fun vacancyId(): String? = (this as? NorleTecSuccessState)?.vacancyResult?.vacancy?.summary

    private fun success(change: NorleTecSuccessState.() -> NorleTecSuccessState): NorleTecState =
        if (this is NorleTecSuccessState) change() else this

    /** Changes the vacancy, or its recommended vacancy, whose id is [id]. */
    private fun changeVacancies(id: String, change: (SmallVacancy) -> SmallVacancy): NorleTecState = success {
        val vacancy = vacancyResult.vacancy
        if (vacancy.summary == id) {
            copy(vacancyResult = vacancyResult.copy(vacancy = vacancy.copy(smallVacancy = change(vacancy.smallVacancy))))
        } else {
            changeRecommended(id, change) as NorleTecSuccessState
        }
    }

    private fun changeRecommended(id: String, change: (SmallVacancy) -> SmallVacancy): NorleTecState = success {
        val vacancy = vacancyResult.vacancy
        val recommended = vacancy.recommendedVacancies?.map { if (it.id == id) change(it) else it }
        copy(vacancyResult = vacancyResult.copy(vacancy = vacancy.copy(recommendedVacancies = recommended)))
    }
}
