package ru.hh.shared.feature.language_switch.presentation.switch_screen

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import language.restart.restartForLanguageChange
import ru.hh.shared.core.ui.design_system_theme.xml.context.ContextSource
import ru.hh.shared.feature.language_switch.data.LanguageRepository
import ru.hh.shared.feature.language_switch.domain.AppLanguage
import ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature
import toothpick.InjectConstructor

/**
 * The language switch screen: the languages offered and the one chosen; once another language is
 * stored, the app restarts in it.
 */
@InjectConstructor
class LanguageSwitchViewModel(
    private val feature: LanguageSwitchFeature,
    repository: LanguageRepository,
    private val contextSource: ContextSource,
) {

    val languages: List<AppLanguage> = repository.getSupportedLanguages()

    fun observeSelectedLanguage(): Observable<AppLanguage> = feature.wrap().map { it.language }

    /**
     * While the screen is shown, a stored language change restarts the app.
     */
    fun observeLanguageChanges(): Disposable = feature.newsObservable()
        .subscribe { restartForLanguageChange(contextSource.context) }

    fun onLanguageClick(language: AppLanguage) {
        feature.accept(LanguageSwitchFeature.LanguageSwitchAction.SwitchLanguageWish(language))
    }
}
