package ru.hh.applicant.feature.elvivo.request_wizard.presentation.screen.overall

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import io.reactivex.Observable
import resources.ErrorStrings
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceRequest
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaParams
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaStep
import ru.hh.applicant.feature.elvivo.order.facade.ApplicantServiceOrderNavigation
import ru.hh.applicant.feature.elvivo.request_wizard.data.network.api.ObroLiaNetworkApi
import ru.hh.applicant.feature.elvivo.request_wizard.data.network.model.ObroLiaRequestNetwork
import ru.hh.applicant.feature.elvivo.request_wizard.domain.mvi.ObroLiaFeature
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The whole request wizard: the step it stands on (its state), the request sent to the server for the order
 * once the last step is done, after which the order's flow ends; the wizard closed from its first step ends it
 * too. A request the server does not take is told (the single event is the message) and the wizard stays.
 */
@InjectConstructor
class ObroLiaOverallViewModel(
    override val schedulers: SchedulersProvider,
    private val feature: ObroLiaFeature,
    private val api: ObroLiaNetworkApi,
    private val params: ObroLiaParams,
    private val navigation: ApplicantServiceOrderNavigation,
    private val resourceSource: ResourceSource,
) : MviViewModel<String, ObroLiaStep, ObroLiaFeature.State, ObroLiaFeature.News>() {

    override val featureStateObservable: Observable<ObroLiaFeature.State> = feature.wrap()

    override val featureNewsObservable: Observable<ObroLiaFeature.News> = feature.newsObservable()

    override val uiStateConverter: (ObroLiaFeature.State) -> ObroLiaStep = { it.step }

    override fun processNews(news: ObroLiaFeature.News) {
        when (news) {
            is ObroLiaFeature.News.Completed -> send(news.request)
            ObroLiaFeature.News.Closed -> navigation.close()
            is ObroLiaFeature.News.StepOpened -> Unit
        }
    }

    private fun send(request: ApplicantServiceRequest) {
        api.sendRequest(
            params.serviceId.apiId,
            params.orderCode,
            ObroLiaRequestNetwork(request.resumeId, request.phone, request.email, request.comment),
        )
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe(navigation::finishFlow) { publishEvent(resourceSource.getString(ErrorStrings.serviceError)) }
            .disposeOnCleared()
    }

    override fun onCleared() {
        super.onCleared()
        feature.dispose()
    }
}
