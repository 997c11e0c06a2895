/*
 * Checks the language-switch feature as the app wires it. openAppScope installs AppModule, the app
 * feature config, LanguageSwitchDepsImpl, ResourceSourceImpl and a trampoline scheduler into
 * AppScope. LanguageSwitchFacade then builds the view model, the system-language suggestion and
 * the switch screen from that scope. Screens are shown in a real activity and read through the
 * Compose semantics tree by the helper extensions. Tests change process-wide locales, so the
 * originals are captured at construction and restored in tearDown before Toothpick is reset.
 */
package ru.hh.shared.feature.language_switch

import app.apiconfig.ServerAppScope
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.LocaleList
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import appconfig.AppFeatureConfig
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.hh.android._mediator.language_switch.LanguageSwitchDepsImpl
import ru.hh.android.app_feature_config.ZarplataAppConfig
import ru.hh.shared.core.app_launch_data.AppLaunchDataSource
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import ru.hh.shared.core.di.AppModule
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import ru.hh.shared.feature.language_switch.domain.AppLanguage
import ru.hh.shared.feature.language_switch.domain.LocaleContextUtils
import ru.hh.shared.feature.language_switch.facade.LanguageSwitchDeps
import ru.hh.shared.feature.language_switch.facade.LanguageSwitchFacade
import ru.hh.shared.feature.language_switch.presentation.switch_screen.LanguageSwitchViewModel
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class LanguageSwitchTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    // Switching the locale changes the process-wide default list, which outlives the test.
    private val defaultLocales: LocaleList = LocaleList.getDefault()
    /**
     * A test changes the system Resources configuration, so its locales are also saved for
     * restoring.
     */
    private val systemLocales: LocaleList = Resources.getSystem().configuration.locales

    private fun openAppScope() {
        Toothpick.openScope("AppScope").installModules(AppModule(app), module {
            // The feature config is built for a "release" build.
            bind<AppFeatureConfig>().toInstance(ZarplataAppConfig(BuildInfo("release"), ApplicationInfoService(app)))
            bind<LanguageSwitchDeps>().toClass<LanguageSwitchDepsImpl>()
            bind<ResourceSource>().toClass<ResourceSourceImpl>()
            bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
        })
    }

    /**
     * Sets the launch count that AppLaunchDataSource reads; commit() writes synchronously, so the
     * value is in place before the next call.
     */
    private fun setLaunchCount(count: Int) {
        app.getSharedPreferences(AppLaunchDataSource.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putInt(AppLaunchDataSource.KEY_LAUNCH_COUNT, count).commit()
    }

    @After
    fun tearDown() {
        LocaleList.setDefault(defaultLocales)
        Resources.getSystem().configuration.setLocales(systemLocales)
        Toothpick.reset()
    }

    @Test
    @Config(qualifiers = "ru")
    fun `choosing a language on the switch screen stores it for the app's next start`() {
        openAppScope()
        // The view model is taken from the facade's scope, so it is built with the AppScope
        // bindings installed above.
        val viewModel = LanguageSwitchFacade().scope.getInstance(LanguageSwitchViewModel::class.java)
        // Under the "ru" qualifier only Russian and English are offered, in that order.
        assertEquals(listOf(AppLanguage.RUSSIAN, AppLanguage.ENGLISH), viewModel.languages)
        assertEquals("ru", LocaleContextUtils.wrapWithSavedLocale(app).resources.configuration.locales[0].language)

        // Choosing English updates the selected-language stream and the locale used on the next
        // start.
        viewModel.onLanguageClick(AppLanguage.ENGLISH)

        assertEquals(AppLanguage.ENGLISH, viewModel.observeSelectedLanguage().blockingFirst())
        val nextStart = LocaleContextUtils.wrapWithSavedLocale(app)
        assertEquals("en", nextStart.resources.configuration.locales[0].language)
        // The wrapped context resolves the language's name resource in English.
        assertEquals("English", nextStart.getString(AppLanguage.ENGLISH.nameRes))
    }

    @Test
    @Config(qualifiers = "ru")
    fun `the system language is offered once, not on the first launch, in a dialog that names it`() {
        openAppScope()
        // The app runs in Russian on an English device.
        Resources.getSystem().configuration.setLocale(Locale.ENGLISH)
        val api = LanguageSwitchFacade().api()

        setLaunchCount(1)
        // On the first launch no dialog is suggested.
        assertNull(api.suggestLanguageDialog().blockingGet())

        setLaunchCount(2)
        // On the second launch the English system language differs from the app's Russian, so a
        // dialog is returned; asking again returns null.
        val dialog = api.suggestLanguageDialog().blockingGet()!!
        assertNull("the same system language is not offered twice", api.suggestLanguageDialog().blockingGet())

        // The dialog's texts name the system language.
        withShown(dialog.createFragment()!!) { root ->
            val texts = root.texts()
            assertTrue(texts.toString(), texts.any { it.contains("English") })
        }
    }

    @Test
    @Config(qualifiers = "ru")
    fun `the switch screen lists the offered languages, the app's one chosen`() {
        openAppScope()
        val screen = LanguageSwitchFacade().api().getLanguageSwitchNavScreen()

        withShown(screen.createFragment()!!) { root ->
            assertEquals(listOf("Русский", "English"), root.texts())
            // The "ru" and "en" tags each locate a language row; only the Russian row, or
            // something inside it, is selected.
            assertEquals(listOf(true, false), listOf("ru", "en").map { tag -> root.find(tag)!!.isChosen() })
        }
    }

    /**
     * Builds and resumes a fresh activity, adds the fragment, idles the looper so Compose can
     * compose, and passes the unmerged semantics root to check. The finally block tears the
     * activity down even when an assertion inside check throws.
     */
    private fun withShown(fragment: Fragment, check: (SemanticsNode) -> Unit) {
        val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            activityController.get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            val owner = (fragment.requireView() as ComposeView).getChildAt(0) as RootForTest
            owner.measureAndLayoutForTest()
            check(owner.semanticsOwner.unmergedRootSemanticsNode)
        } finally {
            activityController.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Depth-first search that returns the first node carrying this test tag, checking a parent
     * before its children, or null if none has it.
     */
    private fun SemanticsNode.find(tag: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.TestTag) == tag) this else children.firstNotNullOfOrNull { it.find(tag) }

    /**
     * True when this node or any descendant has Selected set to true; a missing Selected counts as
     * false.
     */
    private fun SemanticsNode.isChosen(): Boolean =
        config.getOrNull(SemanticsProperties.Selected) == true || children.any { it.isChosen() }

    /**
     * Texts of this node followed by its descendants' in depth-first order, so assertEquals on the
     * result also checks order.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
}
