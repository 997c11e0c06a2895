/*
 * Checks NegotiationStatisticsRepository against an ApplicantServer. Before sign-in, the streak
 * request fails with an HttpException. For a signed-in user with no streak, it returns an empty
 * Bounds. Otherwise it combines the server's streak with the user's responses.
 */
package ru.hh.applicant.feature.negotiation.result.domain.repository

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics.NegotiationStatisticsApi
import ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics.model.mapping.NegotiationStatisticsConverter
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import server.ApplicantServer
import server.ServerStore
import streak.Bounds

@RunWith(RobolectricTestRunner::class)
class NegotiationStatisticsRepositoryTest {

    private val server = ApplicantServer().start()

    private val repository = NegotiationStatisticsRepository(
        NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
            .also { System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host) }
            .createApi(NegotiationStatisticsApi::class),
        NegotiationStatisticsConverter(),
    )

    @After
    fun tearDown() {
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the streak comes from the server, none is an empty streak, and a refusal reaches the caller`() {
        repository.getResponsesStreak().test().assertError(HttpException::class.java)

        server.store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret"))
        server.store.signIn("anna", "secret")
        // A signed-in user with no streak set on the server yields an empty Bounds rather than an
        // error.
        assertEquals(Bounds.empty(), repository.getResponsesStreak().blockingGet())

        server.store.responsesStreak = 3 to 5
        server.store.addNegotiation(ServerStore.Negotiation("n1", "v1"))
        server.store.addNegotiation(ServerStore.Negotiation("n2", "v2", hasUpdates = true))
        // The streak 3 of 5 gives count and goal. The two responses give total 2, and the one with
        // updates gives new 1.
        assertEquals(Bounds(count = 3, goal = 5, total = 2, new = 1), repository.getResponsesStreak().blockingGet())
    }
}
