package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language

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
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.fake
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.applicant.feature.profile.facade.ProfileFacade
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/** The profile's additional language sheet, opened as the profile tab's languages section opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class EditAdditionalLanguageBottomSheetScreenTest {

    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        // The save's late work (it opens the app's scopes) ends before the app's scope goes.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
    }

    @Test
    fun `a language added with its level on their selects is saved in the profile's languages`() {
        server.store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        server.store.signIn("me", "pw")
        server.store.addDictionaryEntry("languages", "eng", "Английский")
        server.store.addDictionaryEntry("languages", "deu", "Немецкий")
        server.store.addDictionaryEntry("language_level", "b2", "B2 — Средне-продвинутый")
        val activity = launch()
        // Once the home shows, the user is loaded as the sign-in does: the profile loads for a signed-in user only.
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        DI.getAppScope().getInstance(UserInteractor::class.java).refreshUser().blockingAwait()
        val profile = ProfileFacade().api()
        awaitShown(activity) { profile.currentProfile != null }
        // As the languages section's add line opens it.
        DI.getAppScope().getInstance(ProfileDependencies::class.java)
            .openBottomSheet(EditAdditionalLanguageBottomSheetScreen(EditAdditionalLanguageBottomSheetParams(EditAdditionalLanguageBottomSheetType.ADD)), isFullScreen = false)

        awaitNode(activity) { it.tag() == "edit_additional_language_EDIT_LANGUAGE" }.click()
        awaitNode(activity) { SemanticsActions.OnClick in it.config && it.texts() == listOf("Немецкий") }.click()
        awaitNode(activity) { it.tag() == "edit_additional_language_EDIT_LANGUAGE" && "Немецкий" in it.texts() }
        awaitNode(activity) { it.tag() == "edit_additional_language_EDIT_LANGUAGE_LEVEL" }.click()
        awaitNode(activity) { SemanticsActions.OnClick in it.config && it.texts() == listOf("B2 — Средне-продвинутый") }.click()
        awaitNode(activity) { it.tag() == "edit_additional_language_EDIT_LANGUAGE_LEVEL" && "B2 — Средне-продвинутый" in it.texts() }
        awaitNode(activity) { it.tag() == "edit_additional_language_save" }.click()
        awaitShown(activity) { server.store.profileUpdates.isNotEmpty() }

        val language = server.store.profileUpdates.single()["language"]?.jsonArray?.single()?.jsonObject
        assertEquals("deu", language?.get("id")?.jsonPrimitive?.content)
        assertEquals("b2", language?.get("level")?.jsonObject?.get("id")?.jsonPrimitive?.content)
    }

    private fun launch(): ApplicantRootActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicantRootActivity::class.java).setAction(Intent.ACTION_MAIN)
        return Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).also { controller = it }.setup().get()
    }

    private fun awaitShown(activity: ApplicantRootActivity, done: (List<SemanticsNode>) -> Boolean): List<SemanticsNode> {
        var nodes = emptyList<SemanticsNode>()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            nodes = activity.window.decorView.nodes()
            if (done(nodes)) return nodes
            Thread.sleep(20)
        }
        return nodes
    }

    private fun awaitNode(activity: ApplicantRootActivity, matches: (SemanticsNode) -> Boolean): SemanticsNode {
        val nodes = awaitShown(activity) { nodes -> nodes.any(matches) }
        return nodes.firstOrNull(matches) ?: throw AssertionError("shown: " + nodes.mapNotNull { it.tag() } + nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text) })
    }

    private fun View.nodes(): List<SemanticsNode> = when {
        visibility != View.VISIBLE -> emptyList()
        this is ComposeView && childCount > 0 -> (getChildAt(0) as RootForTest).let { owner ->
            owner.measureAndLayoutForTest()
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            owner.semanticsOwner.unmergedRootSemanticsNode.all()
        }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).nodes() }
        else -> emptyList()
    }

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
    }
    companion object {
        private lateinit var server: ApplicantServer

        /** The app makes its user's API as it starts, before a test's own fields: the host is set first. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApplicantServer().start()
            System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
