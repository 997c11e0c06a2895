package ru.hh.shared.feature.captcha.domain

import io.reactivex.Observable

/**
 * The server's requests to pass a captcha before it serves the app again.
 */
interface CaptchaInteractor {

    fun observeCaptchaRequired(): Observable<CaptchaRequired>
}
