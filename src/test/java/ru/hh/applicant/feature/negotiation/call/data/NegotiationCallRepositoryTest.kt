/*
 * Checks the call info repository against a fake server, reached through a Retrofit API built by
 * ServerApi, with preferences taken from the Robolectric application. The single test walks
 * through three states in order: no signed-in user, a user with no responses, then several
 * responses. Each step relies on the store changes made before it.
 */
package ru.hh.applicant.feature.negotiation.call.data

import org.robolectric.RuntimeEnvironment
import app.apiconfig.ServerApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.hh.applicant.feature.negotiation.call.data.converter.NegotiationCallInfoConverter
import ru.hh.applicant.feature.negotiation.call.data.prefs.NegotiationCallPrefsStorage
import ru.hh.applicant.feature.negotiation.core.network.api.NegotiationApi
import server.ServerStore

@RunWith(RobolectricTestRunner::class)
class NegotiationCallRepositoryTest {

    private val serverApi = ServerApi()
    private val store = serverApi.server.store
    private val repository = NegotiationCallRepository(
        NegotiationCallPrefsStorage(RuntimeEnvironment.getApplication()),
        serverApi.builder.createApi(NegotiationApi::class),
        NegotiationCallInfoConverter(),
    )

    @After
    fun tearDown() = serverApi.close()

    @Test
    fun `the call is about the newest active response, none without one, and a guest gets the server's error`() {
        // A guest's request fails with the server's 401, and the repository passes the error on
        // instead of turning it into an empty result.
        repository.getNegotiationCallInfo().test().assertError { it is HttpException && it.code() == 401 }

        store.addUser(ServerStore.User(id = "u1", login = "me", password = "pw"))
        store.signIn("me", "pw")
        // Once signed in but with no responses, the result completes without a value.
        repository.getNegotiationCallInfo().test().assertNoValues().assertComplete()

        store.addNegotiation(ServerStore.Negotiation("n1", "v1", chatId = "c1", createdAt = "2026-12-01T10:00:00+0300"))
        store.addNegotiation(ServerStore.Negotiation("n2", "v2", chatId = "c2", createdAt = "2026-12-02T10:00:00+0300"))
        // This response is archived and has no chat, so it must be passed over even though it was
        // added last.
        store.addNegotiation(ServerStore.Negotiation("n3", "v3", status = "archived"))

        val info = repository.getNegotiationCallInfo().blockingGet()
        // n2 wins as the newer of the two active responses; its 10:00 at +0300 is 07:00 UTC, which
        // gives these millis.
        assertEquals(NegotiationCallInfo("n2", "c2", "v2", 1796194800000L), info)
    }
}
