package ru.hh.applicant.feature.auth.core.domain.model.web

import java.io.Serializable
import ru.hh.applicant.feature.auth.core.domain.LastSuccessAuthType

/**
 * What the sign-in web page opens with.
 */
data class WebViewParams(
    val isRegister: Boolean = false,
    val networkType: String? = null,
    val googleProfileCode: String? = null,
    val social: WebAuthType = Login,
    val lastSuccessAuthType: LastSuccessAuthType? = null,
) : Serializable
