package ru.hh.shared.feature.captcha.domain

import java.io.Serializable
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * What the captcha screen opens: the captcha's page, and where it was asked from.
 */
data class CaptchaParams(
    val captchaUrl: String,
    val hhtmContext: BaseHhtmContext,
) : Serializable
