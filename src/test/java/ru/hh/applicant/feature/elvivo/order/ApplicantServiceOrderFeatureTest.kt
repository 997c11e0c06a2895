/*
 * Drives ApplicantServiceOrderFeature against the ServerAppScope server. The test seeds the server
 * store with a signed-in user and a paid, scheduled order. It opens the feature in its own
 * Toothpick scope, then checks the state and its UI conversion before and after the store marks
 * the order finished. The store must change before Wish.Refresh is sent, because the finished
 * stage is read on that reload. A code the store never issued ends in State.Failure.
 */
package ru.hh.applicant.feature.elvivo.order

import app.apiconfig.ServerAppScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature.State
import ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.model.ResumeAuditOrderInfoUiConverter
import ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.model.UiState
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * A resume audit's order against the server stand-in: under way until its day, then done with the
 * expert's comment; an unknown order fails.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicantServiceOrderFeatureTest {

    /**
     * Holds the application scope and its server; tearDown closes it after each test.
     */
    private val app = ServerAppScope()

    @After
    fun tearDown() = app.close()

    @Test
    fun `the audit's order is under way until done, then shows the expert's comment`() {
        val store = app.server.store
        store.addUser(ServerStore.User(id = "u1", login = "user", password = "secret"))
        store.signIn("user", "secret")
        // The code returned by startServiceOrder keys every later store call and the feature's
        // params.
        val code = store.startServiceOrder(990.0).also { store.payServiceOrder(it) }
        store.scheduleServiceOrder(code, "2026-12-20")
        val feature = openFeature(code)
        val converter = ResumeAuditOrderInfoUiConverter()

        // The cast throws if the stage is anything but Pending; the state's string serves as the
        // message only when the date is null.
        assertTrue(feature.state.toString(), (feature.state as State.Stage.Pending).date != null)
        assertTrue(converter.convert(feature.state) is UiState.WorkInProgress)

        store.finishServiceOrder(code, "<p>Good resume</p>")
        // Refresh makes the feature reload the order, which picks up the comment the store now
        // holds.
        feature.accept(ApplicantServiceOrderFeature.Wish.Refresh)
        assertEquals(State.Stage.Finished("<p>Good resume</p>"), feature.state)
        assertTrue(converter.convert(feature.state) is UiState.WorkIsDone)

        // order-9 was never started in this store, so the feature opened for it ends in Failure.
        assertTrue(openFeature("order-9").state is State.Failure)
    }

    /**
     * Each call opens a child scope named after the code under APP_SCOPE, so each code gets its
     * own feature instance with its own params.
     */
    private fun openFeature(code: String): ApplicantServiceOrderFeature =
        Toothpick.openScopes(ServerAppScope.APP_SCOPE, "order-$code").apply {
            installModules(module { bind<ApplicantServiceOrderParams>().toInstance(ApplicantServiceOrderParams(ApplicantServiceId.RESUME_AUDIT, code)) })
        }.getInstance(ApplicantServiceOrderFeature::class.java)
}
