package ru.hh.android.di.module.mediator

import app.apiconfig.ApiModulesFactory
import app.apiconfig.TestApiConstantsProvider
import io.reactivex.Completable
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.shared.core.auth.domain.model.AuthState
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class UserAutoLoginInteractorTest {

    private class Auth(override var isAuthorized: Boolean) : ApplicantAuthInteractor {
        override fun observeAuthState(): Observable<AuthState> =
            Observable.just(if (isAuthorized) AuthState.Authorized else AuthState.Anonymous)
        override fun logout(force: Boolean): Completable = Completable.fromAction { isAuthorized = false }
    }

    private val server = ApplicantServer().start()
    private val auth = Auth(isAuthorized = true)

    private val interactor = Toothpick.openScope("UserAutoLoginInteractorTest").apply {
        System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
        installModules(
            *ApiModulesFactory.createModules(TestApiConstantsProvider::class),
            module {
                bind<ApplicantAuthInteractor>().toInstance(auth)
                bind<UserAutoLoginInteractor>().toClass<UserAutoLoginInteractorImpl>()
            },
        )
    }.getInstance(UserAutoLoginInteractor::class.java)

    @After
    fun tearDown() {
        Toothpick.closeScope("UserAutoLoginInteractorTest")
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `a signed-in user gets the key the server issued, an anonymous one gets an error without asking`() {
        val key = interactor.loadAuthToken().blockingGet()
        assertEquals(listOf(key), server.store.autologinKeys)

        auth.isAuthorized = false
        val error = interactor.loadAuthToken().test().errors().single()
        assertTrue(error is IllegalStateException)
        assertEquals(listOf("POST /autologin"), server.store.requests)
    }
}
