package ru.hh.shared.core.auth.domain.model

/**
 * One sign-in type's link from the server. A type the server gives a link for may be signed in
 * with natively, through its own app.
 */
data class AuthLinkInfo(private val url: String) {

    fun url(): String = url

    fun isNativeAllowed(): Boolean = url.isNotBlank()
}
