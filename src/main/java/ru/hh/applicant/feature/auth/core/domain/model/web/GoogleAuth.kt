package ru.hh.applicant.feature.auth.core.domain.model.web

/**
 * A sign-in with the server code that Google's sign-in gave.
 */
data class GoogleAuth(val serverAuthCode: String) : WebAuthType()
