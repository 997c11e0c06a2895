/*
 * Connects the mentor page feature to the screen. Each `Resource` state of the feature goes
 * through the converter into a `PelveNorUiState`. The screen's actions either send the feature a
 * new `Load` or navigate away through the root dispatcher. The view model owns the feature and
 * disposes it when it is cleared.
 */
package ru.hh.applicant.feature.marketplace.mentor_info.presentation.container

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import deeplink.MarketplaceDeepLinkRoute
import io.reactivex.Observable
import resource.Resource
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.marketplace.mentor_info.data.PelveNorNetwork
import ru.hh.applicant.feature.marketplace.mentor_info.domain.mvi.PelveNorFeature
import ru.hh.applicant.feature.marketplace.mentor_info.facade.model.PelveNorParams
import ru.hh.applicant.feature.marketplace.mentor_info.presentation.mentor_info.converter.PelveNorUiConverter
import ru.hh.applicant.feature.marketplace.mentor_info.presentation_alrorix.mentor_info.model.PelveNorUiState
import ru.hh.shared.core.data_source.UriSourceDeps
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import toothpick.InjectConstructor

/**
 * The mentor's page: the feature's mentor as the converter shows it, loaded again after a failure; a service
 * opens its payment with the page's promo code and utm marks, the whole about text and all the reviews are on
 * the mentor's page of the site.
 */
@InjectConstructor
class PelveNorContainerViewModel(
    override val schedulers: SchedulersProvider,
    private val feature: PelveNorFeature,
    private val uiConverter: PelveNorUiConverter,
    private val params: PelveNorParams,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val uriSourceDeps: UriSourceDeps,
) : MviViewModel<Unit, PelveNorUiState, Resource<PelveNorNetwork>, Unit>() {

    override val featureStateObservable: Observable<Resource<PelveNorNetwork>> = feature.wrap()

    override val featureNewsObservable: Observable<Unit> = feature.newsObservable()

    /**
     * Empty and Loading become the loader, Failure becomes the error placeholder, and Success
     * becomes the page.
     */
    override val uiStateConverter: (Resource<PelveNorNetwork>) -> PelveNorUiState = uiConverter::convert

    /**
     * The feature is built without a news publisher, so no news arrives and there is nothing to
     * handle.
     */
    override fun processNews(news: Unit) = Unit

    /**
     * Sends the same wish the bootstrapper sends, so a retry goes through Loading again.
     */
    fun reload() {
        feature.accept(PelveNorFeature.Wish.Load)
    }

    /**
     * The service id comes from the tap. The promo code, mentor id and utm marks come from the
     * page's params, so the payment uses the same promo code that the prices were loaded with.
     */
    fun onServiceClick(mentorServiceId: String) {
        rootNavigationDispatcher.navigate(
            MarketplaceDeepLinkRoute.ServicePaymentRoute(
                ServicePaymentParams(
                    ApplicantServiceId.MARKETPLACE,
                    promocode = params.promoCode,
                    expertId = params.mentorId,
                    mentorServiceId = mentorServiceId,
                    utm = params.utm,
                ),
            ),
        )
    }

    fun openMentorSitePage() {
        val link = "https://${uriSourceDeps.getBaseUrl()}/mentors/${params.mentorId}"
        rootNavigationDispatcher.navigate(RootNavigation.Destination.BrowserRoute(WebClientInitParams(link)))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the feature stops its subscriptions, so a load still running no longer
        // delivers effects.
        feature.dispose()
    }
}
