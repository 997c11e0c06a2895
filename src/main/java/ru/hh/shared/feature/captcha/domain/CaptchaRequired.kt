package ru.hh.shared.feature.captcha.domain

/**
 * A captcha the server asks for: the page that shows it.
 */
data class CaptchaRequired(val captchaUrl: String)
