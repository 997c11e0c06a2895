package ru.hh.shared.core.auth.domain.model

/**
 * The server's sign-in links, each under the name of its sign-in type.
 */
data class AuthLinks(val links: Map<String, String>) {

    /** Each sign-in type's link as its info, under the type's name. */
    fun socialLinks(): Map<String, AuthLinkInfo> = links.mapValues { (_, url) -> AuthLinkInfo(url) }

    companion object {
        fun empty(): AuthLinks = AuthLinks(emptyMap())
    }
}
