/*
 * Each call to launch() closes and reopens one Toothpick scope holding AppModule and
 * AppLaunchDataModule. This stands in for a new process reading the same stored data. The test
 * counts launches across two such scopes and checks that reset clears the recreated flags but
 * keeps the count.
 */
package ru.hh.shared.core.app_launch_data

import app.launch.di.AppLaunchDataModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.shared.core.di.AppModule
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class AppLaunchDataSourceTest {

    /** A process of the app: its own app scope, over the same stored data. */
    private fun launch(): AppLaunchDataSource {
        // The scope is closed first, so the second launch builds a new AppLaunchDataSource instead
        // of reusing the first one.
        Toothpick.closeScope("AppLaunchDataSourceTest")
        val scope = Toothpick.openScope("AppLaunchDataSourceTest").apply {
            installModules(AppModule(RuntimeEnvironment.getApplication()), AppLaunchDataModule())
        }
        return scope.getInstance(AppLaunchDataSource::class.java).also {
            // A second lookup in the scope returns the same object, so a process reads its data
            // through one instance.
            assertSame(it, scope.getInstance(AppLaunchDataSource::class.java))
        }
    }

    @Test
    fun `each process counts one launch, and only the first is the first launch`() {
        val first = launch()
        assertTrue(first.isFirstLaunch)
        assertEquals(1, first.getLaunchCount())

        val second = launch()
        assertFalse(second.isFirstLaunch)
        assertEquals(2, second.getLaunchCount())

        second.updateRecreated(isRootActivityRecreated = true, isProcessRecreated = true)
        // reset clears both flags set just before it, while the launch count stays at 2.
        second.reset()
        assertFalse(second.isRootActivityRecreated || second.isProcessRecreated)
        assertEquals(2, second.getLaunchCount())
        Toothpick.closeScope("AppLaunchDataSourceTest")
    }
}
