/*
 * Exercises the AutoResponseApi that AutoResponseFacade returns, with its dependencies bound into
 * a Toothpick AppScope and its network calls sent to an ApplicantServer. Each test fills the
 * server's store first and then calls api(), which sets the host property and installs the
 * bindings before the facade builds the API. tearDown resets Toothpick, clears the property and
 * closes the server, so neither scopes nor host carry over to the next test. RecordingDeps logs
 * navigation callbacks by name and can emit a resume list. RecordingStack applies stack actions to
 * its own state, so the test can inspect navigation.
 */
package ru.hh.applicant.feature.negotiation.auto_response.facade

import app.apiconfig.ServerAppScope
import org.robolectric.RuntimeEnvironment
import autoresponse.AutoResponseDeps
import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import location.optional.Optional
import location.optional.OptionalSome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackState
import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.AutoResponseFiltersScreen
import ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.AutoResponseListViewModel
import ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.SnackbarEffect
import ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.ViewState
import ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items.AutoResponseListItem
import ru.hh.applicant.feature.negotiation.auto_response.presentation.widget.AutoResponseWidgetCell
import ru.hh.applicant.feature.negotiation.auto_response.presentation.widget.AutoResponseWidgetState
import ru.hh.shared.core.dictionaries.domain.model.Industry
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.district.District
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The auto-response API as the main screen calls it through the facade, over the feature's state
 * machine and the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AutoResponseApiTest {

    private val server = ApplicantServer().start()
    /**
     * A field, so a test can set resumes and read calls after the facade has been handed this
     * object.
     */
    private val deps = RecordingDeps()

    private fun api(): AutoResponseApi {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        // Gives the facade's graph a network builder aimed at the server, trampoline schedulers,
        // resources from the Robolectric application and the recording deps.
        Toothpick.openScope("AppScope").installModules(module {
            bind<NetworkApiBuilder>().toInstance(NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric")))
            bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
            bind<ResourceSource>().toInstance(ResourceSourceImpl(RuntimeEnvironment.getApplication()))
            bind<AutoResponseDeps>().toInstance(deps)
        })
        return AutoResponseFacade().api()
    }

    private fun signIn() {
        server.store.addUser(ServerStore.User(id = "u1", login = "a@b.c", password = "p"))
        server.store.signIn("a@b.c", "p")
    }

    /**
     * Takes the first value of the local-only stream; the casts throw, failing the test, if it
     * does not start with a present widget cell.
     */
    private fun widget(api: AutoResponseApi): AutoResponseWidgetState? =
        ((api.observeAutoResponse(isLocalOnly = true).blockingFirst() as OptionalSome).value as AutoResponseWidgetCell).state

    @After
    fun tearDown() {
        // Reset so that the next test's AppScope is opened with fresh bindings.
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the widget shows the server's enabled rule with the responses of its resume`() {
        signIn()
        server.store.addAutoResponseRule("cv1", null)
        // n3 sits on another resume, so only n1 and n2 belong to cv1's rule, and of those only n2
        // carries a chat id; the subtitle below expects 2 and 1.
        server.store.addNegotiation(ServerStore.Negotiation("n1", "v1", resumeId = "cv1"))
        server.store.addNegotiation(ServerStore.Negotiation("n2", "v2", resumeId = "cv1", chatId = "c2"))
        server.store.addNegotiation(ServerStore.Negotiation("n3", "v3", resumeId = "cv2"))

        val api = api()

        val active = widget(api) as AutoResponseWidgetState.Active
        assertEquals("Включён · откликов: 2, приглашений: 1", active.subtitle)
        // isEnabled reads false here, where the rules request succeeds; in the failed-request test
        // below it reads true.
        assertFalse(api.isEnabled())
    }

    @Test
    fun `without a rule or a resume the widget's button starts a new resume`() {
        signIn()

        // Signed in, but with no rule and with resumes null, so observeResumeList never emits;
        // clicking the button goes through deps.openSyneVo, the only call recorded.
        val button = widget(api()) as AutoResponseWidgetState.InfoState.Button
        button.onButtonClick()

        assertEquals(listOf("openSyneVo"), deps.calls)
    }

    @Test
    fun `a failed rules request raises the alert the main screen shows at start`() {
        // No user is signed in here, unlike in the other tests; this is the case where the rules
        // request is expected to fail.
        val api = api()

        assertTrue(api.isEnabled())
    }

    @Test
    fun `the list shows the rule's resume chosen, its filters button puts the filters on the stack, and turning it off tells so`() {
        signIn()
        // The created rule is kept so its id can find it in the store after the toggle.
        val rule = server.store.addAutoResponseRule("cv1", null)
        // Makes observeResumeList emit once with cv1, so the list can show the rule's resume as
        // chosen.
        deps.resumes = listOf(ResumeListItem(MiniResume.getEmpty().copy(id = "cv1", name = "Driver"), ResumeStatistics.default))
        // Called only for what it sets up, the host property and the AppScope bindings, before the
        // facade's scope is created.
        api()
        val stack = RecordingStack()
        // A child scope adds RecordingStack under a fixed name, so the stack the view model
        // navigates with can be inspected.
        val scope = AutoResponseFacade().createScope().openSubScope("AutoResponseListTest").installModules(module {
            bind<StackNavContainer>().withName("auto_response_stack_nav_container").toInstance(stack)
        })
        val viewModel = scope.getInstance(AutoResponseListViewModel::class.java)
        val events = mutableListOf<SnackbarEffect>()
        // Subscribed before onAttach, so every snackbar effect of the run is collected.
        viewModel.singleEventsObservable.subscribe { events += it }
        viewModel.onAttach()

        val state = viewModel.uiStateObservable.blockingFirst() as ViewState.Data
        assertTrue(state.items.any { it is AutoResponseListItem.Filters })
        assertFalse(state.hideButton)
        viewModel.onFiltersClick()
        // RecordingStack reduced the pushed action into its state, so the last entry is the screen
        // just opened.
        assertTrue(stack.navigationState.stack.last() is AutoResponseFiltersScreen)

        viewModel.onButtonClick()
        // The button turns the rule off on the server, where the store's copy is now disabled, and
        // exactly one snackbar effect was emitted.
        assertFalse(server.store.autoResponseRules().single { it.id == rule.id }.enabled)
        assertEquals(1, events.size)
    }

    /**
     * Keeps navigation state in memory, and dispatch replaces it with each action's reduce result.
     */
    private class RecordingStack : StackNavContainer {
        override var navigationState = StackState(emptyList())
        override fun dispatch(action: StackAction) {
            navigationState = action.reduce(navigationState)
        }
    }

    private class RecordingDeps : AutoResponseDeps {
        var resumes: List<ResumeListItem>? = null
        val calls = mutableListOf<String>()
        override fun isAuthorized() = true
        override fun observeAuth(): Observable<Boolean> = Observable.never()
        override fun observeResumeList(): Observable<Optional<List<ResumeListItem>>> =
            resumes?.let { Observable.just<Optional<List<ResumeListItem>>>(OptionalSome(it)) } ?: Observable.never()
        override fun openSyneVo() { calls += "openSyneVo" }
        override fun observeIndustrySuggestion(): Observable<List<Industry>> = Observable.never()
        override fun selectIndustries(industryList: List<Industry>, industry: Industry?) = Unit
        override fun selectDistricts(cityId: String, selectedDistricts: List<District>) = Unit
        override fun goBack() = Unit
        override fun observeAlrorixDistrictSuggestion(): Observable<List<District>> = Observable.never()
        override fun observeDistrictSuggestion(): Observable<List<District>> = Observable.never()
        override fun openHome() { calls += "openHome" }
        override fun showBottomSheet(screen: Screen) = Unit
        override fun editResumeProfile(resumeId: String, isBlocked: Boolean) = Unit
        override fun addBottomSheet(screen: Screen) = Unit
        override fun getCurrencySymbol(currencyCode: String) = currencyCode
        override fun closeDialog(screen: Screen) = Unit
        override fun enableAutoResponse() = Unit
        override fun openResumeEdit(resumeId: String, forAutoResponse: Boolean) = Unit
    }
}
