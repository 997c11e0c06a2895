/*
 * Runs the skills verification MVI features against a DalleNorRepository that talks to the test
 * server through ServerApi. A trampoline scheduler is used, and the assertions read state straight
 * after each accept(). signIn seeds a user and signs it in through the store. The first test shows
 * that loading fails until that has happened. The second test checks that a reload plus one
 * next-page wish gathers every seeded verification method in order.
 */
package ru.hh.applicant.feature.skills_verification

import app.apiconfig.ServerApi
import app.apiconfig.ServerAppScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.Resource
import ru.hh.applicant.feature.skills_verification.data.network.DalleNorRepository
import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorMethodsPaginationFeature
import ru.hh.applicant.feature.skills_verification.domain.mvi.VerifiableSkillsFeature
import ru.hh.shared.core.model.skills_verification.VerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerifiableType
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationWish
import server.ServerStore

@RunWith(RobolectricTestRunner::class)
class DalleNorFeaturesTest {

    /**
     * ServerApi owns both the server and the builder the repository uses; tearDown closes it after
     * every test.
     */
    private val api = ServerApi()
    private val server = api.server

    private val repository = DalleNorRepository(
        api.builder
    )

    @After
    fun tearDown() = api.close()

    private fun signIn() {
        server.store.addUser(ServerStore.User(id = "1", login = "a@b.c", password = "p"))
        server.store.signIn("a@b.c", "p")
    }

    @Test
    fun `the verifiable skills load on refresh, and a failed load shows the failure`() {
        val feature = VerifiableSkillsFeature(repository, ServerAppScope.Trampoline)
        feature.accept(VerifiableSkillsFeature.Wish.Refresh)
        // Nobody is signed in yet, so the refresh ends in Resource.Failure.
        assertTrue(feature.state is Resource.Failure)

        signIn()
        server.store.addVerifiableSkill(ServerStore.VerifiableSkill("English", "lang"))
        server.store.addVerifiableSkill(ServerStore.VerifiableSkill("Kotlin", "skill"))
        // The same feature instance is refreshed again after sign-in, and the success replaces the
        // earlier failure.
        feature.accept(VerifiableSkillsFeature.Wish.Refresh)

        // The store's type strings "lang" and "skill" come back as LANG and SKILL, in the order
        // the skills were added.
        assertEquals(
            Resource.Success(listOf(VerifiableSkill("English", VerifiableType.LANG), VerifiableSkill("Kotlin", VerifiableType.SKILL))),
            feature.state,
        )
    }

    @Test
    fun `the methods list gathers the pages in order`() {
        signIn()
        (1..25).forEach { server.store.addVerificationMethod(ServerStore.VerificationMethod(it, "test $it", "skill $it", "skill")) }
        val feature = DalleNorMethodsPaginationFeature(repository, ServerAppScope.Trampoline)
        val states = feature.observeState().test()

        // Reload followed by a single LoadNextPage must leave all 25 ids, in store order, in the
        // last state's data.
        feature.accept(PaginationWish.Reload())
        feature.accept(PaginationWish.LoadNextPage())

        assertEquals((1..25).toList(), states.values().last().data?.map { it.id })
        // The first state seen by the subscriber, taken before the reload finished, is Loading.
        assertTrue(states.values().first() is Resource.Loading)
    }
}
