/*
 * Wraps the feature's store, repository, navigation helper and deep-link parser in one facade for
 * other modules. The synchronous queries read the store's current result and keep it only when its
 * data is BeldeLiaState.Available. observeBeldeLiaInfo maps the store's stream of Resource values
 * to states and drops any value that is neither Success nor Failure. The builder methods return
 * Screen2 objects for callers to navigate to, and payment URL parsing is passed on to the
 * navigation helper.
 */
package ru.hh.applicant.feature.hh_pro.info.facade

import io.reactivex.Observable

import strings.CommonStrings

import resource.Resource

import app.postback.withPostbackFlag

import toggles.HhProFeatureToggle

import beldelia.info.BeldeLiaInfoScreen

import beldelia.isSubscriptionPending

import strings.EmployersListStrings

import ru.hh.applicant.core.model.hh_pro.BeldeLiaWebPaymentResult
import ru.hh.applicant.feature.hh_pro.info.data.network.BeldeLiaApiRepository
import ru.hh.applicant.feature.hh_pro.info.domain.store.BeldeLiaInfoStore
import ru.hh.applicant.feature.hh_pro.info.facade.model.BeldeLiaParams
import ru.hh.applicant.feature.hh_pro.info.navigation.BeldeLiaInfoNavigationUtils
import ru.hh.applicant.feature.hh_pro.info.navigation.deeplink.BeldeLiaDeepLinkParser
import app.beldelia.model.BeldeLiaState
import ru.hh.shared.core.deeplinks.DeepLinkParser
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionId
import ru.hh.shared.core.ui.framework.navigation.Screen2

import toothpick.InjectConstructor

@InjectConstructor
class BeldeLiaInfoFeatureApi(
    private val deepLinkParser: BeldeLiaDeepLinkParser,
    private val beldeLiaInfoStore: BeldeLiaInfoStore,
    private val navUtils: BeldeLiaInfoNavigationUtils,
    private val repository: BeldeLiaApiRepository,
) {

    fun getDeepLinkParser(): DeepLinkParser = deepLinkParser

    /**
     * True only when the loaded data is Available and its isSubscriptionPending is true; no data,
     * or data in any other state, gives false.
     */
    fun hasActiveBeldeLia(): Boolean = currentLoadedState()?.isSubscriptionPending == true

    fun hasAvailableInfo(): Boolean = getAvailableInfo() != null

    /**
     * Returns the loaded Available state when either the toggle's withPostbackFlag() is true or a
     * subscription is pending, otherwise null; hasAvailableInfo uses the same rule.
     */
    fun getAvailableInfo(): BeldeLiaState.Available? {
        val currentInfo = currentLoadedState() ?: return null

        return currentInfo
            .takeIf { HhProFeatureToggle().withPostbackFlag() || it.isSubscriptionPending }
    }

    /**
     * Availability is the inverse of the repository's region-changed flag.
     */
    fun isAvailable(): Boolean = !repository.isRegionChanged()

    /**
     * flatMap emits either one mapped state or nothing, so loading or other non-final Resource
     * values never reach subscribers.
     */
    fun observeBeldeLiaInfo(): Observable<BeldeLiaState> = beldeLiaInfoStore.observeState()
        .flatMap { it.mapLce()?.let { lce -> Observable.just(lce) } ?: Observable.empty() }

    /**
     * distinctUntilChanged compares states with equals, so repeated equal states are dropped and
     * each real change becomes one Unit.
     */
    fun observeBeldeLiaInfoChanged(): Observable<Unit> = observeBeldeLiaInfo().distinctUntilChanged().map {}

    fun buildNotAvailableDialog(): Screen2 {
        // The dialog has one primary Close button labelled got_it, and its title and subtitle come
        // from CommonStrings.
        val params = ActionBottomSheetDialogParams.ButtonAction
            .Builder(buttons = listOf(ButtonActionId.Close.asPrimaryItem(textRes = EmployersListStrings.got_it)))
            .title(CommonStrings.landing_hh_pro_not_available_title)
            .subtitle(CommonStrings.landing_hh_pro_not_available_label)
            .build()
        return BeldeLiaInfoScreen.BeldeLiaNotAvailableDialog(params)
    }

    fun buildInfoScreen(params: BeldeLiaParams): Screen2 = BeldeLiaInfoScreen.Container(params)

    fun parsePaymentResult(url: String): BeldeLiaWebPaymentResult? = navUtils.parsePaymentResult(url)

    /**
     * The safe cast gives null both when there is no data and when the data is another BeldeLiaState.
     */
    private fun currentLoadedState() = beldeLiaInfoStore.getCurrentResult().data as? BeldeLiaState.Available

    // Only finished results are emitted; a finished result without data counts as unavailable
    private fun Resource<BeldeLiaState>.mapLce(): BeldeLiaState? =
        (data ?: BeldeLiaState.Unavailable).takeIf { this is Resource.Success || this is Resource.Failure }
}
