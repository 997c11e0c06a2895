package userstate

import usermodel.AdvancedMenuAction

/**
 * The user while nobody is signed in (a guest).
 */
object UnauthorizedUser : AdvancedMenuAction() {
    override fun userKey(): String = "guest"

    override fun toString(): String = "UnauthorizedUser"
}
