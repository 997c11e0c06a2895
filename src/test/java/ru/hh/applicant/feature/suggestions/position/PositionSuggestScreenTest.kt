/*
 * Runs the position suggest bottom sheet inside a real root activity under Robolectric, against a
 * local test server, then taps a listed position and checks what the facade's result stream emits.
 * The test points the API host property at the server, opens the root scope and installs network,
 * core and test modules, builds the activity, and shows the sheet through SelectInternalDeps.
 * Background work answers on the main looper, and settle drives that looper between steps.
 * tearDown undoes the setup in reverse order: it ends the activity lifecycle, drains the looper,
 * resets every Toothpick scope, clears the property and closes the server.
 */
package ru.hh.applicant.feature.suggestions.position

import ru.hh.android.feature.root.bindEmptySearchTab
import compose.composeNodes
import compose.text
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import di.modules.SharedCoreModule
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import outer.ResultRouter
import ru.hh.android._mediator.bottomsheet.BottomSheetDepsImpl
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.android.feature.root.openRootAppScope
import ru.hh.applicant.core.model.suggest_params.PositionSuggestionParams
import ru.hh.applicant.core.model.suggest_result.position.ProfessionalRoleItem
import ru.hh.applicant.feature.suggestions.position.facade.PositionSuggestFacade
import ru.hh.applicant.feature.suggestions.position.facade.PositionSuggestResult
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetFragment
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import selectdeps.SelectInternalDeps
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class PositionSuggestScreenTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly started
     * server.
     */
    private val server = ApplicantServer().start()
    /**
     * Kept so tearDown can end the lifecycle; it stays null if the test fails before the activity
     * is built, hence the safe calls there.
     */
    private var rootController: ActivityController<ApplicantRootActivity>? = null

    /**
     * Sends main, ui and mainThread work to the Android main thread and background and io work to
     * the io pool, so replies reach the sheet through the main looper that settle advances.
     */
    private object AppSchedulers : SchedulersProvider {
        override fun mainScheduler() = AndroidSchedulers.mainThread()
        override fun backgroundScheduler() = Schedulers.io()
        override fun io() = Schedulers.io()
        override fun computation() = Schedulers.computation()
        override fun ui() = AndroidSchedulers.mainThread()
        override fun mainThread() = AndroidSchedulers.mainThread()
    }

    @After
    fun tearDown() {
        // Pause, stop and destroy follow the Android lifecycle order; idling the looper next runs
        // callbacks posted during destruction before the scopes they may use are reset.
        rootController?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the position suggest sheet lists the server's positions and hands the one tapped on with its roles`() {
        // Set before any module is installed, and cleared in tearDown so the host does not leak
        // into other tests.
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // Each position is an id, a name and a list of role id to role name pairs; role "96"
        // reappears in the expected result.
        server.store.addPosition(ServerStore.Position("1", "Java developer", listOf("96" to "Programmer")))
        server.store.addPosition(ServerStore.Position("2", "Designer", listOf("34" to "Designer")))
        val scope = openRootAppScope(isAuthorized = true)
        scope.installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            SharedCoreModule(),
            module {
                // The bottom sheet's ResultRouter is this concrete class, created by the scope.
                bind<ResultRouter>().toClass<BottomSheetDepsImpl>()
                bindEmptySearchTab()
            },
        )
        // The sheet's view model and the position texts need the real schedulers' stand-in and texts.
        scope.installTestModules(module {
            bind<SchedulersProvider>().toInstance(AppSchedulers)
            bind<ResourceSource>().toInstance(ResourceSourceImpl(RuntimeEnvironment.getApplication()))
        })
        // also stores the controller before setup() runs create, start and resume, so tearDown can
        // still reach it if setup throws.
        val activity = Robolectric.buildActivity(ApplicantRootActivity::class.java).also { rootController = it }.setup().get()
        settle()
        // Subscribed before the sheet opens, so the emission caused by the tap is recorded; test()
        // keeps every value for the final assertion.
        val results = PositionSuggestFacade().api.observeResults().test()

        val screen = PositionSuggestFacade().api.createSuggestScreen(
            PositionSuggestionParams(requestCode = REQUEST_CODE, title = "Position", currentPosition = "developer"),
            AlrorixComponentAnalyticsParams(),
        )
        // The sheet's parent scope comes from a fresh facade instance, whose scope is where the
        // sheet resolves its dependencies.
        scope.getInstance(SelectInternalDeps::class.java).showBottomSheet(
            BottomSheetParams(screen, skipHalfExpanded = true, parentDiScope = ParentDiScope.FromFeatureFacade(PositionSuggestFacade()))
        )
        settle()
        // single() fails the test if no sheet or more than one sheet is attached.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>().single()
        // Taken before the tap, so the assertion checks what the sheet listed rather than what is
        // left after it closes.
        val shown = sheet.composeNodes().mapNotNull { it.text() }

        var entry: SemanticsNode? = sheet.composeNodes().first { it.text() == "Java developer" }
        // The text node may not be clickable itself, so the loop climbs parents until one carries
        // OnClick, or stops at null above the root.
        while (entry != null && entry.config.getOrNull(SemanticsActions.OnClick) == null) entry = entry.parent
        // Throws if no clickable ancestor was found, which fails the test at the tap.
        entry!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        // Comparing a pair of booleans shows which expectation broke: "Java developer", which
        // matches the "developer" query, must be listed, and "Designer" must not.
        assertEquals(listOf(true, false), listOf("Java developer" in shown, "Designer" in shown))
        // Passes only for exactly one emission, carrying the request code, the tapped name and its
        // single role.
        results.assertValue(PositionSuggestResult(REQUEST_CODE, "Java developer", listOf(ProfessionalRoleItem("96", "Programmer"))))
    }

    /**
     * Each round sleeps 100 ms of real time for background threads, then advances the main looper
     * 250 ms; ten rounds give about 1 s real and 2.5 s looper time.
     */
    private fun settle() {
        repeat(10) {
            // The sheet's requests run on the background threads; their answers come back on the main looper.
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
    }

    private companion object {
        /**
         * The request code passes into the params and must come back unchanged in the result.
         */
        const val REQUEST_CODE = 5
    }
}
