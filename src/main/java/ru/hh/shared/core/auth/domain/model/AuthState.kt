/*
 * Two singleton states, with the authorization check offered in two forms.
 */
package ru.hh.shared.core.auth.domain.model

/**
 * Whether the user is signed in.
 */
sealed class AuthState {

    val isAuthorized: Boolean
        get() = this is Authorized

    /**
     * The property's getter already compiles to isAuthorized(), so the function needs another JVM
     * name to avoid the clash.
     */
    @JvmName("isAuthorizedState")
    fun isAuthorized(): Boolean = isAuthorized

    object Authorized : AuthState()

    object Anonymous : AuthState()
}
