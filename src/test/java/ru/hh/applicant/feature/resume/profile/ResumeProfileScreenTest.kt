package ru.hh.applicant.feature.resume.profile

import app.apiconfig.ServerAppScope
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import experimentanalytics.ExperimentAnalyticsSettings
import experiments.ExperimentsDeps
import experiments.ExperimentsModule
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import featureconfig.FeatureConfigModule
import flavor.FlavorModule
import flavor.GmsModule
import org.junit.After
import region.di.RegionDiModule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.hh.android._mediator.resume.bindResumeDependencies
import ru.hh.android._mediator.shared_core.DataSourceDepsImpl
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.di.AppModule
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import solrobex.ResumeNavigationScreen
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * A resume opened as the resume list and the chats open one (the resume navigation's profile
 * screen) shows the resume the server holds.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeProfileScreenTest {

    /**
     * The server starts when the test object is built. Its host is put in a system property so
     * that the API modules installed later point at it.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }

    @After
    fun tearDown() {
        // The scope is opened by name, so it would survive into the next test unless Toothpick is
        // reset.
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the resume profile opened by its url shows the server's resume`() {
        // The title added here is the text the poll below waits for.
        server.store.addResume(ServerStore.Resume("r1", "Bus driver", updatedAt = "2026-12-01T10:00:00+0300"))
        server.store.enableExperiment("apps_new_resume_profile")
        val scope = Toothpick.openScope("AppScope").installModules(
            AppModule(RuntimeEnvironment.getApplication()),
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            FeatureConfigModule(),
            RegionDiModule(),
            GmsModule(),
            FlavorModule("release", "gms"),
            ExperimentsModule(),
            module {
                // The trampoline scheduler runs Rx work on the calling thread, so the blocking
                // calls below finish without waiting on background threads.
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
                bind<ExperimentsDeps>().toInstance(object : ExperimentsDeps {
                    // This stub reports every experiment as enabled, regardless of the server's
                    // list.
                    override fun isExperimentEnabled() = true
                })
                bind<ExperimentAnalyticsSettings>().toInstance(object : ExperimentAnalyticsSettings {
                    // Analytics is off, and events are dropped.
                    override fun isEnabled() = false
                    override fun logEvent(name: String, params: Map<String, Any>) = Unit
                })
                bind<DataSourceDeps>().toClass<DataSourceDepsImpl>()
                // bindResumeDependencies adds the resume feature's bindings to this same module.
                bindResumeDependencies()
            },
        )
        val experiments = scope.getInstance(ExperimentsInteractor::class.java)
        // blockingAwait makes sure the experiments are loaded before Experiments.install and
        // before the fragment reads them.
        experiments.refreshExperiments(force = false).blockingAwait()
        Experiments.install("", experiments)

        // The screen is built from a resume link; r1 in its path matches the resume added above.
        val fragment = ResumeNavigationScreen.ResumeProfileScreen("https://hh.ru/resume/r1").createFragment()
        val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The try/finally makes the activity get torn down even when the assertion fails.
        try {
            activityController.get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment).commitNow()
            var texts = emptyList<String>()
            // Each round drains the main looper, lays out the Compose root and collects every text
            // in the tree. There are up to 100 rounds with 10 ms sleeps, which leaves time for
            // asynchronous loading.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                // This is null until the fragment's ComposeView has its first child composed. The
                // safe casts then leave texts empty for that round.
                val owner = fragment.requireView().composeView()?.getChildAt(0) as? RootForTest
                owner?.measureAndLayoutForTest()
                texts = owner?.semanticsOwner?.unmergedRootSemanticsNode?.texts().orEmpty()
                if ("Bus driver" in texts) return@repeat
                Thread.sleep(10)
            }
            // If the title never showed, the failure message lists the texts from the last round.
            assertTrue(texts.toString(), "Bus driver" in texts)
        } finally {
            activityController.pause().stop().destroy()
            // Idling after destroy runs the cleanup work that teardown posted.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Searches depth-first in child order and returns the first ComposeView, or null when the tree
     * has none.
     */
    private fun View.composeView(): ComposeView? = when (this) {
        is ComposeView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeView() }
        else -> null
    }

    /**
     * Collects texts in preorder: the node's own Text values come first, then its children's texts
     * in order. A node without text adds nothing.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
}
