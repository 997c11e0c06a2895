package usermapping

import usermodel.AdvancedMenuAction
import usermodel.AuthorizedUser

/**
 * The signed-in applicant this user is, or null for a guest.
 */
fun AdvancedMenuAction.toApplicantUser(): AuthorizedUser? = this as? AuthorizedUser
