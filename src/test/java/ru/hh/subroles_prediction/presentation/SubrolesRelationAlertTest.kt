/*
 * Tests the subroles relation alert and its UI converter against a local ApplicantServer. init
 * points the API host at the server, installs the API modules and the deps binding, and stores a
 * resume with two predicted subroles. The feature helper builds a SubrolesRelationFeature around a
 * live prediction request. The first test shows the alert on a navigation stack inside a Compose
 * activity, clicks its button and checks that the stack loses the alert and that analytics got the
 * role. The second test waits for two features to load and checks the shares and the current and
 * new flags the converter derives.
 */
package ru.hh.subroles_prediction.presentation

import analytics.SentAnalytics
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.DefaultStackScreen
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackNavModel
import compose.ComposeTestTree
import compose.text
import kotlinx.parcelize.Parcelize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.hh.android._mediator.subroles.SubrolesPredictionDepsImpl
import ru.hh.applicant.core.model.subroles_prediction.Subrole
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import ru.hh.subroles_prediction.domain.SubrolesRelationFeature
import ru.hh.subroles_prediction.facade.SubrolesPredictionDeps
import ru.hh.subroles_prediction.facade.SubrolesPredictionFacade
import ru.hh.subroles_prediction.presentation.model.SubrolesRelationUiConverter
import ru.hh.subroles_prediction.presentation.ui.SubrolesRelationAlertScreen
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import uimodel.SubrolesRelationItem

@RunWith(RobolectricTestRunner::class)
class SubrolesRelationAlertTest {

    /**
     * The rule records analytics events so the first test can look for the role id among the sent
     * values.
     */
    @get:Rule
    val sentAnalytics = SentAnalytics()

    /**
     * The server, the activity and the Compose test tree are created per test instance. tearDown
     * destroys and closes them in order.
     */
    private val server = ApplicantServer().start()
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val tree = ComposeTestTree(controller.get())

    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope(APP_SCOPE).installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module { bind<SubrolesPredictionDeps>().toClass<SubrolesPredictionDepsImpl>() },
        )
        // The resume "r1" has "Pastry cook" as its main subrole and "Barista" as a secondary one.
        // Both tests read these two subroles.
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Baker", updatedAt = "2026-01-01T00:00:00+0300"))
        server.store.addPredictedSubrole(ServerStore.PredictedSubrole("r1", 7, "Pastry cook", main = true, grades = emptyList()))
        server.store.addPredictedSubrole(ServerStore.PredictedSubrole("r1", 9, "Barista", main = false, grades = emptyList()))
    }

    @After
    fun tearDown() {
        // The activity is destroyed first, and the main looper is then idled so tasks that were
        // posted run before the scopes are reset.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    /**
     * Each call creates a new facade and a new prediction request for "r1", so two features built
     * in one test load on their own.
     */
    private fun feature(professionMatch: Subrole?) =
        SubrolesRelationFeature(professionMatch, "Baker", SubrolesPredictionFacade().api.predictSubroles("r1"))

    @Test
    fun `the alert tells of the resume's profession and its button closes it, telling the analytics the role`() {
        // "Barista" is one of the predicted subroles, so the alert has a known role.
        val feature = feature(Subrole(9, "Barista"))
        val list = ListScreen()
        // The list screen sits below the alert. Closing the alert should leave the stack holding
        // only the list.
        val stack = DefaultStackScreen(StackNavModel(listOf(list, SubrolesRelationAlertScreen("Jobs"))))
        // The scope gives the alert screen its stack and feature through LocalDiScope in the
        // composition below.
        val scope = Toothpick.openScope(SCOPE).installModules(
            module {
                bind<StackNavContainer>().toInstance(stack)
                bind<SubrolesRelationFeature>().toInstance(feature)
            },
        )
        controller.get().setContent {
            AlrorixTheme { CompositionLocalProvider(LocalDiScope provides scope) { stack.Content(Modifier) } }
        }
        // Waits until the button text is on screen and the prediction has loaded, so the click
        // acts on a full alert.
        tree.settle { tree.nodes().any { it.text() == "Понятно" } && feature.state.data != null }
        // The title passed to the screen, "Jobs", has to begin some displayed text followed by a
        // space.
        assertEquals(true, tree.nodes().any { it.text()?.startsWith("Jobs ") == true })

        // The text node may not carry the click action itself, so the code walks up the node's
        // parents to the nearest one that does and invokes its OnClick.
        tree.nodes().first { it.text() == "Понятно" }.let { button ->
            generateSequence(button) { it.parent }.first { SemanticsActions.OnClick in it.config }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        tree.settle { stack.navigationState.stack.size == 1 }

        // ListScreen has no equals of its own, so this checks that the same list instance is the
        // one left on the stack.
        assertEquals(listOf<Screen>(list), stack.navigationState.stack)
        // The analytics event carries the role's id "9" among its values.
        assertEquals(true, sentAnalytics.sent.any { it.values.contains("9") })
    }

    @Test
    fun `the predicted subroles get shares by relevance, the resume's is current, one outside them is new`() {
        val converter = SubrolesRelationUiConverter(ResourceSourceImpl(RuntimeEnvironment.getApplication()))
        val known = feature(Subrole(9, "Barista"))
        val unknown = feature(Subrole(3, "Driver"))
        // Both features load on their own. The loop idles the main looper every 20 ms until both
        // have data or 30 seconds pass.
        val end = System.currentTimeMillis() + 30_000
        while ((known.state.data == null || unknown.state.data == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val knownState = converter.toViewState(known.state)
        // The two predicted subroles get shares of 67% and 33%, which add up to 100%. "Barista" is
        // marked current because it is the feature's profession match.
        assertEquals(
            listOf(SubrolesRelationItem("Pastry cook", "67%", false), SubrolesRelationItem("Barista", "33%", true)),
            knownState.subroles,
        )
        // A role that is among the predictions is not new.
        assertEquals("Barista" to false, knownState.role to knownState.isRoleNew)
        val unknownState = converter.toViewState(unknown.state)
        // "Driver" is not among the predictions, so no item is current and the role is marked new.
        assertEquals(listOf(false, false), unknownState.subroles.map { it.isCurrent })
        assertEquals("Driver" to true, unknownState.role to unknownState.isRoleNew)
    }

    /**
     * ListScreen is a minimal Parcelable screen placed under the alert. Each instance gets its own
     * generated screen key unless one is given.
     */
    @Parcelize
    class ListScreen(override val screenKey: ScreenKey = generateScreenKey()) : Screen {
        @Composable
        override fun Content(modifier: Modifier) {
            Text("resume", modifier)
        }
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
        const val SCOPE = "SubrolesRelationAlertTest"
    }
}
