package usermodel

/**
 * The app's current user, as the user repository keeps it and the menu, root screen and tabs
 * observe it. Signed-in and anonymous users are its kinds.
 */
abstract class AdvancedMenuAction
