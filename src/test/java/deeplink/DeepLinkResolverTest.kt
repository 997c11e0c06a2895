/*
 * Maps link URLs to DeepLinkType values through resolve, with a PushDeps whose only configurable
 * answer is whether a URL is a feature link. The first test shows that a specific path wins over a
 * shorter prefix of it, and that query strings are ignored. The second test covers the feature
 * link check and links that cannot be parsed.
 */
package deeplink

import android.os.Bundle
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.push.facade.PushDeps

class DeepLinkResolverTest {

    /**
     * Every answer here is false or empty except isFeatureLink, which returns true only for the
     * paths passed in.
     */
    private class Links(private val featureLinks: Set<String> = emptySet()) : PushDeps {
        override fun isAuthorized() = false
        override fun isFeatureLink(path: String) = path in featureLinks
        override fun isDeepLinkSupported(path: String) = false
        override fun isHandledInApp(bundle: Bundle) = false
        override fun isAppPush(bundle: Bundle) = false
        override fun openNegotiationCall(negotiationId: String) = Unit
        override fun preload(): Completable = Completable.complete()
        override val activityClass: Class<*> = Any::class.java
        override val defaultTitle = ""
    }

    @Test
    fun `specific paths win over the prefixes that contain them`() {
        val deps = Links()
        // "new" sits under the same prefix as a resume id, yet it resolves to CREATE_RESUME.
        assertEquals(DeepLinkType.CREATE_RESUME, resolve("https://host/applicant/resumes/new", deps))
        assertEquals(DeepLinkType.RESUME, resolve("https://host/applicant/resumes/42", deps))
        // The query string does not stop the last_search path from matching.
        assertEquals(DeepLinkType.LAST_SEARCH, resolve("https://host/vacancy/last_search?x=1", deps))
        assertEquals(DeepLinkType.VACANCY, resolve("https://host/vacancy/123", deps))
        assertEquals(DeepLinkType.RESUME_SKILLS, resolve("https://host/resume/key_skills/7", deps))
        // The URL is built from the enum's own path, so the test follows that path if it changes.
        assertEquals(DeepLinkType.SIDE_JOB_SEARCH, resolve("https://host" + DeepLinkType.SIDE_JOB_SEARCH.path + "?a=true", deps))
    }

    @Test
    fun `full url checks run after the path rules and malformed links are unknown`() {
        val url = "https://host/promo/landing"
        // The same URL resolves to MARKETPLACE only when the deps report it as a feature link, and
        // to UNKNOWN otherwise.
        assertEquals(DeepLinkType.MARKETPLACE, resolve(url, Links(setOf(url))))
        assertEquals(DeepLinkType.UNKNOWN, resolve(url, Links()))
        // mailto has no host or path, so it does not match any path rule.
        assertEquals(DeepLinkType.UNKNOWN, resolve("mailto:someone", Links()))
        // The space makes the URL malformed, and resolve reports UNKNOWN instead of failing.
        assertEquals(DeepLinkType.UNKNOWN, resolve("https://host/a b", Links()))
    }
}
