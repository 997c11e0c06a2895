/*
 * Builds the result sheet's scope under the app scope of a ServerAppScope, installing the sheet's
 * module with faked deps, and checks the view model's UI state and single events after its first
 * attach. openSheet binds the params, resources and fakes. Its paid services deps answer
 * getZennoToScreen with the given screen or empty, and its user activity deps emit the given cell.
 * It then creates the screen through the sheet API and binds that screen into the scope. Only
 * after that binding does it resolve the close manager and the view model.
 */
package ru.hh.applicant.feature.negotiation.result

import android.os.Looper
import app.apiconfig.ServerAppScope
import com.github.terrakok.modo.Screen
import deps.JobSearchStatusDeps
import deps.NegotiationWithoutResumeBottomSheetDeps
import deps.PaidServicesDeps
import deps.UserActivityDeps
import io.reactivex.Maybe
import io.reactivex.Observable
import cells.CellModel
import location.optional.toOptional
import model.NegotationDataUiState
import negotiationdi.NegotiationResultBottomSheetModule
import negotiationsheet.NegotiationBottomSheetDeps
import model.NegotiationResultAction
import model.NegotiationResultUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.hh.android.feature.root.fake
import ru.hh.applicant.feature.negotiation.result.domain.interactor.NegotiationCloseManager
import ru.hh.applicant.feature.negotiation.result.facade.NegotiationResultBottomSheetApi
import ru.hh.applicant.feature.negotiation.result.facade.model.NegotiationResultBottomSheetParams
import ru.hh.applicant.feature.negotiation.result.presentation_alrorix.NegotiationResultViewModel
import ru.hh.applicant.feature.negotiation.result.presentation_alrorix.compose.NegotiationResultScreen
import ru.hh.shared.core.ui.alrorix.component.progress_bar.ProgressBarSpec
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The sheet shown after a response, against the server stand-in's statistics.
 */
@RunWith(RobolectricTestRunner::class)
class NegotiationResultViewModelTest {

    private val app = ServerAppScope()

    @After
    fun tearDown() {
        app.close()
    }

    private fun openSheet(zennoTo: Screen?, userActivity: CellModel? = null): Triple<NegotiationResultViewModel, NegotiationResultScreen, NegotiationCloseManager> {
        val params = NegotiationResultBottomSheetParams("v1")
        // openScopes makes NegotiationResult a child of the app scope, so the bindings
        // ServerAppScope installed stay reachable from it.
        val scope = Toothpick.openScopes(ServerAppScope.APP_SCOPE, "NegotiationResult").installModules(
            NegotiationResultBottomSheetModule(fake<NegotiationBottomSheetDeps>())
        ).installModules(module {
            bind<NegotiationResultBottomSheetParams>().toInstance(params)
            bind<ResourceSource>().toInstance(ResourceSourceImpl(RuntimeEnvironment.getApplication()))
            bind<JobSearchStatusDeps>().toInstance(fake<JobSearchStatusDeps>())
            bind<PaidServicesDeps>().toInstance(
                fake<PaidServicesDeps>("getZennoToScreen" to (zennoTo?.let { Maybe.just(it) } ?: Maybe.empty()))
            )
            bind<NegotiationWithoutResumeBottomSheetDeps>().toInstance(fake<NegotiationWithoutResumeBottomSheetDeps>())
            bind<UserActivityDeps>().toInstance(fake<UserActivityDeps>("observeUserActivity" to Observable.just(userActivity.toOptional())))
        })
        val screen = scope.getInstance(NegotiationResultBottomSheetApi::class.java).createScreen(params) as NegotiationResultScreen
        // The screen can only be bound here, after createScreen has returned it.
        scope.installModules(module { bind<NegotiationResultScreen>().toInstance(screen) })
        val closeManager = scope.getInstance(NegotiationCloseManager::class.java)
        return Triple(scope.getInstance(NegotiationResultViewModel::class.java), screen, closeManager)
    }

    @Test
    fun `the sheet shows the streak the server keeps and the offered banner, and closes on the close event`() {
        app.server.store.addUser(ServerStore.User(id = "7", login = "user", password = "secret"))
        app.server.store.signIn("user", "secret")
        // Three responses against a goal of five; the count banner's progress is expected to be 3
        // / 5 = 0.6.
        app.server.store.responsesStreak = 3 to 5
        val banner = fake<Screen>()
        val (vm, screen, closeManager) = openSheet(banner)
        val events = mutableListOf<NegotiationResultAction>()
        vm.singleEventsObservable.subscribe { events.add(it) }
        var state: NegotiationResultUiState? = null
        vm.uiStateObservable.subscribe { state = it }

        // After the first attach and the close, idling the main looper delivers the pending
        // results before the state and events are read. The events are expected to be Init and
        // then Close, in that order.
        vm.onFirstAttach()
        closeManager.close()
        shadowOf(Looper.getMainLooper()).idle()

        val data = state!!.negotiationDataState as NegotationDataUiState.Data
        assertEquals(0.6f, (data.countBanner!!.progress!!.type as ProgressBarSpec.Type.Single).progress)
        // The same fake screen instance given to getZennoToScreen is expected in the screen's
        // navigation state.
        assertSame(banner, screen.navigationState.zennoToBanner)
        assertEquals(listOf(NegotiationResultAction.Init, NegotiationResultAction.Close), events)
    }

    @Test
    fun `a failed statistics load still shows the activity cell, without a streak banner, and no offer leaves no banner`() {
        val activity = fake<CellModel>()
        // No user is signed in here, so the statistics request is refused. The state is still
        // Data, with no count banner and with the activity cell the deps emitted.
        val (vm, screen, _) = openSheet(zennoTo = null, userActivity = activity)
        var state: NegotiationResultUiState? = null
        vm.uiStateObservable.subscribe { state = it }

        vm.onFirstAttach()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(NegotationDataUiState.Data(countBanner = null, userActivity = activity), state!!.negotiationDataState)
        assertNull(screen.navigationState.zennoToBanner)
    }
}
