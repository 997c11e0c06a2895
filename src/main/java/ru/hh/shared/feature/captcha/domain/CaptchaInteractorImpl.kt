/*
 * Watches HTTP responses for the server's demand to pass a captcha and broadcasts the captcha's
 * page to observers. Callers feed responses in through onResponse, and observers subscribe through
 * observeCaptchaRequired.
 */
package ru.hh.shared.feature.captcha.domain

import io.reactivex.Observable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Response
import rx.event.PublishRelay

/**
 * Reports each answer of the server that asks for a captcha: a 403 whose errors hold a
 * "captcha_required" one with the captcha's page.
 */
class CaptchaInteractorImpl : CaptchaInteractor {

    private val captchaRequired = PublishRelay<CaptchaRequired>()

    override fun observeCaptchaRequired(): Observable<CaptchaRequired> = captchaRequired.asObservable()

    fun onResponse(response: Response) {
        if (response.code != HTTP_FORBIDDEN) return
        // peekBody copies at most 64 KiB and leaves the body unread for the caller; a longer body
        // is cut off and fails to parse. A body that is not JSON, is not an object or has no
        // errors array ends here.
        val errors = runCatching {
            Json.parseToJsonElement(response.peekBody(MAX_ERROR_BYTES).string()).jsonObject["errors"]?.jsonArray
        }.getOrNull() ?: return
        // Only the first error typed captcha_required counts; one without a captcha_url string
        // emits nothing.
        errors.map { it.jsonObject }
            .firstOrNull { it["type"]?.jsonPrimitive?.contentOrNull == CAPTCHA_REQUIRED }
            ?.get("captcha_url")?.jsonPrimitive?.contentOrNull
            ?.let { captchaRequired.emit(CaptchaRequired(it)) }
    }

    private companion object {
        const val HTTP_FORBIDDEN = 403
        const val MAX_ERROR_BYTES = 64 * 1024L
        const val CAPTCHA_REQUIRED = "captcha_required"
    }
}
