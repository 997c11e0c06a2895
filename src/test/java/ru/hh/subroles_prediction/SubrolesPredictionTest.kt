/*
 * Tests the subroles prediction API against a local ApplicantServer. The API host system property
 * points at that server, and the app scope gets the test API modules plus a binding for
 * SubrolesPredictionDeps. The facade's API then fetches predicted subroles for a resume. The test
 * checks that a known resume maps to Subrole models and that an unknown one fails with HTTP 404.
 */
package ru.hh.subroles_prediction

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.hh.android._mediator.subroles.SubrolesPredictionDepsImpl
import ru.hh.applicant.core.model.subroles_prediction.Grade
import ru.hh.applicant.core.model.subroles_prediction.Subrole
import ru.hh.shared.core.model.ApiConstants
import ru.hh.subroles_prediction.facade.SubrolesPredictionDeps
import ru.hh.subroles_prediction.facade.SubrolesPredictionFacade
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class SubrolesPredictionTest {

    private val server = ApplicantServer().start()

    /**
     * The host property is set before the API modules are created and installed.
     */
    init {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        Toothpick.openScope(APP_SCOPE).installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module { bind<SubrolesPredictionDeps>().toClass<SubrolesPredictionDepsImpl>() },
        )
    }

    /**
     * The steps undo what init did: every Toothpick scope is dropped, the host property is cleared
     * and the server is closed, so the next test starts clean.
     */
    @After
    fun tearDown() {
        Toothpick.reset()
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the subroles predicted for a resume come from the server, an unknown resume fails`() {
        server.store.addResume(ServerStore.Resume(id = "r1", title = "Baker", updatedAt = "2026-01-01T00:00:00+0300"))
        // The main subrole carries one grade and the other carries none, so the test checks both
        // the grade mapping and an empty list.
        server.store.addPredictedSubrole(
            ServerStore.PredictedSubrole("r1", 7, "Pastry cook", main = true, grades = listOf(ServerStore.Grade(1, "junior", "Junior cook", 1))),
        )
        server.store.addPredictedSubrole(ServerStore.PredictedSubrole("r1", 9, "Barista", main = false, grades = emptyList()))
        // This subrole belongs to "r2", which has no stored resume, and the request for "r2" below
        // fails.
        server.store.addPredictedSubrole(ServerStore.PredictedSubrole("r2", 5, "Driver", main = true, grades = emptyList()))
        val api = SubrolesPredictionFacade().api

        val prediction = api.predictSubroles("r1").blockingGet()

        assertEquals(
            listOf(
                Subrole(7, "Pastry cook", true, listOf(Grade(1, "junior", "Junior cook", 1))),
                Subrole(9, "Barista", false, emptyList()),
            ),
            prediction.subroles,
        )
        // await lets the Single finish and collects its error instead of throwing it, so the test
        // can check the error's type and HTTP code.
        val failure = api.predictSubroles("r2").test().await().errors().single()
        assertTrue(failure is HttpException && failure.code() == 404)
    }

    private companion object {
        const val APP_SCOPE = "AppScope"
    }
}
