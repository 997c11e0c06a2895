/*
 * Drives the event list screen by handing the aggregator's state and news streams, together with
 * the converter, to the base MVI view model. The news stream carries only Unit, which is ignored.
 * Loading starts on first attach and again when the user retries after an error. Clicks on events
 * only go to analytics.
 */
package ru.hh.applicant.feature.user_activity.ui.event_list

import androidx.compose.runtime.Stable
import io.reactivex.Observable
import logging.LoggerFactory
import ru.hh.applicant.feature.user_activity.analytics.UserActivityEventListAnalytics
import ru.hh.applicant.feature.user_activity.domain.UserActivityEventListAggregator
import ru.hh.applicant.feature.user_activity.domain.model.UserActivityEventListState
import ru.hh.applicant.feature.user_activity.facade.UserActivityDependencies
import ru.hh.applicant.feature.user_activity.ui.event_list.model.UserActivityEventListUiState
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@Stable
@InjectConstructor
class UserActivityEventListViewModel(
  override val schedulers: SchedulersProvider,
  private val aggregator: UserActivityEventListAggregator,
  private val analytics: UserActivityEventListAnalytics,
  private val deps: UserActivityDependencies,
  converter: UserActivityEventListUiConverter,
) : MviViewModel<Nothing, UserActivityEventListUiState, UserActivityEventListState, Unit>() {

  /**
   * Taken once at construction, so every read of featureStateObservable returns this same stream
   * instance.
   */
  private val stateObservable = aggregator.observeState()

  private val newsObservable = aggregator.observeNews()

  /**
   * A method reference, so every feature state passes through
   * UserActivityEventListUiConverter.convert.
   */
  override val uiStateConverter = converter::convert

  override val featureStateObservable: Observable<UserActivityEventListState>
    get() = stateObservable

  override val featureNewsObservable: Observable<Unit>
    get() = newsObservable

  /**
   * News is Unit, so there is nothing to handle.
   */
  override fun processNews(news: Unit) = Unit

  /**
   * The super call runs first, and then the aggregator is asked to load.
   */
  override fun onFirstAttach() {
    super.onFirstAttach()
    aggregator.load()
  }

  /**
   * Reloads first, then logs the error under the class tag; the error is only logged, not
   * rethrown.
   */
  fun onErrorButtonClick(error: Throwable) {
    aggregator.load()
    LoggerFactory.tag("UserActivityEventListViewModel").error(error, "onErrorButtonClick: ")
  }

  fun onEventClick(userActivityValue: Int) {
    analytics.trackEventClick(userActivityValue)
  }

  private companion object
}
