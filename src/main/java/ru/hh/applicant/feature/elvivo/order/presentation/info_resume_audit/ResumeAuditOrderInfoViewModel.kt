/*
 * Links the order feature to the resume audit screen. Feature states are mapped through the
 * converter into a UiState. User actions go back to the feature as a Refresh wish, leave through
 * the navigation close, or copy the finished comment to the clipboard. News from the feature are
 * received but ignored. The view model owns the feature and disposes it when it is cleared.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import android.os.Build
import android.text.Html
import androidx.compose.runtime.Stable
import ui.context.ContextProvider
import events.ResumeAuditEvent
import io.reactivex.Observable
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature.News
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature.Wish
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature.State as FeatureState
import ru.hh.applicant.feature.elvivo.order.facade.ApplicantServiceOrderNavigation
import ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.model.ResumeAuditOrderInfoUiConverter
import ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.model.UiState
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.utils.android.copyToClipboard
import toothpick.InjectConstructor

@InjectConstructor
@Stable
internal class ResumeAuditOrderInfoViewModel(
  override val schedulers: SchedulersProvider,
  private val uiConverter: ResumeAuditOrderInfoUiConverter,
  private val feature: ApplicantServiceOrderFeature,
  private val contextSource: ContextProvider,
  private val deps: ApplicantServiceOrderNavigation,
) : MviViewModel<ResumeAuditEvent, UiState, FeatureState, News>() {

  /**
   * Both streams are built once here, so the getters below hand the base class the same instances
   * on every access.
   */
  private val stateObservable: Observable<FeatureState> = feature.wrap()
  private val newsObservable: Observable<News> = feature.newsObservable()

  /**
   * Every feature state the base class observes is turned into a UiState by this converter.
   */
  override val uiStateConverter: (state: FeatureState) -> UiState = uiConverter::convert

  /**
   * Computed once at construction: the base class's current UI state if it has one, otherwise a
   * direct conversion of the feature's present state.
   */
  val uiState: UiState = currentUiState ?: uiConverter.convert(feature.state)

  override fun onCleared() {
    super.onCleared()
    // Disposed after the base cleanup, ending the feature's work together with the screen.
    feature.dispose()
  }

  override val featureNewsObservable: Observable<News> get() = newsObservable

  override val featureStateObservable: Observable<FeatureState> get() = stateObservable

  /**
   * The feature's news produce no effect on this screen.
   */
  override fun processNews(news: News) = Unit

  fun navigateBack() {
    deps.close()
  }

  fun onRetryClick() {
    // Asks the feature to load the order again, for example from the error placeholder.
    feature.accept(Wish.Refresh)
  }

  /**
   * Does nothing unless the order is Finished with a comment; the HTML is reduced to plain text
   * before copying.
   */
  fun copyCommentToClipboard() {
    (feature.state as? FeatureState.Stage.Finished)?.htmlComment?.let {
      contextSource.context.copyToClipboard(Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString())
      // On API 32 (S_V2) and below, a Close event follows the copy; on newer versions only the
      // copy happens.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
        publishEvent(ResumeAuditEvent.Close)
      }
    }
  }
}
