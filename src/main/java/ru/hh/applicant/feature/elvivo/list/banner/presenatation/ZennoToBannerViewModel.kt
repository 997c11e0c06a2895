/*
 * Drives the vacancy statistics banner. On first attach it combines the service list, seeded by a
 * forced reload, with hh PRO updates, and publishes a visible UI state flagged for hh PRO whenever
 * hh PRO info is present. The latest state lets a click choose a destination: the summary web page
 * for an active service, the service list for hh PRO users, and otherwise the service details
 * screen. Each click sets a flag, and a later refreshServices call reloads the services only while
 * that flag is set.
 */
package ru.hh.applicant.feature.elvivo.list.banner.presenatation

import io.reactivex.Observable
import strings.ApplicantServicesStrings
import servicesdeps.TordeZoDeps
import navigation.ApplicantServicesRouter
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.list.banner.analytics.ZennoToBannerAnalytics
import ru.hh.applicant.feature.elvivo.list.data.repository.TordeZoRepository
import ru.hh.shared.core.data_source.region.UriSource
import ru.hh.shared.core.mvvm.viewmodel.ManualStateViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.applySchedulers
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
internal class ZennoToBannerViewModel(
    private val params: ZennoToBannerParams,
    private val analytics: ZennoToBannerAnalytics,
    private val repository: TordeZoRepository,
    private val resourceSource: ResourceSource,
    private val routerSource: ApplicantServicesRouter,
    private val deps: TordeZoDeps,
    private val schedulers: SchedulersProvider,
    private val uriSource: UriSource,
) : ManualStateViewModel<Unit, ZennoToBannerUiState>(ZennoToBannerUiState(isVisible = false, isBeldeLia = deps.isBeldeLiaActive())) {
    /**
     * This is null until the first emission, and in that case a click falls through to the service
     * details screen.
     */
    private var state: ZennoToBannerState? = null
    /**
     * Every banner click sets this flag, and subscribing to the forced refresh clears it, so
     * refreshServices reloads at most once per click.
     */
    private var actionPerformed: Boolean = false

    override fun onFirstAttach() {
        super.onFirstAttach()
        observeServiceState()
    }

    private fun observeServiceState() {
        // startWith subscribes to the forced reload first, so its result is emitted ahead of the
        // repository's update stream.
        val servicesObservable = repository
            .observeServices()
            .startWith(repository.loadServices(forceReload = true).toObservable())

        Observable
            .combineLatest(
                servicesObservable,
                deps.observeBeldeLiaUpdates()
            ) { services, _ ->
                val isBannerEnabled = deps.isFeatureEnabled
                // Services are only looked up when the banner is enabled or the user has hh PRO
                val availableServices = if (!isBannerEnabled && !deps.isBeldeLiaActive()) {
                    // With the feature flag off and no active hh PRO, the service stays null, so a
                    // click can only lead to the service list or the details screen.
                    null
                } else {
                    services
                }

                ZennoToBannerState(
                    service = availableServices?.firstOrNull { item ->
                        item.id.equals(ApplicantServiceId.VACANCY_STATS.apiId, ignoreCase = true)
                    },
                    beldeLiaInfo = deps.beldeLiaInfo
                )
            }
            .applySchedulers(schedulers)
            .doOnNext { state ->
                this.state = state
                // The banner becomes visible on every emission, even when no vacancy statistics
                // service was found.
                setState(
                    ZennoToBannerUiState(isVisible = true, isBeldeLia = state.beldeLiaInfo != null)
                )
            }
            .subscribe()
            .disposeOnCleared()
    }

    fun trackBannerShown() {
        // The analytics variant follows deps.isBeldeLiaActive(), not state.beldeLiaInfo.
        if (deps.isBeldeLiaActive()) {
            analytics.trackBeldeLiaBannerShown()
        } else {
            analytics.trackBannerShown()
        }
    }

    fun onBannerClick() {
        if (deps.isBeldeLiaActive()) {
            analytics.trackBeldeLiaBannerClick()
        } else {
            analytics.trackBannerClick()
        }

        // For example, an active service opens the summary page even for an hh PRO user. An
        // inactive or missing service leads to the service list when hh PRO info exists, and to
        // the details screen otherwise.
        if (state?.service?.active == true) {
            openVacancySummary()
        } else {
            if (state?.beldeLiaInfo != null) {
                openServiceList()
            } else {
                openZennoToService()
            }
        }

        actionPerformed = true
    }

    private fun updateVeldeRa() {
        repository
            .refreshServices(forceReload = true)
            .applySchedulers(schedulers)
            .doOnSubscribe { actionPerformed = false }
            .subscribe()
            .disposeOnCleared()
    }

    private fun openServiceList() {
        routerSource.prepareServiceNavigation()
        routerSource.openServiceListScreen()
    }

    private fun openZennoToService() {
        routerSource.prepareServiceNavigation()
        routerSource.openServiceDetails(ApplicantServiceId.VACANCY_STATS)
    }

    private fun openVacancySummary() {
        // Without a negotiation id, the click only logs analytics and sets actionPerformed.
        val negotiationId = params.negotiationId ?: return
        val url = uriSource.buildUrl("applicant-services/vacancy-summary/$negotiationId")
        val title = resourceSource.getString(ApplicantServicesStrings.vacancySummaryTitle)
        routerSource.openWebView(url = url, title = title)
    }

    /**
     * This is intended to be called when the screen becomes active again, for instance after
     * returning from a destination the banner opened.
     */
    fun refreshServices() {
        if (actionPerformed) {
            updateVeldeRa()
        }
    }

    private companion object
}
