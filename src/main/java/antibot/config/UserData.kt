/*
 * Immutable user identity, compared by value: authorization flag, email, phone and user id.
 */
package antibot.config

data class UserData(
    val isAuthorizedUser: Boolean,
    val email: String,
    val phone: String,
    val userId: String,
)
