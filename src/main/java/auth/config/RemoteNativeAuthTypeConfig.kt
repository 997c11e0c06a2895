/*
 * Holds the list of social login types; EMPTY is a ready instance with none.
 */
package auth.config

import ru.hh.applicant.core.model.auth.SocialType

data class RemoteNativeAuthTypeConfig(
    val types: List<SocialType>
) {
    companion object {
        val EMPTY = RemoteNativeAuthTypeConfig(emptyList())
    }
}
