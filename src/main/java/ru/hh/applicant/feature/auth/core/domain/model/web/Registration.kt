package ru.hh.applicant.feature.auth.core.domain.model.web

/**
 * The web page's registration of a new user.
 */
data object Registration : WebAuthType() {
    private fun readResolve(): Any = Registration
}
