/*
 * Exposes the language-switch feature to the rest of the app: reading the current language,
 * wrapping contexts with a locale, localizing URLs, opening the switch screen and deciding whether
 * to offer the suggestion dialog. Language names come from LanguageSwitchFeature state, while
 * locales and codes come from LanguageRepository, so they are read from two different sources.
 * suggestLanguageDialog also writes to the repository once it passes its enabled and first-launch
 * checks.
 */
package ru.hh.shared.feature.language_switch.facade

import com.badoo.mvicore.extension.wrap
import android.app.Activity
import android.content.Context
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.Locale
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.navigation.NavScreen
import ru.hh.shared.feature.language_switch.data.LanguageRepository
import ru.hh.shared.feature.language_switch.domain.AppLanguage
import ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature
import ru.hh.shared.feature.language_switch.domain.LocaleContextUtils
import ru.hh.shared.feature.language_switch.domain.WebUrlLocalization
import ru.hh.shared.feature.language_switch.presentation.suggest_dialog.LanguageSuggestDialogParams
import ru.hh.shared.feature.language_switch.presentation.suggest_dialog.LanguageSuggestDialogScreen
import ru.hh.shared.feature.language_switch.presentation.switch_screen.LanguageSwitchFragment
import toothpick.InjectConstructor

@InjectConstructor
class LanguageSwitchApi(
  private val feature: LanguageSwitchFeature,
  private val repository: LanguageRepository,
  private val appContext: Context,
  private val deps: LanguageSwitchDeps,
  private val resourceSource: ResourceSource,
  private val webUrlLocalization: WebUrlLocalization,
  private val appInfo: ApplicationInfoService
) {
  /**
   * Wraps base context with the resolved locale override.
   * @param base The base context to wrap, may be null (falls back to activity)
   * @param activity The activity used when base is null
   * @return Context with locale override applied
   */
  fun wrapBaseContext(base: Context?, activity: Activity): Context {
    return LocaleContextUtils.wrapWithResolvedLocale(
      base ?: activity,
      appContext,
      deps.isFeatureEnabled()
    )
  }

  fun getCurrentLanguageName(): String = resourceSource.getString(feature.state.language.nameRes)

  fun getCurrentLocale(): Locale = repository.getCurrentLanguage().locale

  /**
   * Returns only the language part of the locale, e.g. "en" for a locale of en_US.
   */
  fun getCurrentLanguageCode(): String = repository.getCurrentLanguage().locale.language

  /**
   * The fragment is created inside the lambda, so a new LanguageSwitchFragment is built each time
   * the NavScreen invokes it, not here.
   */
  fun getLanguageSwitchNavScreen(): NavScreen = NavScreen.fromFragment { LanguageSwitchFragment.newInstance() }

  fun localizeUrl(url: String): String = webUrlLocalization.localizeUrl(url)

  fun observeLanguageSwitch(): Observable<String> {
    // Maps every state emitted by the feature to its localized language name, so subscribers
    // receive strings rather than AppLanguage values.
    return feature.wrap()
      .map { resourceSource.getString(it.language.nameRes) }
  }

  /**
   * Offers the suggestion dialog when the system language is supported and differs
   * from both the current app language and the last checked one.
   */
  fun suggestLanguageDialog(): Maybe<NavScreen> {
    // Returns before the save below, so a disabled feature or a first launch leaves the stored
    // check language untouched.
    if (!deps.isFeatureEnabled() || appInfo.isFirstLaunch()) return Maybe.empty()

    // A null system locale, or one that findByLocale cannot match, falls back to the repository's
    // default language.
    val currentSystemSetLanguage = repository.getSystemLocale()?.let { AppLanguage.findByLocale(it) }
      ?: repository.getDefaultLanguage()
    val currentAppLanguage = repository.getCurrentLanguage()
    val lastSuggestLanguage = repository.getLastSuggestLanguage()
    val supportedLanguages = repository.getSupportedLanguages()

    // Runs after lastSuggestLanguage has been read, and whether or not the dialog is then offered.
    repository.saveLastSuggestDialogCheckLanguage(currentSystemSetLanguage)

    // Example: system EN, app RU and last suggested RU give the dialog; if the app were already
    // EN, EN had been suggested last, or EN were unsupported, the result is empty.
    return if (supportedLanguages.contains(currentSystemSetLanguage) &&
      currentSystemSetLanguage != currentAppLanguage &&
      currentSystemSetLanguage != lastSuggestLanguage
    ) {
      Maybe.just(
        deps.wrapScreen(
          LanguageSuggestDialogScreen(
            LanguageSuggestDialogParams(currentSystemSetLanguage, currentAppLanguage)
          )
        )
      )
    } else Maybe.empty()
  }
}
