package authdata

/**
 * A signed-in session: the access token the API takes and the refresh token that renews it.
 */
data class AuthData(
    val accessToken: String,
    val refreshToken: String,
)
