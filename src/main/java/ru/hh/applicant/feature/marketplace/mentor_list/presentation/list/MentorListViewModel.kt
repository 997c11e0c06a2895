/*
 * Drives the mentor list screen. It hands the aggregator's state and news streams to the MVI base
 * class, which maps each state through the converter into UI state. It also turns screen events
 * into pagination wishes, analytics calls, navigation and promo-code actions. Calls that open a
 * mentor read the search criteria from the aggregator's current state at the moment of the call.
 * Alert results are observed only from the first attach and are registered through
 * disposeOnCleared, and the aggregator is released when the view model is cleared.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.list

import alerts.SelectIds
import android.os.Build
import androidx.compose.runtime.Stable
import experiments.facade.isEnabled
import formatting.AddressFormatter
import io.reactivex.Observable
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationNews
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationWish
import ru.hh.applicant.feature.marketplace.mentor_list.facade.MentorListDeps
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.analytics.MentorListAnalytics
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.converter.MentorListUiConverter
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model.MentorListMessage
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model.MentorListUiState
import ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.list.BlackFridayScreen
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResult
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.design_system_theme.xml.context.ContextSource
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import ru.hh.shared.core.utils.android.copyToClipboard
import screens.NextScreen
import toggles.MentorFiltersV2Toggle
import toothpick.InjectConstructor

@Stable
@InjectConstructor
class MentorListViewModel(
    override val schedulers: SchedulersProvider,
    private val aggregator: MentorListAggregator,
    private val uiConverter: MentorListUiConverter,
    private val deps: MentorListDeps,
    private val router: AppRouter,
    private val analytics: MentorListAnalytics,
    private val params: MentorListParams,
    private val contextSource: ContextSource,
) : MviViewModel<MentorListMessage, MentorListUiState, MentorListAggregator.State, PaginationNews>() {
    /**
     * Both streams are taken once, during construction, from the injected aggregator.
     */
    override val featureStateObservable: Observable<MentorListAggregator.State> = aggregator.stateObservable()

    override val featureNewsObservable: Observable<PaginationNews> = aggregator.newsObservable()

    override val uiStateConverter: (MentorListAggregator.State) -> MentorListUiState = uiConverter::toUiState

    /**
     * Pagination news from the aggregator is ignored here.
     */
    override fun processNews(news: PaginationNews) = Unit

    /**
     * The screen is opened before the fixed promo code is applied to the aggregator.
     */
    fun openBlackFriday() {
        analytics.trackBlackFridayBannerShown()
        deps.openScreen(BlackFridayScreen())
        aggregator.applyPromocode("BLACK")
    }

    fun onScreenTrack() {
        analytics.trackBlackFridayBannerClicked()
    }

    fun openNextScreen() {
        analytics.trackMarketplaceFilterShown()
        // The toggle is checked on every call, so a change in its state takes effect at the next
        // navigation.
        val screen =
                if (MentorFiltersV2Toggle().isEnabled()) NextScreen.Toggled.Main() else NextScreen.Default()

        router.navigate(
            screen
       )
    }

    /**
     * Issues a Reload wish with the criteria read from the aggregator's current state, so active
     * filters are kept; reload below does exactly the same.
     */
    fun refresh() {
        aggregator.accept(PaginationWish.Reload(aggregator.currentState().searchCriteria()))
    }

    fun reload() {
        aggregator.accept(PaginationWish.Reload(aggregator.currentState().searchCriteria()))
    }

    fun onMentorClick(id: String, position: Int) {
        analytics.trackMentorSelectClick(mentorId = id, position = position)

        // The tag block id comes from the aggregator, while utm is passed on unchanged from the
        // screen params.
        deps.openMentor(
            id = id,
            profText = aggregator.currentState().searchCriteria().profText(),
            properties = aggregator.currentState().searchCriteria().properties(),
            fromTagBlcId = aggregator.fromTagBlockId(),
            utm = params.utm
       )
    }

    fun onMentorShown(id: String, position: Int) {
        analytics.trackMentorSelectShown(mentorId = id, position = position)
    }

    override fun onCleared() {
        super.onCleared()

        // The aggregator is released only after the base class has finished its own clearing.
        aggregator.release()
    }

    override fun onDetach() {
        super.onDetach()
        // Analytics state is reset on every detach. Alert observation is set up only on the first
        // attach, so attaching again does not subscribe a second time.
        analytics.resetState()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        observeAlertEvents()
    }

    private fun observeAlertEvents() {
        // Only primary-button clicks pass the filter, so dismissing the alert applies no code.
        // Results are moved to the main thread because the subscriber uses the Android context and
        // publishes UI messages.
        deps.observeAlertResults(SelectIds.ALERT_REQUEST_KEY)
            .filter { it is AlertResult.PrimaryButtonClick }
            .observeOn(schedulers.mainThread())
            .subscribe {
                aggregator.applyPromocode(NEW_YEAR_15_PROMO_CODE)
                contextSource.context.copyToClipboard(NEW_YEAR_15_PROMO_CODE)
                // The snackbar is published only up to API level S_V2 (32). For example, a device
                // on API 32 shows it, while one on API 33 gets the code copied silently.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    MentorListMessage.SnackMessage(uiConverter.createSnackbar()).publish()
                }
            }
            .disposeOnCleared()
    }

    fun showAlert() {
        analytics.trackNewYearBannerShown()
        // The request code is the same key that observeAlertEvents listens on, which links this
        // alert's button result to the promo-code handling.
        val alertParams = AlertParams(
            spec = uiConverter.createErrorAlert(),
            requestCode = SelectIds.ALERT_REQUEST_KEY
       )
        deps.showAlert(alertParams)
    }

    fun onInfoClick() {
        analytics.trackNewYearBannerClicked()
    }

    fun openLink() {
        // If the formatter returns null for the configured link, nothing is tracked and nothing is
        // opened.
        AddressFormatter.format(deps.bannerConfig().link())?.let { link ->
            analytics.trackPresaleBannerShown()
            deps.openLink(link)
        }
    }

    fun onButtonClick() {
        analytics.trackPresaleBannerClicked()
    }

    fun applyToMentor(mentorId: String) {
        analytics.trackMarketplaceReviewShown()
        // Unlike onMentorClick, this passes the promo code from params and no tag block id.
        deps.openMentorApplication(
            id = mentorId,
            profText = aggregator.currentState().searchCriteria().profText(),
            properties = aggregator.currentState().searchCriteria().properties(),
            promocode = params.promoCode,
            utm = params.utm
       )
    }

    /**
     * The next page is loaded with the criteria of the pages before it.
     */
    fun loadNextPage() {
        aggregator.accept(
            PaginationWish.LoadNextPage()
       )
    }

    fun trackCurrentPage(state: MentorListUiState) {
        // An Error state reports a total of zero. Any other state leaves the last reported count
        // as it was.
        when (state) {
            is MentorListUiState.Loaded -> analytics.updateTotalExpertCount(state.totalCount())
            is MentorListUiState.Error -> analytics.updateTotalExpertCount(0)
            else -> Unit
        }
    }

    private companion object {
        /**
         * The same code is both applied to the aggregator and copied to the clipboard.
         */
        private const val NEW_YEAR_15_PROMO_CODE = "NEWYEAR15"
    }
}
