package actions

/**
 * Places of the app that features ask the root to open by name.
 */
sealed class RootAction {
    object EditProfile : RootAction()
    object Settings : RootAction()
    object PrivacySettings : RootAction()
    object NotificationSettings : RootAction()
    object Help : RootAction()
}
