/*
 * Checks how PushApi turns a push link and its mode into a deep link, using a Deps whose link
 * checks all answer false and a PushTokenManagerStub. Each assert is a single link, mode and
 * onlyAppLinks case.
 */
package ru.hh.applicant.feature.push.facade

import android.os.Bundle
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.push.token.PushTokenManagerStub

@RunWith(RobolectricTestRunner::class)
class PushApiTest {

    /**
     * Built with the Deps below, so no accepted link here can rest on a Deps check answering true.
     */
    private val api = PushApi(Deps(), PushTokenManagerStub())

    @Test
    fun `a link opens in the app when the app knows its screen, and the web mode takes web pages only`() {
        val vacancy = "https://jobsite.example/vacancy/42"
        // Accepted even with onlyAppLinks, and returned unchanged.
        assertEquals(vacancy, api.buildDeepLink(vacancy, "web", onlyAppLinks = true))
        assertEquals("/applicant/negotiations", api.getPushDeepLink("/applicant/negotiations", "deep"))

        // The same host with a path the app has no screen for gives null once only app links are
        // wanted.
        assertNull(api.buildDeepLink("https://jobsite.example/some/page", "web", onlyAppLinks = true))
        // With onlyAppLinks off and no mode, the same page comes back unchanged.
        assertEquals("https://jobsite.example/some/page", api.buildDeepLink("https://jobsite.example/some/page", null, onlyAppLinks = false))
        // A bare path is refused in web mode, which takes full web pages only.
        assertNull(api.buildDeepLink("/vacancy/42", "web", onlyAppLinks = false))
        // A blank link gives null in deep mode.
        assertNull(api.getPushDeepLink(" ", "deep"))
    }

    /**
     * Every path and bundle check answers false and the user counts as authorized.
     */
    private class Deps : PushDeps {
        override fun isAuthorized() = true
        override fun isFeatureLink(path: String) = false
        override fun isDeepLinkSupported(path: String) = false
        override fun isHandledInApp(bundle: Bundle) = false
        override fun isAppPush(bundle: Bundle) = false
        override fun openNegotiationCall(negotiationId: String) = Unit
        override fun preload(): Completable = Completable.complete()
        override val activityClass: Class<*> = Any::class.java
        override val defaultTitle = ""
    }
}
