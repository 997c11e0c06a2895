package ru.hh.shared.core.auth.domain.model

/**
 * Whether the user is signed in.
 */
sealed class AuthState {

    object Authorized : AuthState()

    object Anonymous : AuthState()
}
