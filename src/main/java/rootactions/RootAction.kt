package rootactions

/**
 * Actions sent to the root's navigation that no screen of their own stands for.
 */
sealed class RootAction {

    /** Repeat what failed last. */
    object Retry : RootAction()

    object EditProfile : RootAction()

    object Settings : RootAction()

    object PrivacySettings : RootAction()

    object NotificationSettings : RootAction()

    object Help : RootAction()

    /** Go to the home screen (its first tab). */
    object Home : RootAction()

    /** The app's about screen. */
    object About : RootAction()
}
