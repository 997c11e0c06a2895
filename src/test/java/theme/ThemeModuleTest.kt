/*
 * Checks that the AppThemeRepository built from AppModule and ThemeModule follows the device's
 * night mode. The Config qualifiers set night mode on or off for each test. Both observeTheme and
 * isDarkTheme have to agree with that setting.
 */
package theme

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.hh.shared.core.di.AppModule
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system.theme_storage.model.AppTheme
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class ThemeModuleTest {

    /**
     * The repository is resolved when the test instance is created, and each test's scope is
     * closed in tearDown.
     */
    private val repository = Toothpick.openScope(SCOPE)
        .apply { installModules(AppModule(RuntimeEnvironment.getApplication()), ThemeModule()) }
        .getInstance(AppThemeRepository::class.java)

    @After
    fun tearDown() {
        Toothpick.closeScope(SCOPE)
    }

    @Test
    @Config(qualifiers = "night")
    fun `in the device's night mode the app theme is dark`() {
        // The first value emitted is the theme matching the night qualifier, DARK here.
        repository.observeTheme().test().assertValue(AppTheme.DARK)
        assertEquals(true, repository.isDarkTheme())
    }

    @Test
    @Config(qualifiers = "notnight")
    fun `outside night mode the app theme is light`() {
        // With "notnight", the first value emitted is LIGHT.
        repository.observeTheme().test().assertValue(AppTheme.LIGHT)
        assertEquals(false, repository.isDarkTheme())
    }

    private companion object {
        const val SCOPE = "ThemeModuleTest"
    }
}
