/*
 * Bridges the landing feature to the fragment. Each feature state is converted to a UI state with
 * one shared listener model, and News.Error becomes a single event carrying the error's message.
 * FAQ and package clicks are tracked and then navigate, and clearing the view model disposes the
 * feature.
 */
package ru.hh.applicant.feature.elvivo.landing.presentation

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import io.reactivex.Observable
import landingui.TordeZoLandingListenerModel
import landingui.TordeZoLandingUiState
import model.ApplicantServicePackage
import resource.Resource
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.elvivo.core.common.presentation.converter.TordeZoUiErrorConverter
import ru.hh.applicant.feature.elvivo.faq.facade.TordeZoFAQFeatureApi
import ru.hh.applicant.feature.elvivo.faq.presentation.model.TordeZoFAQParams
import ru.hh.applicant.feature.elvivo.landing.analytics.TordeZoLandingAnalytics
import ru.hh.applicant.feature.elvivo.landing.domain.mvi.TordeZoLandingFeature
import ru.hh.applicant.feature.elvivo.landing.facade.TordeZoLandingFeatureDeps
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import ru.hh.applicant.feature.elvivo.landing.presentation.model.converter.TordeZoLandingUiConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * A paid service's landing: the feature's landing as the converters show it; the FAQ row opens the service's
 * FAQ, a package's button buys that package. A reload that fails while the landing shows tells its error once
 * (the single event is the error's message).
 */
@InjectConstructor
internal class TordeZoLandingViewModel(
    override val schedulers: SchedulersProvider,
    private val feature: TordeZoLandingFeature,
    private val uiConverter: TordeZoLandingUiConverter,
    private val errorConverter: TordeZoUiErrorConverter,
    private val params: TordeZoLandingParams,
    private val analytics: TordeZoLandingAnalytics,
    private val deps: TordeZoLandingFeatureDeps,
    private val faqApi: TordeZoFAQFeatureApi,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) : MviViewModel<String, TordeZoLandingUiState, Resource<TordeZoLandingFeature.State>, TordeZoLandingFeature.News>() {

    /**
     * Built once and handed to every conversion. onRetry sends another Load for the same service,
     * which runs the actor again: Loading, then Loaded or Failed.
     */
    private val listenerModel = TordeZoLandingListenerModel(
        onFaqClick = ::onFaqClick,
        onPackageClick = ::onPackageClick,
        onRetry = { feature.accept(TordeZoLandingFeature.Wish.Load(params.serviceId)) },
    )

    override val featureStateObservable: Observable<Resource<TordeZoLandingFeature.State>> = feature.wrap()

    override val featureNewsObservable: Observable<TordeZoLandingFeature.News> = feature.newsObservable()

    /**
     * Runs for every feature state, so each UI state gets its callbacks from the same listener
     * model.
     */
    override val uiStateConverter: (Resource<TordeZoLandingFeature.State>) -> TordeZoLandingUiState =
        { uiConverter.convert(it, listenerModel) }

    private fun onFaqClick() {
        // The click is tracked with the service's apiId before the FAQ screen for the same service
        // opens through the root navigation.
        analytics.trackFaqClick(params.serviceId.apiId)
        rootNavigationDispatcher.openScreen(faqApi.createFaqScreen(TordeZoFAQParams(params.serviceId)))
    }

    private fun onPackageClick(pack: ApplicantServicePackage) {
        analytics.trackPackageClick(params.serviceId.apiId, pack.id)
        // Opening the package is left to the app's deps, with no expert chosen.
        deps.openServicePackage(params.serviceId, pack.id, expertId = null)
    }

    override fun processNews(news: TordeZoLandingFeature.News) {
        when (news) {
            is TordeZoLandingFeature.News.Error -> publishEvent(errorConverter.toErrorUi(news.error, listenerModel.onRetry).message)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the feature after the base cleanup stops its subscriptions, including a load
        // still running.
        feature.dispose()
    }
}
