/*
 * Checks the negotiation repository against an ApplicantServer whose host goes into a system
 * property before the repository is built. While nobody is signed in, a chat load fails with HTTP
 * 401. After a user signs in, a response with a chat yields that chat and one without yields an
 * empty optional. A vacancy's page lists only the responses to that vacancy.
 */
package ru.hh.applicant.feature.negotiation.core.network.repository

import location.optional.OptionalNone
import location.optional.OptionalSome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import server.ApplicantServer
import server.ServerStore

@RunWith(RobolectricTestRunner::class)
class NegotiationRepositoryTest {

    /**
     * The property is set in the same initializer that starts the server, so it is in place before
     * the repository field below is initialized.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }

    private val repository = NegotiationRepository(
        NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
    )

    @After
    fun tearDown() {
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `the chat loader reads a response's chat and the responses to a vacancy, once signed in`() {
        server.store.addNegotiation(ServerStore.Negotiation("n1", vacancyId = "v1", chatId = "c1"))
        server.store.addNegotiation(ServerStore.Negotiation("n2", vacancyId = "v2"))
        repository.loadChatInfo("n1").test().await().assertError { it is HttpException && it.code() == 401 }

        server.store.addUser(ServerStore.User(id = "7", login = "user", password = "secret"))
        server.store.signIn("user", "secret")

        assertEquals(ChatInfo("c1"), (repository.loadChatInfo("n1").blockingGet() as OptionalSome).value)
        // Response n2 was added without a chatId, so its load succeeds with OptionalNone rather
        // than failing.
        assertEquals(OptionalNone, repository.loadChatInfo("n2").blockingGet())
        val page = repository.loadVacancyPage("v1").blockingGet()
        assertEquals(listOf("n1" to "c1"), page.objects.map { it.id to it.chatId })
        assertEquals(1, page.found)
    }
}
