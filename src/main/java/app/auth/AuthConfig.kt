package app.auth

/**
 * The sign-in's settings: the host it runs on (null: the app's own) and whether Google sign-in is offered.
 */
data class AuthConfig(
    val authHost: String?,
    val isGoogleAuthEnabled: Boolean,
) {
    companion object {
        val default = AuthConfig(authHost = null, isGoogleAuthEnabled = true)
    }
}
