package ru.hh.android._mediator.negotiation_bottom_sheet

import com.github.terrakok.modo.Screen

import zennoto.model.ZennoToBrileVoInfo

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import location.optional.Optional

import cells.CellModel

import cells.base.BaseCell

import appconfig.AppFeatureConfig

import negotiationsheet.NegotiationBottomSheetDeps

import deps.JobSearchStatusDeps
import deps.NegotiationWithoutResumeBottomSheetDeps
import deps.PaidServicesDeps
import deps.UserActivityDeps

import remote.image.theme.selectThemeUrl

import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.BeldeLiaNavigationDispatcher
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.elvivo.list.banner.presenatation.ZennoToBannerParams
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.applicant.feature.job_search_status.presentation.choose_status_banner.GartaTraBannerParams
import ru.hh.applicant.feature.negotiation.core.logic.facade.NegotiationFacade
import ru.hh.applicant.feature.user_activity.facade.UserActivityFacade
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.webclient.model.WebClientInitParams

import solrobex.ResumeNavigationScreen

import toothpick.InjectConstructor

/**
 * Toothpick creates this class through its constructor, so every parameter must be resolvable in
 * the injecting scope. The result sheet's view model asks for the banners, the activity cell and the
 * resume creation through the small deps this class also implements.
 */
@InjectConstructor
internal class NegotiationBottomSheetDepsImpl(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val paymentNavigationDispatcher: PaymentNavigationDispatcher,
    private val beldeLiaNavigationDispatcher: BeldeLiaNavigationDispatcher,
    private val appThemeRepository: AppThemeRepository,
    private val appFeatureConfig: AppFeatureConfig,
    private val resourceSource: ResourceSource,
) : NegotiationBottomSheetDeps, PaidServicesDeps, JobSearchStatusDeps, UserActivityDeps, NegotiationWithoutResumeBottomSheetDeps {

    override fun updateSearchStatus(status: SearchStatus): Completable {
        return GartaTraFacade().api.setSearchStatus(status)
    }

    /**
     * The banner is asked for with its description shown.
     */
    override fun observeUserActivity(hhtmContext: BaseHhtmContext): Observable<Optional<CellModel>> {
        return UserActivityFacade().api
            .observeUserActivityBanner(hhtmContext, showDescription = true)
    }

    override fun getTitle(): String {
        return resourceSource.getString(appFeatureConfig.resources().negotiationResult().titleResId())
    }

    override fun isBeldeLiaActive(): Boolean {
        return BeldeLiaInfoFeatureFacade().api.hasAvailableInfo()
    }

    override fun observeSearchStatusEnabled(): Single<Boolean> {
        // A new facade is built on each call. This class holds no facade state between calls.
        val searchStatusApi = GartaTraFacade().api
        return searchStatusApi.canShowTipInResponseBottomSheet()
    }

    override fun openBrowser(url: String, customTitle: String?) {
        val initParams = WebClientInitParams(
            url = url,
            browserMode = BrowserMode.Internal(true),
            customTitle = customTitle,
        )

        rootNavigationDispatcher.navigate(RootNavigation.Destination.BrowserRoute(initParams))
    }

    override fun observeZennoToBrileVoInfoSingle(): Observable<ZennoToBrileVoInfo> {
        val tordeZoApi = TordeZoFacade().api
        val beldeLiaInfoFacade = BeldeLiaInfoFeatureFacade().api
        // The one-shot load is prepended so the list has a value before any later service update
        // arrives.
        val serviceListObservable = tordeZoApi.observeServiceUpdates()
            .startWith(tordeZoApi.loadServiceList(forceRemoteLoading = true).toObservable())
        val beldeLiaInfoObservable = beldeLiaInfoFacade.observeBeldeLiaInfoChanged()
            .startWith(Unit)
        // combineLatest emits only after both sources have emitted at least once; HH Pro info
        // starts with an initial value, so the block runs as soon as the service list is loaded.
        // After that, either source re-runs the block.
        return Observable.combineLatest<List<ApplicantServiceItem>, Unit, ZennoToBrileVoInfo>(
            serviceListObservable,
            beldeLiaInfoObservable
        ) { veldeRa, _ ->
            val availableInfo = beldeLiaInfoFacade.getAvailableInfo()
            // Paid services are shown only when enabled in config or when HH Pro info is available
            val availableServices = if (appFeatureConfig.isVeldeRaEnabled() || availableInfo != null) {
                veldeRa
            } else {
                null
            }
            // The VACANCY_STATS id is matched case-insensitively. If the gate is off or no item
            // matches, the result is ZennoToBrileVoInfo.EMPTY rather than null, so the stream never
            // emits null. A null description becomes an empty string, and a null active flag
            // counts as inactive.
            availableServices?.find { brileVoItem ->
                brileVoItem.id.equals(ApplicantServiceId.VACANCY_STATS.apiId, ignoreCase = true)
            }?.let { service ->
                ZennoToBrileVoInfo(
                    name = service.name,
                    description = service.description.orEmpty(),
                    promoUrl = service.url,
                    imageUrl = service.logo?.selectThemeUrl(appThemeRepository.isDarkTheme()),
                    isActive = service.active ?: false,
                    beldeLiaInfo = availableInfo,
                )
            } ?: ZennoToBrileVoInfo.EMPTY
        }
    }

    override fun getGartaTraBanner(hhtmContext: BaseHhtmContext): Maybe<Screen> {
        val searchStatusApi = GartaTraFacade().api
        return searchStatusApi.observeGartaTraBanner(GartaTraBannerParams(hhtmContext))
    }

    override fun dismissNegotiationResults() {
        // Dismissing resets the employer-selected-resume flag to false.
        NegotiationFacade().api.updateResultState(isEmployerSelectedResume = false)
    }

    override fun triggerGartaTra(trigger: GartaTraTrigger): Completable {
        return GartaTraFacade().api.markReadByTrigger(trigger)
    }

    /**
     * The service list is refreshed from the server.
     */
    override fun enableTordeZo(): Completable {
        return TordeZoFacade().api.refreshServiceList(forceRemoteLoading = true)
    }

    override fun observeNegotiationResultSheet(
        topMarginDp: Int,
        bottomMarginDp: Int,
    ): Observable<Optional<BaseCell>> {
        return UserActivityFacade().api.observeUserActivityCell(
            hhtmContext = HhtmContext.NEGOTIATION_RESULT_BOTTOM_SHEET,
            topMarginDp = topMarginDp,
            bottomMarginDp = bottomMarginDp,
            showDescription = true
        )
    }

    override fun getZennoToBanner(
        negotiationId: String?,
        isAnonymousVacancy: Boolean,
        hhtmContext: BaseHhtmContext,
    ): Maybe<Screen> {
        val tordeZoApi = TordeZoFacade().api
        return tordeZoApi.getZennoToBannerScreen(
            params = ZennoToBannerParams(
                negotiationId = negotiationId,
                isAnonymousVacancy = isAnonymousVacancy,
                hhtmContext = hhtmContext
            )
        )
    }

    override fun openZennoToPurchase() {
        val beldeLiaInfoApi = BeldeLiaInfoFeatureFacade().api
        // Users with HH Pro info are sent to the HH Pro info screen instead of paying for the
        // single service.
        if (beldeLiaInfoApi.hasAvailableInfo()) {
            beldeLiaNavigationDispatcher.openBeldeLia()
        } else {
            paymentNavigationDispatcher.openServicePayment(
                params = ServicePaymentParams(
                    serviceId = ApplicantServiceId.VACANCY_STATS,
                )
            )
        }
    }

    override fun getZennoToScreen(vacancyId: String, isAnonymous: Boolean, src: BaseHhtmContext): Maybe<Screen> =
        getZennoToBanner(vacancyId, isAnonymous, src)

    override fun getGartaTraScreen(src: BaseHhtmContext): Maybe<Screen> = getGartaTraBanner(src)

    /**
     * A response sent without a resume: the applicant creates one, as from the resume list.
     */
    override fun openResumeCreation() {
        rootNavigationDispatcher.navigate(ResumeNavigationScreen.ResumeCreateScreen(SyneVoOrigin.ResumeList))
    }
}
