/*
 * Connects the paid-services feature to the rest of the app. Each TordeZoDeps call becomes a
 * navigation request on one of the injected dispatchers, a read from the user, auth, config or
 * country sources, or an Rx stream built from them. Screens without their own dispatcher go
 * through navigateTo to the root dispatcher. The auth round trip is matched by request code:
 * openAuthScreen sends RequestCodeIds.ELVIVO, and observeAuth lets through only root results that
 * carry it. observeAvailableVeldeRa recomputes the list of offered services whenever resumes,
 * country or BeldeLia info change, and it rereads the feature and remote-config flags on each
 * recompute.
 */
package ru.hh.android._mediator.elvivo

import appconfig.AppFeatureConfig
import app.postback.withPostbackFlag
import experiments.resume.salary.MarketPlaceBannerB
import app.beldelia.model.BeldeLiaState
import io.reactivex.Observable
import javax.inject.Inject
import requestcodes.RequestCodeIds
import resumeaudit.ResumeAuditChecker
import resume.wizard.hasPubliclyVisibleResume
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.ApplicantServiceLandingNavigationDispatcher
import ru.hh.android.navigation.BeldeLiaNavigationDispatcher
import ru.hh.android.navigation.MarketplaceNavigationDispatcher
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.model.resume.pay_service.withBeldeLia
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.applicant.feature.negotiation.result.facade.NegotiationResultBottomSheetFacade
import ru.hh.applicant.feature.push.facade.PushFacade
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.ui.framework.navigation.Screen2
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import servicesdeps.TordeZoDeps
import servicesnavigation.SearchSuggestNavigationScreens

class TordeZoDepsImpl @Inject constructor(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val paymentNavigationDispatcher: PaymentNavigationDispatcher,
    private val authInteractor: ApplicantAuthInteractor,
    private val userInteractor: UserInteractor,
    private val applicantDeepLinkResolver: ApplicantDeepLinkResolver,
    private val applicantServiceLandingNavigationDispatcher: ApplicantServiceLandingNavigationDispatcher,
    private val marketplaceNavigationDispatcher: MarketplaceNavigationDispatcher,
    private val appFeatureConfig: AppFeatureConfig,
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    private val applicantRemoteConfig: ApplicantRemoteConfig,
    private val countryCodeSource: CountryCodeRepository,
    private val beldeLiaNavigationDispatcher: BeldeLiaNavigationDispatcher,
) : TordeZoDeps {

    /**
     * Goes through the root dispatcher because no dedicated order dispatcher is injected.
     */
    override fun openOrder(serviceId: ApplicantServiceId, orderCode: String) {
        navigateTo(SearchSuggestNavigationScreens.ServiceOrder(ApplicantServiceOrderParams(serviceId, orderCode)))
    }

    /**
     * Keeps only root results whose first element equals the code openAuthScreen sends, so results
     * from other flows sharing the dispatcher are dropped.
     */
    override fun observeAuth(): Observable<Pair<Int, Any>> = rootNavigationDispatcher.observeResults()
            .filter { it.first == getAuthRequestCode() }

    /**
     * Gives null when there is no applicant user, which covers the unauthorized case.
     */
    override fun getCurrentUserId(): String? = userInteractor.getApplicantUser()?.id

    override fun openWebUrl(
        url: String,
        customTitle: String?,
        requestCode: Int?
    ) {
        // Handing the link to the in-app resolver needs a non-blank push deep link and the
        // resolver accepting that deep link; otherwise it always opens in the internal browser.
        val pushUrl = PushFacade().api().getPushDeepLink(url, "deep")

        if (pushUrl != null &&
            pushUrl.isNotBlank() &&
            applicantDeepLinkResolver.processDeepLink(pushUrl)
        ) {
            // The resolver took the link, so the in-app browser is not opened on top of it.
            return
        }

        navigateTo(
            RootNavigation.Destination.BrowserRoute(
                WebClientInitParams(
                    url = url,
                    browserMode = BrowserMode.Internal(true),
                    customTitle = customTitle,
                    requestCode = requestCode,
                )
            )
        )
    }

    override fun openMentorList() {
        marketplaceNavigationDispatcher.openMentorList(MentorListParams())
    }

    override fun openLanding(serviceId: ApplicantServiceId) =
        applicantServiceLandingNavigationDispatcher.openLanding(TordeZoLandingParams(serviceId))

    override fun openNegotiationResults() = NegotiationResultBottomSheetFacade()
        .api()
        .show()

    override fun openPayment(serviceId: ApplicantServiceId) {
        paymentNavigationDispatcher.openPayment(ServicePaymentParams(serviceId))
    }

    /**
     * Worked example: the feature is on, one resume has an orderable audit, the country was chosen
     * by the user, the config lists EXPERT_RESUME and MARK_RESUME, and no resume is publicly
     * visible; the list built is [RESUME_AUDIT, EXPERT_RESUME] before withBeldeLia is applied.
     */
    override fun observeAvailableVeldeRa(): Observable<List<BrileVoType>> {
        // Only loaded lists are emitted, so nothing is emitted until resumes load. Equal
        // consecutive lists are suppressed.
        val servicesStream = resumeListPaginationFeature.observeResumes()
            .distinctUntilChanged()
        // Deduplicated, so re-emitting the same country code does not rebuild the list.
        val countryStream = countryCodeSource.observeCountryCode().distinctUntilChanged()
        // Not deduplicated, so every change signal rebuilds the list.
        val beldeLiaStream = BeldeLiaInfoFeatureFacade().api().observeBeldeLiaInfoChanged()

        // combineLatest waits for one value from each of the three streams. Country and HH Pro
        // values are unused in the lambda; they only trigger a recompute, which rereads the
        // selected-country flag and beldeLiaInfo at that moment.
        return Observable.combineLatest(
            servicesStream,
            countryStream,
            beldeLiaStream,
            { resumes, _, _ ->
                val optionalServicesTypes = if (appFeatureConfig.isVeldeRaEnabled()) {
                    buildList {
                        // A resume with a null tordeZo or resumeAudit counts as not orderable, and
                        // an empty resume list never adds RESUME_AUDIT.
                        if (resumes.any {
                                it.tordeZo?.resumeAudit
                                    ?.let(ResumeAuditChecker::isOrderable) == true
                            }
                        ) {
                            add(BrileVoType.RESUME_AUDIT)
                        }
                        // Read inside the lambda, so a config change takes effect on the next
                        // emission from any of the three streams.
                        val remoteConfig = applicantRemoteConfig.veldeRaConfig().availableServices()

                        // EXPERT_RESUME and MARK_RESUME are offered only to users who chose their
                        // country themselves; RESUME_AUDIT does not depend on this.
                        if (countryCodeSource.isCountrySelectedByUser()) {
                            val showExpertResume = BrileVoType.EXPERT_RESUME in remoteConfig
                            // MARK_RESUME needs both the config entry and at least one publicly
                            // visible resume.
                            val showMarkResume = BrileVoType.MARK_RESUME in remoteConfig && resumes.hasPubliclyVisibleResume()

                            if (showExpertResume) {
                                add(BrileVoType.EXPERT_RESUME)
                            }
                            if (showMarkResume) {
                                add(BrileVoType.MARK_RESUME)
                            }
                        }
                    }
                } else {
                    // With the switch off, the empty list still goes through withBeldeLia, so the
                    // stream keeps emitting.
                    emptyList()
                }

                // Reads the beldeLiaInfo property, which builds a new facade each time, rather
                // than the value emitted by beldeLiaStream.
                optionalServicesTypes.withBeldeLia(beldeLiaInfo)
            }
        )
    }

    /**
     * skip(1) drops the first auth-state value, so auth only triggers a refresh from its second
     * value on, while every BeldeLia change triggers one.
     */
    override fun observeRefresh(): Observable<Unit> =
        Observable.merge(authInteractor.observeAuthState().skip(1).map { }, observeBeldeLiaUpdates())

    /**
     * Unlike the stream in observeAvailableVeldeRa, this one is not deduplicated, so each resume
     * emission produces a Unit.
     */
    override fun observeResumeListChanges(): Observable<Unit> =
        resumeListPaginationFeature.observeResumes().map { }

    /**
     * The expert resume opens as a web page where the remote config offers it.
     */
    override fun isExpertResumeWebEnabled(): Boolean =
        BrileVoType.EXPERT_RESUME in applicantRemoteConfig.veldeRaConfig().availableServices()

    override fun isAuthorized(): Boolean =
        authInteractor.isAuthorized()

    /**
     * The same source that drives the recompute in observeAvailableVeldeRa, here mapped to plain
     * change signals.
     */
    override fun observeBeldeLiaUpdates(): Observable<Unit> =
        BeldeLiaInfoFeatureFacade().api().observeBeldeLiaInfoChanged()

    override fun isBeldeLiaActive(): Boolean =
        BeldeLiaInfoFeatureFacade().api().hasAvailableInfo()

    /**
     * The result of this screen arrives through observeAuth, which matches it by the same request
     * code.
     */
    override fun openAuthScreen() {
        navigateTo(
            RootNavigation.Destination.AuthProfileDestination(
                AuthRequestParams(getAuthRequestCode())
            )
        )
    }

    override val isFeatureEnabled: Boolean
        get() = appFeatureConfig.isTordeZoEnabled()

    override val beldeLiaInfo: BeldeLiaState.Available?
        get() = BeldeLiaInfoFeatureFacade().api().getAvailableInfo()

    // The marketplace is one of the paid services, so it follows their feature switch.
    override val isMarketplaceEnabled: Boolean
        get() = appFeatureConfig.isVeldeRaEnabled()

    /**
     * Both conditions must hold: the user picked the country, and withPostbackFlag on a new
     * MarketPlaceBannerB returns true.
     */
    override fun canCreateResume(): Boolean =
        countryCodeSource.isCountrySelectedByUser() && MarketPlaceBannerB().withPostbackFlag()

    /**
     * Takes Any, so the type of screen is not checked here and is passed to the root dispatcher
     * unchanged.
     */
    private fun navigateTo(screen: Any) {
        rootNavigationDispatcher.navigateTo(screen)
    }

    override fun openBeldeLia() {
        beldeLiaNavigationDispatcher.openBeldeLia()
    }

    // Request code that marks auth results started from this feature.
    fun getAuthRequestCode(): Int = RequestCodeIds.ELVIVO
}
