/*
 * Turns a paginated employers search into the list's UI state and handles the screen's clicks. A
 * pagination feature fetches pages through EmployersListApi, starting with a reload as soon as it
 * is bootstrapped. The converter maps the feature's state to EmployersListUiState. UI events
 * become pagination wishes or navigation calls.
 */
package ru.hh.applicant.feature.employers_list.presentation

import com.badoo.mvicore.feature.beta.TrampolineFeatureScheduler
import employer.Employer
import extras.PaginationExtras
import io.reactivex.Observable
import kotlin.reflect.KFunction
import rootactions.RootAction
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.ui.employers_card.EmployerCardModel
import ru.hh.applicant.feature.employers_list.facade.EmployersListApi
import ru.hh.applicant.feature.employers_list.presentation.model.EmployersListParams
import ru.hh.applicant.feature.employers_list.presentation.model.mapping.EmployersListUiConverter
import ru.hh.shared.core.mvi_pagination.PageData
import ru.hh.shared.core.mvi_pagination.mvi.BasePaginationFeature
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationWish
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor
import uistate.EmployersListUiState
import viewmodel.MviViewModel

/**
 * The employers the params ask for, page by page from the server, as the list's UI state; a card
 * opens the employer's page.
 */
@InjectConstructor
internal class EmployersListViewModel(
    override val schedulers: SchedulersProvider,
    private val params: EmployersListParams,
    private val api: EmployersListApi,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    converter: EmployersListUiConverter,
) : MviViewModel<EmployersListUiState, PaginationState<Employer, PaginationExtras, Unit>>() {

    /**
     * Each fetch asks the api for the requested page number and repacks that page into PageData;
     * employers are keyed by id.
     */
    override val feature = BasePaginationFeature<Employer, PaginationExtras, Unit>(
        fetcher = { fetch ->
            api.getEmployers(params, fetch.page).map { PageData(it.items, it.page, it.pages, it.found, it.perPage) }
        },
        schedulers = schedulers,
        keyMapper = { it.id },
        featureScheduler = TrampolineFeatureScheduler,
        bootstrapper = { Observable.just(reload()) },
    )

    override val uiStateConverter: KFunction<EmployersListUiState> = converter::toUiState

    fun onEmployerClick(card: EmployerCardModel, position: Int) {
        rootNavigationDispatcher.navigate(VacancySection.VacancyActions.Employer(card.id, card.name))
    }

    /**
     * The fragment calls this from the last card and from the page error's retry button.
     */
    fun onLoadNextPage() = accept(PaginationWish.LoadNextPage<Employer, PaginationExtras>())

    /**
     * Sends the same reload wish the bootstrapper sent at start.
     */
    fun onReload() = accept(reload())

    fun onSupportClick() = rootNavigationDispatcher.navigate(RootAction.Help)

    /**
     * The reload carries onlyWithVacancies from the params in its PaginationExtras.
     */
    private fun reload() = PaginationWish.Reload<Employer, PaginationExtras>(PaginationExtras(params.onlyWithVacancies))

    override fun onCleared() {
        super.onCleared()
        // Disposes the feature after the base cleanup, so it does no more work for a cleared view
        // model.
        feature.dispose()
    }
}
