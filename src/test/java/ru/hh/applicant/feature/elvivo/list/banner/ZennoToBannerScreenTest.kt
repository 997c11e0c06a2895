/*
 * Builds the vacancy statistics banner screen through TordeZoFacade's API inside a server-backed
 * app scope and clicks it. The test records what the root navigation dispatcher and the
 * negotiation sheet's close manager emit. ServerAppScope is given fakes and plain implementations
 * for the dependencies the banner path resolves. clickBanner puts the service in the server store,
 * active or not, subscribes to both streams, composes the screen and clicks its button. The tests
 * then read which destination was sent and how many sheet closes happened.
 */
package ru.hh.applicant.feature.elvivo.list.banner

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import app.apiconfig.ServerAppScope
import compose.ComposeTestTree
import compose.text
import io.reactivex.Observable
import negotiationsheet.NegotiationBottomSheetDeps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import navigation.ApplicantServicesRouter
import ru.hh.android._mediator.elvivo.ApplicantServicesRouterImpl
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.feature.root.fake
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import ru.hh.applicant.feature.elvivo.list.banner.presenatation.ZennoToBannerParams
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import ru.hh.applicant.feature.negotiation.result.domain.interactor.NegotiationCloseManager
import ru.hh.applicant.feature.negotiation.result.facade.NegotiationResultBottomSheetFacade
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.data_source.DataSourceDeps
import ru.hh.shared.core.data_source.UriSourceDeps
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ServerStore
import servicesdeps.TordeZoDeps
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The vacancy statistics banner under a response, as the services API hands it to the negotiation
 * result sheet: its click closes the sheet and leads by the service's state.
 */
@RunWith(RobolectricTestRunner::class)
class ZennoToBannerScreenTest {

    /**
     * A single module holds every binding the banner path resolves, and tearDown closes it.
     */
    private val app = ServerAppScope(
        module {
            // The fake is given isFeatureEnabled as true and an updates stream that emits Unit
            // once and completes.
            bind<TordeZoDeps>().toInstance(
                fake<TordeZoDeps>("isFeatureEnabled" to true, "observeBeldeLiaUpdates" to Observable.just(Unit))
            )
            bind<NegotiationBottomSheetDeps>().toInstance(fake<NegotiationBottomSheetDeps>())
            // Both are singletons, so the dispatcher the test subscribes to is the same one the
            // router sends through.
            bind<ApplicantServicesRouter>().toClass<ApplicantServicesRouterImpl>().singleton()
            bind<RootNavigationDispatcher>().singleton()
            bind<ApplicantRemoteConfig>().toInstance(fake<ApplicantRemoteConfig>())
            bind<CountryCodeRepository>().toInstance(fake<CountryCodeRepository>())
            bind<Context>().toInstance(RuntimeEnvironment.getApplication())
            bind<ResourceSource>().toInstance(ResourceSourceImpl(RuntimeEnvironment.getApplication()))
            // Both sources name site.example, the host the test service is registered under.
            bind<DataSourceDeps>().toInstance(object : DataSourceDeps {
                override fun getDataSourceName() = "site.example"
            })
            bind<UriSourceDeps>().toInstance(object : UriSourceDeps {
                override fun getBaseUrl() = "site.example"
            })
        }
    )
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val tree = ComposeTestTree(controller.get())
    /**
     * Navigation events as emitted, each read as a Pair whose second part is the destination.
     */
    private val navigated = mutableListOf<Any>()
    private var sheetCloses = 0

    @After
    fun tearDown() {
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        app.close()
    }

    @Test
    fun `without the service, the banner closes the sheet and opens the vacancy statistics landing`() {
        clickBanner(active = false)

        assertEquals(1, sheetCloses)
        // Without the active service, the one destination is the landing for VACANCY_STATS,
        // together with one sheet close.
        assertEquals(listOf(TordeZoLandingParams(ApplicantServiceId.VACANCY_STATS)), navigated.map { (it as Pair<*, *>).second })
    }

    @Test
    fun `with the service active, the banner opens the response's vacancy summary instead`() {
        clickBanner(active = true)

        val route = navigated.map { (it as Pair<*, *>).second }.single() as RootNavigation.Destination.BrowserRoute
        // The summary URL ends with n7, the negotiation id given to the banner params.
        assertEquals(true, route.params.url.endsWith("applicant-services/vacancy-summary/n7"))
        // This path leaves the sheet open.
        assertEquals(0, sheetCloses)
    }

    private fun clickBanner(active: Boolean) {
        // The service id and the active flag decide the banner's destination in the two tests.
        app.server.store.addApplicantService(
            ServerStore.ApplicantService(id = "vacancy_responses_summary", name = "Vacancy stats", url = "https://site.example/stats", host = "site.example", active = active)
        )
        val appScope = TordeZoFacade().getScope()
        // Both subscriptions are made before the click, so no emission is missed.
        appScope.getInstance(RootNavigationDispatcher::class.java).observeNavigationEvents().subscribe { navigated += it }
        NegotiationResultBottomSheetFacade().getScope().getInstance(NegotiationCloseManager::class.java)
            .observeCloseEvents().subscribe { sheetCloses++ }
        // blockingGet waits for the Single to deliver the screen.
        val screen = TordeZoFacade().api().getZennoToBannerScreen(
            ZennoToBannerParams(negotiationId = "n7", isAnonymousVacancy = false, hhtmContext = HhtmContext.NEGOTIATION_RESULT_BOTTOM_SHEET)
        ).blockingGet()

        controller.get().setContent { AlrorixTheme { screen.Content(Modifier) } }
        // Settles until the banner's button is composed.
        tree.settle { tree.nodes().any { it.text() == "Подробнее" } }
        // Walks up from the label to the first node with a click action, then invokes that action.
        tree.nodes().first { it.text() == "Подробнее" }.let { button ->
            generateSequence(button) { it.parent }.first { SemanticsActions.OnClick in it.config }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs what the click posted to the main looper before the test reads the recorded events.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
