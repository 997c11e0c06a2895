package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import io.reactivex.Observable
import retrofit2.HttpException
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.feature.vacancy_info.domain.info.VacancyActionSource
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ActionEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.EmptyEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.FavoriteAuth
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideEmployerEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyVideoWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.PairEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.QuitFromChatWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerTransformEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ReducerUpdateEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.SingleValueEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.TwoValueEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ValueRequestEffect
import to.VacancyActionDialog
import to.VacancyResult
import vacancydata.FavoriteRequest

// The effects the vacancy screen's actor makes from the loaded vacancy, and how it turns its loads' results and
// errors into effects.

private const val HTTP_UNAUTHORIZED = 401
private const val HTTP_FORBIDDEN = 403

internal fun updateSimilarVacancyEffect(vacancy: FullVacancy): (NorleTecSuccessState) -> NorleTecEffect =
    UpdateSimilarVacancyEffectMapper(vacancy)

internal fun shareVacancyEffect(): (NorleTecSuccessState) -> NorleTecEffect = ShareVacancyEffectMapper

internal fun showHideVacancyDialogEffect(): (NorleTecSuccessState) -> NorleTecEffect = ShowVacancyDialogEffectMapper

internal fun showNorleTecActionsScreenEffect(): (NorleTecSuccessState) -> NorleTecEffect = ShowActionsScreenEffectMapper

internal fun hideVacancyVideoEffect(wish: HideVacancyVideoWish): (NorleTecSuccessState) -> Observable<out NorleTecEffect> =
    HideVideoEffectMapper(wish)

internal fun quitFromChatEffect(wish: QuitFromChatWish): (NorleTecSuccessState) -> Observable<out NorleTecEffect> =
    QuitFromChatEffectMapper(wish)

/** The vacancy's chats open, when it has any. */
internal fun openChatEffect(): (NorleTecSuccessState) -> Observable<out NorleTecEffect> =
    EffectObservableMapper { state -> state.vacancyResult.vacancy.chats.takeIf { it.isNotEmpty() }?.let(::SingleValueEffect) }

/** The dialog that hides the vacancy. */
internal fun hideVacancyWishEffect(): (NorleTecSuccessState) -> NorleTecEffect =
    { state -> HideVacancyEffect(VacancyActionDialog(state.vacancyResult.vacancy.smallVacancy, VacancyActionSource.VACANCY)) }

/** The dialog that hides the vacancy's employer. */
internal fun hideEmployerEffect(): (NorleTecSuccessState) -> NorleTecEffect =
    { state -> HideEmployerEffect(VacancyActionDialog(state.vacancyResult.vacancy.smallVacancy, VacancyActionSource.VACANCY)) }

/** The employer's page, for the employer id and the vacancy id. */
internal fun openEmployerInfoEffect(): (NorleTecSuccessState) -> NorleTecEffect =
    { state -> PairEffect(state.vacancyResult.vacancy.employer.id.orEmpty(), state.vacancyResult.vacancy.summary) }

/** The vacancy's address on the map, with the vacancy's name; nothing when it has no address. */
internal fun openAddressInfoEffect(): (NorleTecSuccessState) -> NorleTecEffect = { state ->
    val vacancy = state.vacancyResult.vacancy
    vacancy.address?.let { TwoValueEffect(vacancy.displayName, it) } ?: EmptyEffect
}

/** All the vacancies similar to this one, by its id. */
internal fun openAllSimilarVacanciesEffect(): (NorleTecSuccessState) -> NorleTecEffect =
    { state -> ActionEffect(state.vacancyResult.vacancy.summary) }

/** All the vacancies recommended beside this one, by its id. */
internal fun openAllRecommendedVacanciesEffect(): (NorleTecSuccessState) -> NorleTecEffect =
    { state -> ValueRequestEffect(state.vacancyResult.vacancy.summary) }

/** A failed load shows its error in place of the vacancy. */
internal val defaultEffectsErrorMapper: (Throwable) -> NorleTecEffect = ErrorEffectMapper

/** The vacancy with its responses. */
internal fun loadNegotiationsListMapper(): (VacancyResult) -> NorleTecEffect = ::ReducerUpdateEffect

/** The responses failed to load: the vacancy stays as it was loaded. */
internal val loadNegotiationsListErrorMapper: (Throwable) -> NorleTecEffect = {
    ReducerTransformEffect { state -> if (state is NorleTecSuccessState) state.copy(isNegotiationsLoading = false) else state }
}

/** The recommended vacancies the user has already opened are marked read. */
internal fun markSimilarVacancyAsReadMapper(base: VacancyResult): (List<String>) -> VacancyResult = { readIds ->
    val recommended = base.vacancy.recommendedVacancies?.map { if (it.id in readIds) it.copy(hasRead = true) else it }
    base.copy(vacancy = base.vacancy.copy(recommendedVacancies = recommended))
}

/** A favorites change refused for a guest waits for sign-in; another failure is shown. */
internal fun changeVacancyFavoriteGloballyMapper(request: FavoriteRequest): (Throwable) -> NorleTecEffect = { error ->
    val code = (error as? HttpException)?.code()
    if (code == HTTP_UNAUTHORIZED || code == HTTP_FORBIDDEN) FavoriteAuth(request) else SingleValueEffect(error)
}

/** The page [page] of similar vacancies, loaded after one was hidden, takes the place of the shown ones. */
internal fun hideVacancyEffect(page: Int): (FoundVacancyListResult) -> NorleTecEffect = { found ->
    ReducerTransformEffect { state ->
        if (state is NorleTecSuccessState) {
            val result = state.vacancyResult
            state.copy(
                vacancyResult = result.copy(vacancy = result.vacancy.copy(recommendedVacancies = found.items), pagesCount = found.pageCount),
                similarVacanciesPage = page,
                isRecommendedVacanciesLoading = false,
            )
        } else {
            state
        }
    }
}
