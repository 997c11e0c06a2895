/*
 * Builds AutoLoginUrlBuilder with deps that list one host, "jobsite.example". The test checks that
 * the autologin_key parameter is added for that host and its subdomains, that existing query
 * parameters are kept, and that other URLs come back unchanged.
 */
package ru.hh.shared.core.autologin.utils

import android.net.Uri
import autologin.AutologinDeps
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoLoginUrlBuilderTest {

    private val builder = AutoLoginUrlBuilder(
        object : AutologinDeps {
            override fun getAutologinSources(): List<String> = listOf("jobsite.example")
        }
    )

    @Test
    fun `the key goes only to the hosts whose links open signed in and their subdomains`() {
        val own = Uri.parse(builder.build("https://jobsite.example/applicant/resumes?page=2", "k1"))
        val subdomain = Uri.parse(builder.build("https://kz.jobsite.example/article/1", "k2"))

        assertEquals("k1", own.getQueryParameter("autologin_key"))
        assertEquals("2", own.getQueryParameter("page"))
        assertEquals("k2", subdomain.getQueryParameter("autologin_key"))
        // A host that only shares the ending text, without a dot before it, gets no key. A mailto
        // link has no host and is returned as it was.
        assertEquals("https://evil-jobsite.example/x", builder.build("https://evil-jobsite.example/x", "k3"))
        assertEquals("mailto:someone@jobsite.example", builder.build("mailto:someone@jobsite.example", "k4"))
    }
}
