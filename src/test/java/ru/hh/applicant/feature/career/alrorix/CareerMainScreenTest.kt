package ru.hh.applicant.feature.career.alrorix

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import compose.composeNodes
import compose.nodes
import compose.text
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.career.facade.CareerFacade
import ru.hh.applicant.feature.career.presentation.career_profession_links.cell.CareerLinksCell
import ru.hh.applicant.feature.profile.presentation.screens.awaitNode
import ru.hh.applicant.feature.profile.presentation.screens.tag
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick

/**
 * The career main screen as the resume list's career entry point opens it over the app, with the
 * server's courses; its goal card opens the goal sheet, whose choice the card then shows.
 */
@RunWith(RobolectricTestRunner::class)
// A screen large enough for every block and both courses' cards.
@Config(application = ApplicantApplication::class, qualifiers = "w1000dp-h2000dp")
class CareerMainScreenTest {

    private var controller: ActivityController<ApplicantRootActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
    }

    @Test
    fun `the entry point opens the career screen, whose goal sheet sets the goal`() {
        val activity = launch()
        openFromEntryPoint(activity)

        var texts = awaitTexts(activity) { "Course 2" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Карьера", "Выберите цель", "Курсы", "2", "Course 1", "Course 2", "Эксперты")))

        click(activity, "career_goal_card")
        click(activity, "career_goal_IMPROVE_SKILLS")
        texts = awaitTexts(activity) { "Изменить цель" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Improve my skills", "Изменить цель")))
        assertTrue(texts.toString(), "Ваша цель" !in texts)
    }

    private fun launch(): ApplicantRootActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_database", Context.MODE_PRIVATE)
            .edit().putBoolean("launched_before", true).commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicantRootActivity::class.java).setAction(Intent.ACTION_MAIN)
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java, intent).also { controller = it }.setup().get()
        // The start screen gives way to the home once the start ends: a screen opened before would close with it.
        awaitNode(activity) { it.tag() == "home__tab_profile" }
        return activity
    }

    /** Shows the career entry point as the resume list binds it, and taps its action. */
    private fun openFromEntryPoint(activity: ApplicantRootActivity) {
        val cell = CareerFacade().api.observeCareerInfo(HhtmContext.RESUME_LIST).blockingFirst().orNull() as CareerLinksCell
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val view = LayoutInflater.from(activity).inflate(cell.getLayoutId(), content, false)
        content.addView(view)
        cell.onBindViewHolder(object : RecyclerView.ViewHolder(view) {}, emptyList())
        var action: SemanticsNode? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val compose = view as? ComposeView ?: view.findViewById(gartanex.ViewIds.composeView)
            action = (compose.getChildAt(0) as? RootForTest)?.nodes()?.firstOrNull { it.text() == "Открыть" }
            if (action != null) return@repeat
        }
        action!!.config[SemanticsActions.OnClick].action!!.invoke()
        content.removeView(view)
    }

    /** Taps the node tagged [tag] once the career screen shows it (at most 30 s). */
    private fun click(activity: ApplicantRootActivity, tag: String) {
        var node: SemanticsNode? = null
        for (attempt in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            node = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            if (node != null) break
            Thread.sleep(20)
        }
        assertTrue("no $tag in ${nodes(activity).mapNotNull { it.text() }}", node != null)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun nodes(activity: ApplicantRootActivity): List<SemanticsNode> =
        activity.supportFragmentManager.findFragmentById(R.id.root_container)
            ?.takeIf { it.javaClass.simpleName == "CareerMainFragment" && it.view != null }
            ?.composeNodes().orEmpty()

    /** The texts of the career screen once [done] holds for them (at most 30 s). */
    private fun awaitTexts(activity: ApplicantRootActivity, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = nodes(activity).mapNotNull { it.text() }
            if (done(texts)) return texts
            Thread.sleep(20)
        }
        return texts
    }

    companion object {
        private lateinit var server: ApplicantServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
            (1..2).forEach {
                server.store.addCareerCourse(ServerStore.CareerCourse(it, "Course $it", "https://school.example/$it", "ALL"))
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiConstants.API_HOST_PROPERTY)
            server.close()
        }
    }
}
