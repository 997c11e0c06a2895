/*
 * Runs EvaluationListStore against ServerApi's in-process server, with Trampoline scheduling so
 * each call has finished when it returns. The server logs every request, which lets the tests
 * count the loads. The store's state stream is recorded, so the states in between can be checked
 * after each call.
 */
package ru.hh.applicant.core.feedback.store.evaluation_list.feature

import app.apiconfig.ServerAppScope
import app.apiconfig.ServerApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ServerStore

@RunWith(RobolectricTestRunner::class)
class EvaluationListStoreTest {

    private val api = ServerApi()
    private val server = api.server

    /**
     * The deps object reads this on each call, so a test can switch rating availability between
     * loads.
     */
    private var available = true

    private val store = EvaluationListStore(
        api.builder,
        object : EvaluationListStoreDeps {
            override fun isEvaluationAvailable() = available
        },
        ServerAppScope.Trampoline,
    )

    @After
    fun tearDown() = api.close()

    private fun signIn() {
        server.store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret"))
        server.store.signIn("anna", "secret")
    }

    @Test
    fun `the signed-in applicant's employers load once, a refresh brings the changes, a reload starts over`() {
        signIn()
        server.store.addEvaluation(ServerStore.Evaluation("u1", "e1", "Bakery", hasDraftReview = true))
        // This evaluation is stored for another user, so anna's list leaves it out.
        server.store.addEvaluation(ServerStore.Evaluation("u2", "e2", "Not hers"))
        val states = store.state.test()

        store.loadEvaluations()
        // The second call makes no request, since the list is already loaded, so the request count
        // below stays at 1.
        store.loadEvaluations()

        assertEquals(listOf("e1"), store.currentState().evaluations()?.map { it.employerId })
        assertEquals(true, store.model.data?.single()?.hasDraftReview)
        assertEquals(1, server.store.requests.count { it == "GET /employer_evaluations" })

        server.store.addEvaluation(ServerStore.Evaluation("u1", "e3", "Garage"))
        store.refresh()
        assertEquals(listOf("e1", "e3"), store.model.data?.map { it.employerId })
        // The state before last is the refreshing one, which still holds the old list with only e1
        // while e3 loads.
        val refreshing = states.values()[states.values().size - 2]
        assertEquals(listOf("e1"), refreshing.data?.map { it.employerId })

        store.reload()
        assertEquals(2, store.model.data?.size)
        // A reload clears the list first, so the third state from the end has no data.
        assertNull(states.values()[states.values().size - 3].data)
    }

    @Test
    fun `nothing loads while rating is unavailable, and a refused load keeps the error and no list`() {
        // While rating is unavailable, loadEvaluations sends no request and data stays null.
        available = false
        store.loadEvaluations()
        assertEquals(0, server.store.requests.count { it == "GET /employer_evaluations" })
        assertNull(store.model.data)

        available = true
        store.loadEvaluations()

        assertEquals(1, server.store.requests.count { it == "GET /employer_evaluations" })
        // No user is signed in in this test, and the load ends with an error, no list and loading
        // turned off.
        assertNull(store.model.data)
        assertFalse(store.model.isLoading)
        assertNotNull(store.model.error)
    }
}
