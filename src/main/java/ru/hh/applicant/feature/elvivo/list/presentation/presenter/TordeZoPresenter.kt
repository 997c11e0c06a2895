/*
 * Presents the applicant services list with Moxy and RxJava, and routes the user to the screens or
 * web pages for those services. On first attach it starts the feature wrapper and subscribes to
 * three streams: state, news and auth results. Each subscription is tied to the presenter through
 * disposeOnPresenterDestroy. States become UI models that carry the click and view callbacks, and
 * are applied to the view on the main scheduler. News is turned into router calls, and auth
 * results are fed back to the feature as wishes.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.presenter

import logging.LoggerFactory
import moxy.InjectViewState
import navigation.ApplicantServicesRouter
import servicesfeature.TordeZoNews as ApplicantServicesNews
import servicesfeature.ClosePageNews
import servicesfeature.LoadingWish as LoadWish
import servicesfeature.OpenApplicantServiceWish as OpenServiceWish
import servicesfeature.OpenUrlNews
import servicesfeature.DoPendingAfterAuthWish as ProcessPendingAuthWish
import servicesfeature.ResetWish
import servicesfeature.ServiceOpenNews
import javax.inject.Inject
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.ui.base.BasePresenter
import ru.hh.applicant.feature.elvivo.core.common.analytics.TordeZoUrlInjector
import ru.hh.applicant.feature.elvivo.list.analytics.TordeZoAnalytics
import ru.hh.applicant.feature.elvivo.list.domain.mvi.TordeZoFeatureWrapper
import ru.hh.applicant.feature.elvivo.list.presentation.converter.TordeZoUiConverter
import ru.hh.applicant.feature.elvivo.list.presentation.view.TordeZoView
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.navigation.CancelScreen

@InjectViewState
internal class TordeZoPresenter @Inject constructor(
    private val feature: TordeZoFeatureWrapper,
    private val schedulers: SchedulersProvider,
    private val uiConverter: TordeZoUiConverter,
    private val routerSource: ApplicantServicesRouter,
    private val analytics: TordeZoAnalytics,
    private val urlInjector: TordeZoUrlInjector,
    private val countrySource: CountryCodeRepository,
) : BasePresenter<TordeZoView>() {

    /**
     * Every UI model conversion gets this same callback pair, so rows report clicks and
     * impressions back to this presenter.
     */
    private val listenerModel = ListenerModel(
        ::onServiceClicked,
        ::onServiceViewed,
    )

    /**
     * Tracks the click, then passes the opening to the feature as a wish instead of navigating
     * here.
     */
    private fun onServiceClicked(serviceId: String) {
        analytics.trackServiceClick(serviceId)
        feature.accept(OpenServiceWish(serviceId))
    }

    private fun onServiceViewed(serviceId: String) {
        analytics.trackServiceShown(serviceId)
    }

    private fun openWebUrl(
        url: String,
        serviceId: String
    ) {
        // The URL is tagged with the service-list context and the service id before the router
        // opens it.
        val enrichedWebUrl = urlInjector.appendUtmParams(url, HhtmContext.APPLICANT_SERVICE_LIST, serviceId)
        routerSource.openUrl(enrichedWebUrl)
    }

    private fun handleServiceNews(news: ServiceOpenNews) {
        // The enum lookup lowercases the key, but isBeldeLia gets the raw id. The first matching
        // branch wins, so an id with no enum, such as an unknown one, falls through to the web
        // URL.
        val serviceEnum = ApplicantServiceId.findByKey(news.serviceId.lowercase())
        val screenType = news.screenType
        when {
            // This is checked before the null test, so it matches even when the lookup found no
            // enum.
            ApplicantServiceId.isBeldeLia(news.serviceId) -> routerSource.openBeldeLia()
            serviceEnum == null -> openWebUrl(news.url, news.serviceId)

            serviceEnum == ApplicantServiceId.MARKETPLACE -> {
                val fallbackPageInfo = news.fallbackPage
                // A screen is opened only when both the screen type and the fallback page are
                // present; otherwise the plain marketplace opens.
                if (screenType != null && fallbackPageInfo != null) {
                    routerSource.openServiceScreen(fallbackPageInfo, screenType)
                } else {
                    routerSource.openMarketplace()
                }
            }

            // Consultation services with a screen type open that screen whether or not they are
            // purchased.
            ApplicantServiceId.isConsultationService(serviceEnum) && screenType != null ->
                routerSource.openServiceScreen(serviceEnum, screenType)

            // A null isPurchased counts as not purchased.
            news.isPurchased != true -> openService(serviceEnum)
            // A purchased resume audit opens its order with the order code. Other purchased
            // services fall to the web URL.
            serviceEnum == ApplicantServiceId.RESUME_AUDIT -> routerSource.openServiceOrder(serviceEnum, news.orderCode)

            else -> openWebUrl(news.url, news.serviceId)
        }
    }

    private fun openService(serviceId: ApplicantServiceId) {
        // Service ids not listed here do nothing.
        when (serviceId) {
            ApplicantServiceId.COMPLETE_RESUME,
            ApplicantServiceId.INTERVIEW_PRACTICE,
            ApplicantServiceId.CAREER_CONSULTATION -> routerSource.openServiceDetails(serviceId)

            ApplicantServiceId.RESUME_AUDIT,
            ApplicantServiceId.VACANCY_STATS,
            ApplicantServiceId.RESUME_RENEWAL,
            ApplicantServiceId.TARGET_EMPLOYER -> routerSource.openServiceOrder(serviceId)

            ApplicantServiceId.MARKETPLACE -> routerSource.openMarketplace()

            else -> Unit
        }
    }

    private fun handleResult(result: Pair<Int, Any>) {
        // The first element of the pair is ignored. A CancelScreen payload resets the feature, and
        // any other payload runs the work held back until auth.
        val wish = when (val resultData = result.second) {
            is CancelScreen -> ResetWish
            else -> ProcessPendingAuthWish
        }
        feature.accept(wish)
    }

    private fun processNews(news: ApplicantServicesNews) {
        when (news) {
            is ServiceOpenNews -> handleServiceNews(news)
            is OpenUrlNews -> routerSource.openUrl(news.url)
            is ClosePageNews -> routerSource.closeScreen()
        }
    }

    private fun initAuthSuccessObserver() {
        // Unlike the other observers, there is no observeOn here, so handleResult runs on the
        // thread the result arrives on.
        routerSource.observeAuthResult()
            .subscribeOn(schedulers.backgroundScheduler())
            .subscribe(
                { handleResult(it) },
                { LoggerFactory.tag("TordeZoPresenter").error(it, "ошибка получения результата авторизации") }
            )
            .disposeOnPresenterDestroy()
    }

    private fun initNewsObserver() {
        feature.observeNews()
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe(
                ::processNews,
                { LoggerFactory.tag("TordeZoPresenter").error(it, "ошибка получения news") }
            )
            .disposeOnPresenterDestroy()
    }

    private fun initStateObserver() {
        feature.observeState()
            .distinctUntilChanged()
            .map { uiConverter.toUiModel(it, listenerModel) }
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe(
                viewState::applyState,
                { LoggerFactory.tag("TordeZoPresenter").error(it, "ошибка получения state") }
            )
            .disposeOnPresenterDestroy()
    }

    fun refresh() {
        feature.accept(LoadWish(true))
    }

    /**
     * The feature is disposed only after the base teardown has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        feature.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The feature is started before any observer subscribes.
        feature.start()
        initStateObserver()
        initNewsObserver()
        initAuthSuccessObserver()
    }
}
