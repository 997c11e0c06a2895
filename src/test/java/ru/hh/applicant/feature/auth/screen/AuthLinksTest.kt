/*
 * Checks two parts of the sign-in screen feature. Revoking the auth link sends one request to a
 * local ApplicantServer, and ApplicantAuthApiImpl tells which URLs are sign-in deep links. The API
 * host property points at the server for each test and is cleared in tearDown.
 */
package ru.hh.applicant.feature.auth.screen

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.applicant.feature.auth.screen.domain.ApplicantAuthLinkInteractorImpl
import ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthApiImpl
import ru.hh.applicant.feature.auth.screen.routing.ScreenFactory
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import server.ApplicantServer

@RunWith(RobolectricTestRunner::class)
class AuthLinksTest {

    private val server = ApplicantServer().start().also { System.setProperty(ApiConstants.API_HOST_PROPERTY, it.host) }

    @After
    fun tearDown() {
        System.clearProperty(ApiConstants.API_HOST_PROPERTY)
        server.close()
    }

    @Test
    fun `logging out revokes the session's sign-in link on the server`() {
        ApplicantAuthLinkInteractorImpl(NetworkApiBuilder(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric")))
            .revokeAuthLink().blockingAwait()

        // The server's request log must hold exactly this one method and path.
        assertEquals(listOf("DELETE /auth_link"), server.store.requests.toList())
    }

    @Test
    fun `only the sign-in's callbacks are its own links, other links open screens`() {
        val api = ApplicantAuthApiImpl(ScreenFactory())

        assertTrue(api.isAuthDeepLink("https://jobsite.example/oauth/callback?code=1"))
        assertFalse(api.isAuthDeepLink("https://jobsite.example/vacancy/1"))
        // Of these three URLs only the callback matches; an oauth segment under search does not.
        assertFalse(api.isAuthDeepLink("https://jobsite.example/search/oauth/"))
    }
}
