/*
 * Checks the auth deps added by bindAuthDeps against a local ApplicantServer: loading a user with
 * AuthData marks the app signed in, and clearUser marks it signed out again. The user scope is
 * opened over the server for each test instance and closed under the same name in tearDown.
 */
package ru.hh.android._mediator.auth

import app.apiconfig.ServerAppScope
import authdata.AuthData
import authdeps.AuthDeps
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.android.di.module.user.closeUserScope
import ru.hh.android.di.module.user.openUserScope
import ru.hh.android.feature.root.fake
import ru.hh.shared.core.push.token.PushTokenManager
import ru.hh.shared.core.rx.SchedulersProvider
import server.ApplicantServer
import server.ServerStore
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The sign-in's mediator as the app binds it: the user a sign-in signs in is the server's, and the
 * sign-in drops it again.
 */
@RunWith(RobolectricTestRunner::class)
class AuthDepsImplTest {

    private val server = ApplicantServer().start()
    /**
     * The module is installed into the scope that openUserScope returns. AuthDeps is then resolved
     * from that scope.
     */
    private val scope = openUserScope(SCOPE, server).apply {
        installModules(module {
            bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
            bind<PushTokenManager>().toInstance(fake<PushTokenManager>())
            bindAuthDeps()
        })
    }

    @After
    fun tearDown() = closeUserScope(SCOPE, server)

    @Test
    fun `a sign-in loads the server's user into the app and drops it on clear`() {
        server.store.addUser(ServerStore.User(id = "u1", login = "anna", password = "secret"))
        server.store.signIn("anna", "secret")
        val userSource = scope.getInstance(AuthDeps::class.java).getUserSource()
        // The observer subscribes before the load, so the first false is recorded too. The
        // expected values are that false, true after loadUser and false after clearUser.
        val logged = userSource.observeIsLogged().test()

        userSource.loadUser(AuthData("access", "refresh")).blockingAwait()
        userSource.clearUser()

        logged.assertValues(false, true, false)
    }

    private companion object {
        /**
         * openUserScope and closeUserScope both use this scope name.
         */
        const val SCOPE = "AuthDepsImplTest"
    }
}
