/*
 * Runs the post-notification permission feature in a real activity over a local server scope and
 * answers its permission prompt by hand. answer() seeds a signed-in user and one push setting with
 * the vacancy inbox on, then attaches the feature's fragment. It checks that only
 * POST_NOTIFICATIONS is requested and replays the result to the activity, after which the tests
 * compare the server's recorded requests.
 */
package ru.hh.shared.feature.post_notification_permissions

import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.TestApplication
import app.apiconfig.ServerAppScope
import epsilon.bindEpsilonDeps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.hh.applicant.core.model.notification_settings.NotificationSettingsSubscriptionId.HH_APPLICANT_VACANCY_INBOX
import ru.hh.applicant.feature.notification_settings.facade.NotificationSettingsFacade
import ru.hh.shared.feature.post_notification_permissions.facade.PostNotificationPermissionFeatureApi
import server.ServerStore
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import tortelio.UrlHandler

/** The no-UI fragment asks for the notification permission; a grant reloads the notification settings from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class PostNotificationPermissionTest {

    /**
     * Binds the epsilon dependencies and NoLinks as UrlHandler; the scope is closed after each
     * test.
     */
    private val scope = ServerAppScope(module { bindEpsilonDeps(); bind<UrlHandler>().toInstance(NoLinks) })

    @After
    fun tearDown() = scope.close()

    private fun answer(result: Int): FragmentActivity {
        scope.server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        scope.server.store.signIn("me", "pw")
        scope.server.store.addNotificationSetting(ServerStore.NotificationSetting("push", mapOf(HH_APPLICANT_VACANCY_INBOX.id to true)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // !! fails the test at once if createFeature returns null.
        val info = PostNotificationPermissionFeatureApi().createFeature()!!
        activity.supportFragmentManager.beginTransaction().add(info.fragment, info.tag).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The shadow keeps the last permission request together with its request code; sending the
        // same code and permissions back makes the result the answer to that request.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions.toList())
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun `a grant loads the notification settings`() {
        answer(PackageManager.PERMISSION_GRANTED)

        // Only the settings fetch is recorded; the store calls that set up the user and the
        // setting do not appear as requests.
        assertEquals(listOf("GET /notification_settings"), scope.server.store.requests)
        // True here means the fetched setting, stored with the vacancy inbox on, was taken into
        // the app's notification settings.
        assertEquals(true, NotificationSettingsFacade().api.isSubscriptionEnabled(HH_APPLICANT_VACANCY_INBOX))
    }

    @Test
    fun `a refusal asks nothing of the server`() {
        answer(PackageManager.PERMISSION_DENIED)

        assertEquals(emptyList<String>(), scope.server.store.requests)
    }

    private object NoLinks : UrlHandler {
        override fun isAuthorized() = true
        override fun isAvailable() = true
        override fun canOpenUrl(url: String) = false
        override fun openUrl(url: String, external: Boolean, needAutoLogin: Boolean) = Unit
    }
}
