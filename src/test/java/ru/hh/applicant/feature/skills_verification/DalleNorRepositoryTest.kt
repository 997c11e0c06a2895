package ru.hh.applicant.feature.skills_verification

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.hh.applicant.feature.skills_verification.data.network.DalleNorRepository
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.skills_verification.VerificationLevel
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import server.ApplicantServer
import server.ServerStore

@RunWith(RobolectricTestRunner::class)
class DalleNorRepositoryTest {

    private val server = ApplicantServer().start()

    private val repository = DalleNorRepository(
        NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
    ).also { System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host) }

    @After
    fun tearDown() {
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the chosen levels reach the server by skill id, a later choice replacing an earlier one`() {
        server.store.addUser(ServerStore.User(id = "1", login = "a@b.c", password = "p"))
        server.store.signIn("a@b.c", "p")

        repository.updateVerificationLevels(
            listOf("kotlin" to VerificationLevel(VerificationLevelRank.BASE), "english" to VerificationLevel(VerificationLevelRank.MEDIUM))
        ).blockingAwait()
        repository.updateVerificationLevels(listOf("kotlin" to VerificationLevel(VerificationLevelRank.ADVANCED))).blockingAwait()

        assertEquals(mapOf("kotlin" to "advanced", "english" to "medium"), server.store.skillLevels())
    }

    @Test
    fun `levels are refused while nobody is signed in`() {
        val error = repository.updateVerificationLevels(listOf("kotlin" to VerificationLevel(VerificationLevelRank.BASE)))
            .blockingGet()

        assertTrue(error is HttpException && error.code() == 401)
        assertTrue(server.store.skillLevels().isEmpty())
    }
}
