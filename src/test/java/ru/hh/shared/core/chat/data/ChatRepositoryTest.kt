/*
 * Runs ChatRepository against a local applicant server, so its network module, converters and
 * error handling are exercised over real HTTP. The server's host is published under
 * ApiConstants.API_HOST_PROPERTY for the requests to reach it. tearDown closes the scope, clears
 * the property and stops the server. Each test fills the server's store first and then asks the
 * repository.
 */
package ru.hh.shared.core.chat.data

import chatdata.ChatDataModule
import chatdi.ChatNetworkModule
import org.junit.After
import chat.message.MyMessage
import chat.message.OthersPeopleMessage
import chat.negotiation.NegotiationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.hh.shared.core.chat.domain.ChatWriteBlockedReason
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.model.negotiation.NegotiationsState
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import server.ApplicantServer
import server.ServerStore
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {

    /**
     * Field initialisers run in declaration order, so the server is running and its host is set
     * before the scope and the repository below are built.
     */
    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }

    private val repository: ChatRepository = Toothpick.openScope(SCOPE).apply {
        installModules(
            module {
                bind<NetworkApiBuilder>().toInstance(
                    NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
                )
            },
            ChatNetworkModule(),
            ChatDataModule(),
        )
    }.getInstance(ChatRepository::class.java)

    @After
    fun tearDown() {
        Toothpick.closeScope(SCOPE)
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a chat's title comes from the server by its alias, and an unknown chat fails`() {
        server.store.addChat("support-42", "Support")

        assertEquals("Support", repository.getChatTitle("support-42").blockingGet())
        // An unknown alias comes back as the server's 404 HttpException, not as a default title.
        repository.getChatTitle("nobody").test().await().assertError { it is HttpException && it.code() == 404 }
    }

    @Test
    fun `a response's chat comes with its response, vacancy and resume, the applicant's own messages, and no writing once left`() {
        // The vacancy links to employer e1, named Globex, and the negotiation ties vacancy v1 and
        // resume r1 to chat c1 in the invitation state.
        server.store.addVacancy(ServerStore.Vacancy("v1", "Kotlin developer", "1", "Moscow", "e1", "Globex", "2026-12-01T10:00:00+0300"))
        server.store.addNegotiation(ServerStore.Negotiation(id = "n1", vacancyId = "v1", resumeId = "r1", chatId = "c1", state = "invitation"))
        server.store.addChat("c1", "Acme")
        server.store.addChatParticipant("c1", "e1", "Anna")
        // Messages from e1 come back as others' messages carrying the participant's name, and
        // messages from "me" come back as the applicant's own, in createdAt order.
        server.store.addChatMessage("c1", "e1", "Come to the interview", createdAt = 1_000)
        server.store.addChatMessage("c1", "me", "Thank you", createdAt = 2_000)

        val chat = repository.getChat("c1").blockingGet()
        assertEquals(ChatType.NEGOTIATION, chat.type)
        assertEquals(Triple("n1", "r1", "Globex"), chat.negotiation?.let { Triple(it.id, it.resume.id, it.vacancy.employerName) })
        assertEquals(NegotiationState.Applicant(NegotiationsState.INVITATION), (chat.messagesPage1[0] as OthersPeopleMessage).negotiationsState)
        assertEquals("Anna", (chat.messagesPage1[0] as OthersPeopleMessage).owner.name)
        assertEquals("Thank you", (chat.messagesPage1[1] as MyMessage).data.text)
        assertEquals(chat.messagesPage1[1], chat.lastMessage)
        assertTrue(chat.canWriteMessage)

        // After the chat is left, it can no longer be written to, with the archived-topic reason,
        // and the chat list request fails with 403.
        server.store.leaveChat("c1")
        val left = repository.getChat("c1").blockingGet()
        assertEquals(false to ChatWriteBlockedReason.ARCHIVED_TOPIC, left.canWriteMessage to left.writeMessageBlockedReasonCode)
        val page = repository.getChats(0).test().await()
        page.assertError { it is HttpException && it.code() == 403 }
    }

    private companion object {
        const val SCOPE = "ChatRepositoryTest"
    }
}
