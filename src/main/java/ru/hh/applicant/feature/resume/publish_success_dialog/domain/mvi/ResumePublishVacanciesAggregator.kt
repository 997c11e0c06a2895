/*
 * Puts the dialog's two features behind one store. Their states combine into one aggregated state,
 * news comes from the edit feature alone, and each Action of the screen becomes a wish of the
 * feature it concerns. The pagination feature gets only reloads, and every salary action goes to
 * the edit feature. findVacancy reads the pagination feature's current state directly, not the
 * combined stream.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.domain.mvi

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import publishstate.ResumePublishAggregatedState
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.shared.core.mvi.BaseAggregator
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationWish
import toothpick.InjectConstructor

/**
 * Joins the suitable vacancies' pages and the salary card of the dialog after a resume's
 * publication: one state of both, the salary card's news, and the dialog's actions handed to the
 * feature they concern.
 */
@InjectConstructor
class ResumePublishVacanciesAggregator(
    private val paginationFeature: ResumePublishVacanciesPaginationFeature,
    private val editFeature: ResumePublishEditFeature,
) : BaseAggregator<ResumePublishVacanciesAggregator.Action, ResumePublishAggregatedState, ResumePublishEditFeature.News>() {

    /**
     * Actions the screen sends; accept maps each one to exactly one feature's wish.
     */
    sealed interface Action {
        data object Reload : Action
        data class CurrencySelected(val currencyCode: String) : Action
        data object SalaryInputClick : Action
        data class SalaryAmountChanged(val salaryAmount: String) : Action
        data object SalaryFocused : Action
    }

    /**
     * combineLatest emits nothing until both features have emitted a state, then pairs each new
     * state of either feature with the other's latest.
     */
    override val stateObservable: Observable<ResumePublishAggregatedState> = Observable.combineLatest(
        paginationFeature.wrap(),
        editFeature.wrap(),
        BiFunction { vacancies: PaginationState<SmallVacancy, String, Unit>, edit: ResumePublishEditFeature.State ->
            ResumePublishAggregatedState(vacancies, edit)
        },
    )

    /**
     * The pagination feature's news is not passed on.
     */
    override val newsObservable: Observable<ResumePublishEditFeature.News> = editFeature.newsObservable()

    override fun accept(wish: Action) {
        when (wish) {
            Action.Reload -> paginationFeature.accept(PaginationWish.Reload())
            is Action.CurrencySelected -> editFeature.accept(ResumePublishEditFeature.Wish.SelectCurrency(wish.currencyCode))
            // A click on the salary input asks the edit feature to save, not to focus; focusing
            // has its own action.
            Action.SalaryInputClick -> editFeature.accept(ResumePublishEditFeature.Wish.Save)
            is Action.SalaryAmountChanged -> editFeature.accept(ResumePublishEditFeature.Wish.ChangeAmount(wish.salaryAmount))
            Action.SalaryFocused -> editFeature.accept(ResumePublishEditFeature.Wish.Focus)
        }
    }

    /** The loaded vacancy of [vacancyId], if the pages hold it. */
    fun findVacancy(vacancyId: String): SmallVacancy? =
        (paginationFeature.state as? PaginationState.LoadableValue)?.items?.firstOrNull { it.id == vacancyId }
}
