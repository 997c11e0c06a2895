package usermodel

/**
 * The app's current user, as the user repository keeps it and the menu, root screen and tabs
 * observe it. Signed-in and anonymous users are its kinds.
 */
abstract class AdvancedMenuAction {

    /**
     * Tells one user from another: the same for the same user, different for another or a guest.
     */
    abstract fun userKey(): String

    /** The user's negotiations; a guest has none. */
    open val negotiationsCount: Int
        get() = 0

    /** The invitations the user got; a guest has none. */
    open val invitationsCount: Int
        get() = 0

    /** The user's unread notifications; a guest has none. */
    open val notificationsCount: Int
        get() = 0
}
