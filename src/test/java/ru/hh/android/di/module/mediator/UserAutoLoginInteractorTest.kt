package ru.hh.android.di.module.mediator

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import server.ApplicantServer
import server.ServerStore
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class UserAutoLoginInteractorTest {

    private val server = ApplicantServer().start().apply {
        store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret"))
    }
    private val scope = openUserScope(SCOPE, server).apply {
        installModules(module { bind<UserAutoLoginInteractor>().toClass<UserAutoLoginInteractorImpl>() })
    }
    private val auth = scope.getInstance(ApplicantAuthInteractor::class.java)
    private val interactor = scope.getInstance(UserAutoLoginInteractor::class.java)

    @After
    fun tearDown() = closeUserScope(SCOPE, server)

    @Test
    fun `a signed-in user gets the key the server issued, an anonymous one an error without asking`() {
        auth.login("anna", "secret").blockingAwait()
        val key = interactor.loadAuthToken().blockingGet()
        assertEquals(listOf(key), server.store.autologinKeys)

        auth.logout(force = true).blockingAwait()
        val requests = server.store.requests.size
        interactor.loadAuthToken().test().assertError(IllegalStateException::class.java)
        assertEquals(requests, server.store.requests.size)
    }

    private companion object {
        const val SCOPE = "UserAutoLoginInteractorTest"
    }
}
