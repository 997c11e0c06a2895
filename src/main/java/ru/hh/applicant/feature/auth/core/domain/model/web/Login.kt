package ru.hh.applicant.feature.auth.core.domain.model.web

/**
 * The web page's login by e-mail and password.
 */
data object Login : WebAuthType() {
    private fun readResolve(): Any = Login
}
