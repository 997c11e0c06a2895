/*
 * Drives the whole app under Robolectric. It launches ApplicantRootActivity, opens notification
 * settings through ProfileSettingsDeps from the app's DI scope, and finds Compose semantics nodes
 * by text and test tag. It clicks switches through those nodes and checks that the changes reach
 * the server store. The UI and the server answer on their own timing, so awaitShown repeatedly
 * advances the main looper and re-reads the nodes until a condition holds. nodes walks the view
 * hierarchy into each visible ComposeView's semantics tree; texts and tag read the Text and
 * TestTag properties.
 */
package ru.hh.applicant.feature.notification_settings.presentation

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.R
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.fake
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.notification_settings.presentation.main.NotificationSettingsContainerFragment
import ru.hh.applicant.feature.profile_settings.settings.facade.ProfileSettingsDeps
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/** The notification settings as the profile settings open them in the running app, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class NotificationSettingsScreenTest {

    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    /**
     * Stays null until launch; the safe calls in tearDown cover a test that failed before
     * launching.
     */
    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // Runs what the activity's teardown posted to the main looper before the scopes are reset.
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        // The app installed its interactor over the scope just closed: later tests read every experiment as off.
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the settings list the push subscriptions and a switch turns one off on the server`() {
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        // A signed-in user is needed for the settings to load.
        server.store.signIn("me", "pw")
        // linkedMapOf keeps insertion order, so the inbox is the push setting's first
        // subscription.
        server.store.addNotificationSetting(
            ServerStore.NotificationSetting("push", linkedMapOf("hh_applicant_vacancy_inbox" to true, "hh_applicant_invitation" to true))
        )
        server.store.addNotificationSetting(ServerStore.NotificationSetting("sms", linkedMapOf("sms_invitation" to true)))
        val activity = launch()

        DI.getAppScope().getInstance(ProfileSettingsDeps::class.java).openNotificationSettings()
        // A subscription name on screen means the settings have loaded.
        val texts = awaitShown(activity) { "hh_applicant_invitation" in it.texts() }.texts()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.root_container) is NotificationSettingsContainerFragment)
        assertTrue(texts.toString(), texts.containsAll(listOf("Notifications", "Push notifications", "hh_applicant_vacancy_inbox", "SMS notifications")))
        // Each switch carries a test tag ending with its subscription id. awaitShown with a
        // condition that always holds takes one snapshot after a single looper step.
        val switch = awaitShown(activity) { true }.single { it.tag() == "notification_settings_switch_hh_applicant_vacancy_inbox" }
        // Invokes the node's click action directly instead of sending a touch.
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits on the server store itself, not on the UI, for the change to arrive.
        awaitShown(activity) { server.store.notificationSettings().first().subscriptions["hh_applicant_vacancy_inbox"] == false }

        assertEquals(
            mapOf("hh_applicant_vacancy_inbox" to false, "hh_applicant_invitation" to true),
            server.store.notificationSettings().first().subscriptions,
        )
        // The toggle is expected as a PUT on the push setting's inbox subscription.
        assertTrue(server.store.requests.contains("PUT /notification_settings/push/subscriptions/hh_applicant_vacancy_inbox"))
    }

    @Test
    fun `the SMS row opens the SMS subscriptions, whose switch turns one on on the server`() {
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        server.store.addNotificationSetting(ServerStore.NotificationSetting("push", linkedMapOf("hh_applicant_invitation" to true)))
        server.store.addNotificationSetting(ServerStore.NotificationSetting("sms", linkedMapOf("sms_invitation" to false)))
        val activity = launch()
        DI.getAppScope().getInstance(ProfileSettingsDeps::class.java).openNotificationSettings()

        // The SMS row's tag is built from the type name SMS.
        val smsRow = awaitShown(activity) { nodes -> nodes.any { it.tag() == "notification_settings_other_SMS" } }
            .first { it.tag() == "notification_settings_other_SMS" }
        smsRow.config[SemanticsActions.OnClick].action!!.invoke()
        val sms = awaitShown(activity) { nodes -> nodes.any { it.tag() == "notification_settings_switch_sms_invitation" } }

        assertTrue(sms.texts().toString(), sms.texts().containsAll(listOf("SMS notifications", "sms_invitation")))
        sms.first { it.tag() == "notification_settings_switch_sms_invitation" }.config[SemanticsActions.OnClick].action!!.invoke()
        // The test relies on the store keeping insertion order, so last() is the "sms" setting
        // added second.
        awaitShown(activity) { server.store.notificationSettings().last().subscriptions["sms_invitation"] == true }
        assertEquals(mapOf("sms_invitation" to true), server.store.notificationSettings().last().subscriptions)
    }

    private fun launch(): ApplicantRootActivity {
        // Written with commit, which is synchronous, before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicantRootActivity::class.java).setAction(Intent.ACTION_MAIN)
        // setup drives the activity through create, start and resume; the controller is kept for
        // tearDown.
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).also { controller = it }.setup().get()
        // The root opens home after its start; a screen opened before that would be replaced.
        awaitShown(activity) { nodes -> nodes.any { it.tag() == "home__tab_profile" } }
        return activity
    }

    /** The Compose nodes the screen shows once [done] holds for them (at most 30 s of real time). */
    private fun awaitShown(activity: ApplicantRootActivity, done: (List<SemanticsNode>) -> Boolean): List<SemanticsNode> {
        // Holds the last snapshot, returned even if done never held, so the caller's assertion
        // shows what was on screen.
        var nodes = emptyList<SemanticsNode>()
        // The deadline uses the real clock, because idleFor advances only the looper's own clock.
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (System.nanoTime() < end) {
            // Moves the main looper forward 50 ms and runs every task that falls due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            nodes = activity.window.decorView.nodes()
            if (done(nodes)) return nodes
            // A real pause gives work on other threads time to finish.
            Thread.sleep(20)
        }
        return nodes
    }

    private fun View.nodes(): List<SemanticsNode> = when {
        // Invisible views and their subtrees are skipped, so hidden screens contribute no nodes.
        visibility != View.VISIBLE -> emptyList()
        // The ComposeView's first child is cast to RootForTest and laid out first, so the
        // semantics read match the current frame.
        this is ComposeView && childCount > 0 -> (getChildAt(0) as RootForTest).let { owner ->
            owner.measureAndLayoutForTest()
            // Depth-first walk that lists each node before its children.
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            // The unmerged tree keeps each node's own text and tag rather than folding them into
            // the parent.
            owner.semanticsOwner.unmergedRootSemanticsNode.all()
        }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).nodes() }
        else -> emptyList()
    }

    private fun List<SemanticsNode>.texts(): List<String> =
        flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)
}
