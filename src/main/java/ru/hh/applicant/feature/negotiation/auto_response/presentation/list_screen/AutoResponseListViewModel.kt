package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import autoresponse.AutoResponseDeps
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.forward
import io.reactivex.Observable
import ru.hh.android.R
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseListAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature
import ru.hh.applicant.feature.negotiation.auto_response.presentation.bs_about_auto_response.AboutAutoResponseDialogScreen
import ru.hh.applicant.feature.negotiation.auto_response.presentation.bs_about_auto_response.AboutAutoResponseMainButtonParams
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.AutoResponseFiltersScreen
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.model.FiltersParams
import ru.hh.shared.core.mvvm.viewmodel.UiStateViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAction
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAppearance
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * The auto response list: the feature's state as the list, the resume chosen and the button as the feature's
 * actions, the filters on the feature's stack, the info button the about sheet; a rule turned on shows the success
 * alert, a failed change a snackbar (a failed filters change with its retry).
 */
class AutoResponseListViewModel internal constructor(
    private val schedulers: SchedulersProvider,
    private val deps: AutoResponseDeps,
    private val feature: AutoResponseFeature,
    private val uiConverter: AutoResponseListUiConverter,
    private val navContainer: StackNavContainer,
    private val analytics: AutoResponseListAnalytics,
) : UiStateViewModel<SnackbarEffect, ViewState>() {

    override val currentUiState: ViewState get() = uiConverter.convert(feature.state)

    override val uiStateObservable: Observable<ViewState> =
        Observable.wrap(feature).map(uiConverter::convert).distinctUntilChanged().observeOn(schedulers.mainScheduler())

    override fun onFirstAttach() {
        super.onFirstAttach()
        Observable.wrap(feature.news)
            .observeOn(schedulers.mainScheduler())
            .subscribe(::processNews)
            .disposeOnCleared()
    }

    private fun processNews(news: AutoResponseFeature.News) {
        when (news) {
            is AutoResponseFeature.News.RulesSavedNews -> if (news.isEnabled) {
                navContainer.forward(AutoResponseSuccessAlertScreen(autoResponseId = news.rulesId))
            } else {
                showSnackbar(R.string.auto_response_list_turned_off)
            }
            is AutoResponseFeature.News.EnableChangedNews -> showSnackbar(R.string.auto_response_list_change_error)
            is AutoResponseFeature.News.ShowRetryErrorForApplyingFilters -> showSnackbar(
                R.string.auto_response_list_filters_error,
                SnackbarAction(TextRes.fromRes(R.string.auto_response_list_retry), payload = news),
            )
        }
    }

    /** Turns the rule on for the chosen resume (creating it when there is none), or off. */
    fun onButtonClick() = feature.accept(AutoResponseFeature.Action.Reset())

    fun onResumeCheckedChanged(resumeId: String, checked: Boolean) =
        feature.accept(AutoResponseFeature.Action.ToggleResume(resumeId, checked))

    /** The responses the rule sent are in the negotiations tab. */
    fun onNegotiationsClick(isInvites: Boolean) = deps.openHome()

    fun onFiltersClick() {
        val autoResponse = feature.state.autoResponse
        navContainer.forward(
            AutoResponseFiltersScreen(
                FiltersParams(
                    autoResponseId = autoResponse?.id,
                    // The list knows no area of its own: the filters start from their chosen districts' area.
                    defaultAreaId = "",
                    autoResponseEnabled = autoResponse?.isEnabled,
                )
            )
        )
    }

    fun onFiltersShown() {
        val autoResponse = feature.state.autoResponse ?: return
        analytics.sendFiltersShown(autoResponse.resumeId, autoResponse.id)
    }

    fun onReloadClick() = feature.accept(AutoResponseFeature.Action.SetEnabled(deps.isAuthorized()))

    internal fun onRetryApplyingFiltersClick(news: AutoResponseFeature.News.ShowRetryErrorForApplyingFilters) =
        feature.accept(AutoResponseFeature.Action.SetFilters(news.filters))

    /** What the auto response is and does, in a sheet over the list. */
    fun onInfoClick() = deps.showBottomSheet(AboutAutoResponseDialogScreen(AboutAutoResponseMainButtonParams.None))

    private fun showSnackbar(textId: Int, action: SnackbarAction? = null) =
        SnackbarEffect.ShowSnackbar(SnackbarAppearance(SnackbarSpec(TextRes.fromRes(textId), action = action))).publish()
}
