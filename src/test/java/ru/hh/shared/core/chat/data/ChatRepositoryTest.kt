package ru.hh.shared.core.chat.data

import chatdata.ChatDataModule
import chatdi.ChatNetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import server.ApplicantServer
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {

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
        repository.getChatTitle("nobody").test().await().assertError { it is HttpException && it.code() == 404 }
    }

    private companion object {
        const val SCOPE = "ChatRepositoryTest"
    }
}
