/*
 * Checks DalleNorRepository's calls against the test server behind ServerApi. It covers saving
 * verification levels, reading verification methods page by page, and the refusal when nobody is
 * signed in. Each test seeds the server's store directly and reads the outcome back from it or
 * from the repository's result. tearDown closes the API and its server after every test.
 */
package ru.hh.applicant.feature.skills_verification

import app.apiconfig.ServerApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.hh.applicant.core.model.skills_verification.VerificationMethod
import ru.hh.applicant.feature.skills_verification.data.network.DalleNorRepository
import ru.hh.shared.core.model.skills_verification.VerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerifiableType
import ru.hh.shared.core.model.skills_verification.VerificationValidity
import ru.hh.shared.core.model.skills_verification.VerificationValidityState
import ru.hh.shared.core.model.skills_verification.VerificationLevel
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank
import server.ServerStore

@RunWith(RobolectricTestRunner::class)
class DalleNorRepositoryTest {

    private val api = ServerApi()
    private val server = api.server

    private val repository = DalleNorRepository(
        api.builder
    )

    @After
    fun tearDown() = api.close()

    @Test
    fun `the chosen levels reach the server by skill id, a later choice replacing an earlier one`() {
        server.store.addUser(ServerStore.User(id = "1", login = "a@b.c", password = "p"))
        server.store.signIn("a@b.c", "p")

        // The first call sets kotlin to BASE and english to MEDIUM.
        repository.updateVerificationLevels(
            listOf("kotlin" to VerificationLevel(VerificationLevelRank.BASE), "english" to VerificationLevel(VerificationLevelRank.MEDIUM))
        ).blockingAwait()
        // The second call sends kotlin alone. The store keeps english and replaces only kotlin, so
        // levels merge per skill id rather than replacing the whole set; ranks are stored as
        // lower-case names.
        repository.updateVerificationLevels(listOf("kotlin" to VerificationLevel(VerificationLevelRank.ADVANCED))).blockingAwait()

        assertEquals(mapOf("kotlin" to "advanced", "english" to "medium"), server.store.skillLevels())
    }

    @Test
    fun `the methods found for the applicant come page by page with the skill they check and its validity`() {
        server.store.addUser(ServerStore.User(id = "1", login = "a@b.c", password = "p"))
        server.store.signIn("a@b.c", "p")
        // The fifth argument is the method's validity; method 2 leaves it out and comes back as
        // EFFECTIVE.
        server.store.addVerificationMethod(ServerStore.VerificationMethod(1, "English test", "English", "lang", "grace"))
        server.store.addVerificationMethod(ServerStore.VerificationMethod(2, "Kotlin test", "Kotlin", "skill"))
        server.store.addVerificationMethod(ServerStore.VerificationMethod(3, "Java course", "Java", "skill", "expired"))

        // Pages start at 0. With perPage 2, page 0 holds ids 1 and 2 and page 1 holds id 3.
        val first = repository.getMethods(page = 0, perPage = 2).blockingGet()
        val second = repository.getMethods(page = 1, perPage = 2).blockingGet()

        assertEquals(
            listOf(
                VerificationMethod(1, "English test", VerifiableSkill("English", VerifiableType.LANG), VerificationValidity(VerificationValidityState.GRACE)),
                VerificationMethod(2, "Kotlin test", VerifiableSkill("Kotlin", VerifiableType.SKILL), VerificationValidity(VerificationValidityState.EFFECTIVE)),
            ),
            first.items,
        )
        assertEquals(listOf(3 to VerificationValidityState.EXPIRED), second.items.map { it.id to it.validity.state })
        // totalCount is the count of all methods, 3, not the 1 item on this page.
        assertEquals(3, second.totalCount)
        // hasNextPage is true after the first page and false after the second, since 2 + 1 items
        // cover all 3.
        assertTrue(first.hasNextPage && !second.hasNextPage)
    }

    @Test
    fun `levels are refused while nobody is signed in`() {
        // RxJava 2's Completable.blockingGet() returns the error instead of throwing it, and
        // returns null on success.
        val error = repository.updateVerificationLevels(listOf("kotlin" to VerificationLevel(VerificationLevelRank.BASE)))
            .blockingGet()

        // With nobody signed in, the server answers 401 and nothing is stored.
        assertTrue(error is HttpException && error.code() == 401)
        assertTrue(server.store.skillLevels().isEmpty())
    }
}
