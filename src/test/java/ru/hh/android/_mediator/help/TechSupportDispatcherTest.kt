/*
 * Checks that TechSupportDispatcher, resolved from a Toothpick scope, starts a mail intent and
 * picks its task flag by the context it starts from. Each test builds on appScope, which is opened
 * on the test instance and holds the app, device-info and feature-config modules. The second test
 * opens a child scope on an activity and binds ContextProvider to that activity. Started intents
 * are read back through Robolectric shadows, and tearDown closes the scope after each test.
 */
package ru.hh.android._mediator.help

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import appconfig.AppFeatureConfig
import device.info.di.DeviceInfoModule
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.hh.android.app_feature_config.ZarplataAppConfig
import ru.hh.shared.core.di.AppModule
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import ui.context.ContextProvider

@RunWith(RobolectricTestRunner::class)
class TechSupportDispatcherTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private val appScope: Scope = Toothpick.openScope(this).apply {
        installModules(
            AppModule(app),
            DeviceInfoModule(),
            module {
                bind<AppFeatureConfig>().toInstance(ZarplataAppConfig(BuildInfo("release"), ApplicationInfoService(app)))
            },
        )
    }

    @After
    fun tearDown() {
        Toothpick.closeScope(this)
    }

    @Test
    fun `tech support opens a letter to the host's support mailbox with the app and device details`() {
        appScope.getInstance(TechSupportDispatcher::class.java).openTechSupport()

        // nextStartedActivity takes the next intent the application started and removes it; if
        // nothing was started it is null, and reading letter.action then fails the test.
        val letter = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, letter.action)
        assertEquals("mailto", letter.data?.scheme)
        assertArrayEquals(arrayOf("support@jobsite.example"), letter.getStringArrayExtra(Intent.EXTRA_EMAIL))
        val text = letter.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        // The body is passed as the assert message, so a failure prints the letter's text. orEmpty
        // turns a missing extra into a failed contains check instead of a crash.
        assertTrue(text, text.contains("OS: Android") && text.contains("Time zone: "))
        // Started from the application, not a screen: the mail app needs a task of its own.
        assertTrue(letter.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun `from a screen the mail app opens over it unless a new task is asked for`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The activity scope is a child of the test's scope, so the app bindings still resolve,
        // while the ContextProvider bound here supplies the activity as the context.
        val screenScope = Toothpick.openScopes(this, activity).apply {
            installModules(module {
                bind<ContextProvider>().toInstance(object : ContextProvider {
                    override val context: Context = activity
                })
            })
        }
        val dispatcher = screenScope.getInstance(TechSupportDispatcher::class.java)

        dispatcher.openTechSupport()
        // Masking the flags with NEW_TASK gives 0 when the flag is absent. The activity's shadow
        // sees this intent because the activity, not the application, started it.
        assertEquals(0, shadowOf(activity).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        dispatcher.openTechSupport(newTask = true)
        assertTrue(shadowOf(activity).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        activity.finish()
    }
}
