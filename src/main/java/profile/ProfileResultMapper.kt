package profile

import usermodel.AdvancedMenuAction
import usermodel.AuthorizedUser

/**
 * Maps the app's current user to the signed-in applicant; null for an anonymous user.
 */
object ProfileResultMapper {

    fun map(user: AdvancedMenuAction): AuthorizedUser? = user as? AuthorizedUser
}
