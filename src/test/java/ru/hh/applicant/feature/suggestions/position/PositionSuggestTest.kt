/*
 * Drives the position suggest view model directly, with no UI, to check how it lists and picks
 * positions from the test server. The screen built by the facade is written into a Parcel and read
 * back as SuggestParams. A child scope under the facade's scope then binds those params and the
 * contract class they name, and supplies the SuggestViewModel. The init block installs the app
 * scope before any test runs. The test reads currentUiState right after each search call without
 * waiting, so it relies on the bound schedulers finishing that work before the call returns.
 */
package ru.hh.applicant.feature.suggestions.position

import app.apiconfig.ServerAppScope
import android.os.Parcel
import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import app.suggest.SuggestContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.model.suggest_params.PositionSuggestionParams
import ru.hh.applicant.core.model.suggest_result.position.ProfessionalRoleItem
import ru.hh.applicant.feature.suggestions.position.facade.PositionSuggestFacade
import ru.hh.applicant.feature.suggestions.position.facade.PositionSuggestResult
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestItem
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestSpec
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.SuggestViewModel
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import ui.feedback.FeedbackEffect

@RunWith(RobolectricTestRunner::class)
class PositionSuggestTest {

    /**
     * Initialized before the init block, which reads server.host, because Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    private val server = ApplicantServer().start()

    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // The scope is opened under the name APP_SCOPE; tearDown's reset drops it together with
        // every child scope.
        Toothpick.openScope(APP_SCOPE).installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module {
                bind<ResourceSource>().toInstance(ResourceSourceImpl(RuntimeEnvironment.getApplication()))
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
            },
        )
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the position suggest sheet lists the server's positions and hands the chosen one on with its roles`() {
        // Two names contain "developer" and one does not, so the later search shows whether it
        // filters by name.
        server.store.addPosition(ServerStore.Position("1", "Java developer", listOf("96" to "Programmer")))
        server.store.addPosition(ServerStore.Position("2", "Android developer", listOf("96" to "Programmer")))
        server.store.addPosition(ServerStore.Position("3", "Designer", listOf("34" to "Designer")))
        val facade = PositionSuggestFacade()
        val screen = facade.api.createSuggestScreen(
            PositionSuggestionParams(requestCode = REQUEST_CODE, title = "Position", queryAsSuggest = false),
            AlrorixComponentAnalyticsParams(),
        )
        // The params the sheet's scope gets, as the screen keeps them.
        val params = Parcel.obtain().run {
            screen.writeToParcel(this, 0)
            setDataPosition(0)
            SuggestParams.CREATOR.createFromParcel(this).also { recycle() }
        }
        // openScopes opens the facade's scope and then "PositionSuggestSheet" under it, so the
        // view model can resolve the facade's bindings as well as these two.
        val viewModel = Toothpick.openScopes(facade.scope.name, "PositionSuggestSheet")
            .installModules(module {
                bind<SuggestParams>().toInstance(params)
                // The contract class is read from the params, so the view model uses the same
                // contract the screen names.
                bind<SuggestContract>().toClass(params.contractClass().kotlin)
            })
            .getInstance(SuggestViewModel::class.java)
        // Both observers are subscribed before any action, so nothing emitted by the pick is
        // missed.
        val results = facade.api.observeResults().test()
        val events = viewModel.singleEventsObservable.test()

        // An empty query yields the default list; the assertion expects a section header followed
        // by three entries.
        viewModel.onSearchChange("")
        val popular = (viewModel.currentUiState.state as SuggestSpec.State.Data).dataItems
        // Searching "developer" is expected to drop "Designer" and keep the other two in the order
        // they were added.
        viewModel.onSearchChange("developer")
        val found = (viewModel.currentUiState.state as SuggestSpec.State.Data).dataItems
            .map { it as SuggestItem.Data<SuggestData> }
        // Picks "Java developer", the first found item; no view is passed.
        viewModel.onSuggestClick(null, found.first().infoModel)

        assertEquals(listOf(true, false, false, false), popular.map { it is SuggestItem.Section })
        assertEquals(listOf("Java developer", "Android developer"), found.map { it.infoModel.text })
        results.assertValue(
            PositionSuggestResult(REQUEST_CODE, "Java developer", listOf(ProfessionalRoleItem("96", "Programmer")))
        )
        // A pick is expected both to publish the result and to ask the sheet to close, once each.
        events.assertValue(FeedbackEffect.Close)
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
        const val REQUEST_CODE = 5
    }
}
