/*
 * Drives the suggestion dialog by observing LanguageSwitchFeature state and news and turning
 * clicks into feature wishes, analytics events and an app restart. The UI state pairs the
 * suggested language, fixed from params, with the current language. That current language starts
 * from params and then follows feature state. Switching sends the wish, tracks the click and
 * restarts, and a LanguageChangedNews from the feature also triggers a restart.
 */
package ru.hh.shared.feature.language_switch.presentation.suggest_dialog

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import androidx.compose.runtime.Stable
import io.reactivex.Observable
import language.restart.restartForLanguageChange
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.context.ContextSource
import ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature
import toothpick.InjectConstructor

@Stable
@InjectConstructor
class LanguageSuggestDialogViewModel(
  private val params: LanguageSuggestDialogParams,
  private val contextSource: ContextSource,
  private val feature: LanguageSwitchFeature,
  private val analytics: LanguageSuggestDialogAnalytics,
  schedulers: SchedulersProvider
) : MviViewModel<Any, LanguageSuggestUiState, LanguageSwitchFeature.LanguageSwitchState, LanguageSwitchFeature.LanguageSwitchNews>() {
  override val featureStateObservable: Observable<LanguageSwitchFeature.LanguageSwitchState> = feature.wrap()
  override val featureNewsObservable: Observable<LanguageSwitchFeature.LanguageSwitchNews> = feature.newsObservable()
  override val schedulers: SchedulersProvider = schedulers
  /**
   * Only the current language follows the feature; the suggested language always stays the one
   * from params.
   */
  override val uiStateConverter: (LanguageSwitchFeature.LanguageSwitchState) -> LanguageSuggestUiState = { state ->
    LanguageSuggestUiState(
      params.suggestedLanguage,
      state.language
    )
  }

  /**
   * Built from params alone, without reading any feature state.
   */
  fun createInitialUiState(): LanguageSuggestUiState = LanguageSuggestUiState(
    params.suggestedLanguage,
    params.currentAppLanguage
  )

  fun onSwitchClick() {
    // The wish reaches the feature and the click is tracked before restartForLanguageChange is
    // called.
    feature.accept(LanguageSwitchFeature.LanguageSwitchAction.SwitchLanguageWish(params.suggestedLanguage))
    analytics.trackButtonClick()
    restartForLanguageChange(contextSource.context)
  }

  fun onCloseClick() {
    analytics.trackCloseDialog()
  }

  fun onLeaveClick() {
    analytics.trackLanguageLeave()
  }

  override fun processNews(news: LanguageSwitchFeature.LanguageSwitchNews) {
    when (news) {
      is LanguageSwitchFeature.LanguageSwitchNews.LanguageChangedNews -> restartForLanguageChange(contextSource.context)
    }
  }
}
