package ru.hh.applicant.feature.resume.resume_profile_builder

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ApiModulesFactory
import app.apiconfig.ServerAppScope
import app.apiconfig.TestApiConstantsProvider
import commonmodules.ResourcesModule
import compose.nodes
import compose.text
import experimentanalytics.ExperimentAnalyticsSettings
import experiments.ExperimentsDeps
import experiments.ExperimentsModule
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import featureconfig.FeatureConfigModule
import flavor.FlavorModule
import flavor.GmsModule
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import region.di.RegionDiModule
import ru.hh.android._mediator.shared_core.DataSourceDepsImpl
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.profile_builder.model.CompleteResumeProfileParams
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.di.AppModule
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import solrobex.ResumeNavigationScreen
import suggest.contract.LocationSuggestRouter
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView

/**
 * The resume profile builder, opened as the resume list opens a resume to complete (the resume
 * navigation's edit screen, with the builder's experiment on): it loads the resume, its conditions
 * and the wizard's steps from the server and goes through the steps.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeProfileBuilderFragmentTest {

    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }
    private val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    @After
    fun tearDown() {
        activityController.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the builder opens the resume's first step, saves it and goes on to the next`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Driver", updatedAt = "2026-12-01T10:00:00+0300"))
        server.store.addDictionaryEntry("education_level", "secondary", "Secondary")
        server.store.addDictionaryEntry("education_level", "higher", "Higher")
        server.store.setCompletionSteps("r1", listOf(ServerStore.CompletionStep("education_level"), ServerStore.CompletionStep("common")))
        val fragment = openBuilder("r1")

        settle(fragment) { nodes -> nodes.any { it.text() == "Higher" } }
        val texts = fragment.nodes().mapNotNull { it.text() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Education level", "1/2", "Secondary", "Higher")))

        fragment.nodes().single { it.text() == "Higher" }.click()
        settle(fragment) { nodes -> nodes.single { it.text() == "Higher" }.config.getOrNull(SemanticsProperties.Selected) == true }
        fragment.nodes().single { it.tag() == "resume_profile_wizard_next" }.click()

        settle(fragment) { nodes -> nodes.any { it.tag() == "resume_wizard_temporary_step_common" } }
        assertEquals("higher", server.store.resume("r1")?.educationLevelId)
        assertTrue(fragment.nodes().mapNotNull { it.text() }.containsAll(listOf("About you", "2/2")))
    }

    @Test
    fun `a resume the server doesn't hold shows the error instead of the wizard`() {
        val fragment = openBuilder("gone")

        settle(fragment) { nodes -> nodes.any { it.text() == "The service is unavailable, try again later" } }
        assertTrue(fragment.nodes().none { it.tag() == "resume_profile_wizard" })
    }

    private fun openBuilder(resumeId: String): Fragment {
        server.store.enableExperiment("apps_resume_profile_builder")
        val scope = Toothpick.openScope("AppScope").installModules(
            AppModule(RuntimeEnvironment.getApplication()),
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            FeatureConfigModule(),
            RegionDiModule(),
            GmsModule(),
            FlavorModule("release", "gms"),
            ExperimentsModule(),
            ResourcesModule(),
            module {
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                bind<ExperimentsDeps>().toInstance(object : ExperimentsDeps {
                    override fun isExperimentEnabled() = true
                })
                bind<ExperimentAnalyticsSettings>().toInstance(object : ExperimentAnalyticsSettings {
                    override fun isEnabled() = false
                    override fun logEvent(name: String, params: Map<String, Any>) = Unit
                })
                bind<DataSourceDeps>().toClass<DataSourceDepsImpl>()
                bind<LocationSuggestRouter>().toInstance(
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationSuggestRouter::class.java)) { _, method, _ ->
                        throw UnsupportedOperationException(method.name)
                    } as LocationSuggestRouter
                )
            },
        )
        val experiments = scope.getInstance(ExperimentsInteractor::class.java)
        experiments.refreshExperiments(force = false).blockingAwait()
        Experiments.install("", experiments)

        val fragment = ResumeNavigationScreen.ResumeProfileEditScreen(CompleteResumeProfileParams(resumeId, SyneVoOrigin.ResumeList)).createFragment()
        activityController.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun settle(fragment: Fragment, done: (List<SemanticsNode>) -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(fragment.nodes())) return
            Thread.sleep(20)
        }
        assertTrue(fragment.nodes().mapNotNull { it.text() ?: it.tag() }.toString(), done(fragment.nodes()))
    }

    private fun Fragment.nodes(): List<SemanticsNode> {
        val owner = (requireView() as ComposeView).getChildAt(0) as RootForTest
        owner.measureAndLayoutForTest()
        return owner.nodes()
    }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun SemanticsNode.tag(): String? = config.getOrNull(SemanticsProperties.TestTag)
}
