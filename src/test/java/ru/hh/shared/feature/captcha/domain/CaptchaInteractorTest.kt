/*
 * Feeds CaptchaInteractorImpl hand-built OkHttp responses and checks which ones it reports on
 * observeCaptchaRequired, and with which page.
 */
package ru.hh.shared.feature.captcha.domain

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Test

class CaptchaInteractorTest {

    private val interactor = CaptchaInteractorImpl()

    /**
     * Builds a minimal response with the given status code and a JSON-typed body; only the code
     * and the body vary between cases.
     */
    private fun response(code: Int, body: String) = Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/vacancies").build())
        .protocol(Protocol.HTTP_1_1)
        .code(code)
        .message("")
        .body(body.toResponseBody("application/json".toMediaType()))
        .build()

    @Test
    fun `only a forbidden answer that asks for a captcha is reported, with its page`() {
        val requests = interactor.observeCaptchaRequired().test()

        // Three of these responses must be ignored: a 403 with another error type, a captcha error
        // under 404, and a 403 whose body is not JSON. The last is a 403 whose second error asks
        // for a captcha, so entries after the first in errors are examined too.
        interactor.onResponse(response(403, """{"errors":[{"type":"forbidden"}]}"""))
        interactor.onResponse(response(404, """{"errors":[{"type":"captcha_required","captcha_url":"https://x/captcha"}]}"""))
        interactor.onResponse(response(403, "not json"))
        interactor.onResponse(response(403, """{"errors":[{"type":"oauth"},{"type":"captcha_required","captcha_url":"https://x/captcha?id=1"}]}"""))

        // assertValues also fails on any extra emission, so it proves exactly one report, with the
        // URL from the matching error.
        requests.assertValues(CaptchaRequired("https://x/captcha?id=1"))
    }
}
