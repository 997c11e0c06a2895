/*
 * Runs the experiments interactor against a local ApplicantServer, through the real API modules
 * and ExperimentsModule, with test bindings for the app-wide switch and the analytics sink. The
 * server's store enables keys and records every request, so the tests can count fetches. Analytics
 * calls are appended to events, and experimentsOn is read on every call, so a test can turn
 * experiments off after a refresh. Teardown closes the scope, clears the host property and stops
 * the server.
 */
package experiments

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import experimentanalytics.ExperimentAnalyticsSettings
import experiments.facade.ExperimentKeyProvider
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.shared.core.di.AppModule
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ExperimentsInteractorTest {

    /**
     * start runs the server before the scope below reads its host.
     */
    private val server = ApplicantServer().start()
    private val events = mutableListOf<Pair<String, Map<String, Any>>>()
    /**
     * The ExperimentsDeps binding reads this var on every call instead of taking a copy, so
     * changing it takes effect at once.
     */
    private var experimentsOn = true

    /**
     * The host property is set inside apply, before installModules, and points the API at the
     * local server.
     */
    private val scope = Toothpick.openScope(SCOPE).apply {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        installModules(
            AppModule(RuntimeEnvironment.getApplication()),
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module {
                bind<ExperimentsDeps>().toInstance(object : ExperimentsDeps {
                    override fun isExperimentEnabled() = experimentsOn
                })
                // isEnabled always returns true, so any event the interactor logs ends up in
                // events.
                bind<ExperimentAnalyticsSettings>().toInstance(object : ExperimentAnalyticsSettings {
                    override fun isEnabled() = true
                    override fun logEvent(name: String, params: Map<String, Any>) {
                        events += name to params
                    }
                })
            },
            ExperimentsModule(),
        )
    }

    private val interactor = scope.getInstance(ExperimentsInteractor::class.java)

    @After
    fun tearDown() {
        Toothpick.closeScope(SCOPE)
        // The property is global to the JVM, so it is cleared to keep it out of other tests.
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `an experiment the server turned on reads as enabled through Experiments, with its postback`() {
        server.store.enableExperiment("key_a")
        // A first refresh fetches from the server even without force, since nothing has been
        // fetched yet.
        interactor.refreshExperiments(force = false).blockingAwait()
        Experiments.install("", interactor)

        assertTrue(Experiments.isEnabled(Key("key_a"), withPostback = true))
        assertFalse(Experiments.isEnabled(Key("key_b"), withPostback = false))
        // Exactly one event is expected: only the check made withPostback logs experiment_check,
        // with the key and its result.
        assertEquals(listOf("experiment_check" to mapOf<String, Any>("key" to "key_a", "enabled" to true)), events)
    }

    @Test
    fun `a kept list is used until a forced refresh, and a cleared cache turns everything off`() {
        server.store.enableExperiment("key_a")
        interactor.refreshExperiments(force = false).blockingAwait()
        server.store.enableExperiment("key_b")

        interactor.refreshExperiments(force = false).blockingAwait()
        // Only one GET was made, so the second non-forced refresh kept the earlier list, and key_b
        // stays off until a forced refresh.
        assertEquals(1, server.store.requests.count { it == "GET /experiments" })
        assertFalse(interactor.isExperimentEnabled(Key("key_b"), withPostback = false))

        interactor.refreshExperiments(force = true).blockingAwait()
        assertTrue(interactor.isExperimentEnabled(Key("key_b"), withPostback = false))

        // Another instance reads the list kept on disk.
        val next = Toothpick.openScope(SCOPE).getInstance(ExperimentsInteractorImpl::class.java)
        // key_a reads as enabled in the new instance, although this instance never refreshed.
        assertTrue(next.isExperimentEnabled(Key("key_a"), withPostback = false))

        interactor.clearCache()
        // After clearCache even key_a, which the server enabled, reads as off.
        assertFalse(interactor.isExperimentEnabled(Key("key_a"), withPostback = false))
    }

    @Test
    fun `every experiment is off while experiments are off for the app`() {
        server.store.enableExperiment("key_a")
        interactor.refreshExperiments(force = true).blockingAwait()
        // The flag is turned off after the refresh, so the fetched list still has key_a enabled.
        experimentsOn = false

        assertFalse(interactor.isExperimentEnabled(Key("key_a"), withPostback = true))
        // No postback event is logged, although withPostback is true, while experiments are off
        // for the app.
        assertTrue(events.isEmpty())
    }

    /**
     * The smallest possible ExperimentKeyProvider: it just carries the given key string.
     */
    private class Key(override val key: String) : ExperimentKeyProvider

    private companion object {
        const val SCOPE = "ExperimentsInteractorTest"
    }
}
