/*
 * Connects the FAQ MVI feature to the screen: feature state is wrapped as an observable, and the
 * UI converter turns each emission into a FaqUiState. Error news becomes a one-off event. A single
 * listener model is built once and passed into every conversion, so item clicks and retries from
 * rendered cells come back to this view model. Retry sends a Retry wish with the service id from
 * params. The feature is disposed when the view model is cleared.
 */
package ru.hh.applicant.feature.elvivo.faq.presentation

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import faqmodel.ApplicantServiceFAQUiItem
import faqmodel.FaqEvent
import faqmodel.FaqListenerModel
import faqmodel.FaqUiState
import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.feature.elvivo.core.common.presentation.converter.TordeZoUiErrorConverter
import ru.hh.applicant.feature.elvivo.faq.analytics.TordeZoFAQAnalytics
import ru.hh.applicant.feature.elvivo.faq.domain.mvi.TordeZoFAQFeature
import ru.hh.applicant.feature.elvivo.faq.presentation.model.TordeZoFAQParams
import ru.hh.applicant.feature.elvivo.faq.presentation.model.converter.TordeZoFAQUiConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
class TordeZoFAQViewModel(
    override val schedulers: SchedulersProvider,
    private val feature: TordeZoFAQFeature,
    private val uiConverter: TordeZoFAQUiConverter,
    private val errorConverter: TordeZoUiErrorConverter,
    private val params: TordeZoFAQParams,
    private val analytics: TordeZoFAQAnalytics
) : MviViewModel<FaqEvent, FaqUiState, Resource<TordeZoFAQFeature.State>, TordeZoFAQFeature.News>() {

    /**
     * Created once per view model and reused for each state conversion, so every rendered cell
     * shares the same click and retry callbacks.
     */
    private val listenerModel = FaqListenerModel(
        onItemClick = ::onFaqItemClick,
        onRetry = { feature.accept(TordeZoFAQFeature.Wish.Retry(params.serviceId)) }
    )

    override val featureStateObservable: Observable<Resource<TordeZoFAQFeature.State>> = feature.wrap()

    override val featureNewsObservable: Observable<TordeZoFAQFeature.News> = feature.newsObservable()

    /**
     * Each state emission is converted with the same listener model, so cells from any state
     * (loaded or error) route actions back here.
     */
    override val uiStateConverter: (Resource<TordeZoFAQFeature.State>) -> FaqUiState =
        { uiConverter.toUiModel(it, listenerModel) }

    private fun onFaqItemClick(uiItem: ApplicantServiceFAQUiItem) {
        // Analytics is recorded before the navigation event is published; the index is the 1-based
        // position assigned by the data converter.
        analytics.trackQuestionClick(uiItem.item.question, uiItem.index)
        publishEvent(FaqEvent.OpenQuestion(uiItem.item))
    }

    /**
     * Error news becomes a one-off ShowError event, and only the message of the converted error is
     * published.
     */
    private fun showFeatureError(news: TordeZoFAQFeature.News.Error) {
        val errorUi = errorConverter.toErrorUi(news.error, listenerModel.onRetry)
        publishEvent(FaqEvent.ShowError(errorUi.message))
    }

    /**
     * Error is the only news type handled here; it is turned into a ShowError event rather than a
     * UI state.
     */
    override fun processNews(news: TordeZoFAQFeature.News) {
        when (news) {
            is TordeZoFAQFeature.News.Error -> showFeatureError(news)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the feature after the base cleanup stops its state and news streams once the
        // screen is gone for good.
        feature.dispose()
    }
}
