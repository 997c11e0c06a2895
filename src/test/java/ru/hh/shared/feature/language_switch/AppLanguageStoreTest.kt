/*
 * Checks how the app's language choice is stored and applied. LocaleContextUtils wraps a context
 * in the saved locale, and LanguageRepository saves, resolves and returns the stored locale.
 * AppLanguage looks languages up by code. LanguageSwitchFeature changes the language, stores it
 * and emits news about it. Every test reads and writes the Robolectric application's storage
 * through LanguageRepository.
 */
package ru.hh.shared.feature.language_switch

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.hh.shared.feature.language_switch.data.LanguageRepository
import ru.hh.shared.feature.language_switch.domain.AppLanguage
import ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature
import ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature.LanguageSwitchAction.SwitchLanguageWish
import ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature.LanguageSwitchNews.LanguageChangedNews
import ru.hh.shared.feature.language_switch.domain.LocaleContextUtils

@RunWith(RobolectricTestRunner::class)
class AppLanguageStoreTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun `the app context takes the saved language, Russian when none is saved`() {
        // With nothing saved, the wrapped context's first locale is Russian.
        assertEquals("ru", LocaleContextUtils.wrapWithSavedLocale(context).resources.configuration.locales[0].language)

        // Saving English changes what the next wrap returns.
        LanguageRepository(context).saveLanguage(AppLanguage.ENGLISH)

        assertEquals("en", LocaleContextUtils.wrapWithSavedLocale(context).resources.configuration.locales[0].language)
    }

    /**
     * The "en" qualifier runs the device in English, which is the locale resolveLocale can store.
     */
    @Test
    @Config(qualifiers = "en")
    fun `the app locale is stored as the choice only when the switch is on and nothing is stored`() {
        val repository = LanguageRepository(context)

        // With the switcher unavailable, resolving stores nothing.
        repository.resolveLocale(context.resources, isLanguageSwitcherAvailable = false)
        assertNull(repository.getStoredLocale())

        // With the switcher available and nothing stored, the device's English locale is stored as
        // the choice.
        repository.resolveLocale(context.resources, isLanguageSwitcherAvailable = true)
        assertEquals(AppLanguage.ENGLISH.locale, repository.getStoredLocale())

        // Once Kazakh is saved, resolving again keeps Kazakh instead of replacing it with the
        // device's English.
        repository.saveLanguage(AppLanguage.KAZAKH)
        repository.resolveLocale(context.resources, isLanguageSwitcherAvailable = true)
        assertEquals(AppLanguage.KAZAKH.locale, repository.getStoredLocale())
    }

    @Test
    fun `languages are found by code whatever the case, and an unknown code finds none`() {
        // The upper-case "EN" still finds English, and "de" matches no AppLanguage.
        assertEquals(AppLanguage.ENGLISH, AppLanguage.findByLanguage("EN"))
        assertEquals(AppLanguage.UZBEK, AppLanguage.findByLanguage("uz"))
        assertNull(AppLanguage.findByLanguage("de"))
    }

    @Test
    @Config(qualifiers = "en")
    fun `switching the language stores it for the next start and says so once`() {
        val feature = LanguageSwitchFeature(LanguageRepository(context))
        // wrap turns the feature's news source into an RxJava Observable so it can be tested.
        val news = io.reactivex.Observable.wrap(feature.news).test()
        // The feature's initial state follows the device's English locale.
        assertEquals(AppLanguage.ENGLISH, feature.state.language)

        // Choosing English while English is current emits no news; choosing Kazakh stores it and
        // emits exactly one LanguageChangedNews.
        feature.accept(SwitchLanguageWish(AppLanguage.ENGLISH))
        feature.accept(SwitchLanguageWish(AppLanguage.KAZAKH))

        assertEquals(AppLanguage.KAZAKH, feature.state.language)
        assertEquals(AppLanguage.KAZAKH.locale, LanguageRepository(context).getStoredLocale())
        news.assertValues(LanguageChangedNews(AppLanguage.KAZAKH))
    }
}
