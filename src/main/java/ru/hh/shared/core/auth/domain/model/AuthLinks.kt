package ru.hh.shared.core.auth.domain.model

/**
 * The server's sign-in links, each under the name of its sign-in type.
 */
data class AuthLinks(val links: Map<String, String>) {

    companion object {
        fun empty(): AuthLinks = AuthLinks(emptyMap())
    }
}
