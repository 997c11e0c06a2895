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

    /** Show a dialog over the screen shown. */
    class ShowDialogAction : RootAction()

    /** Close the screen shown. */
    data object CloseAction : RootAction()

    /** Go back from the screen shown. */
    data object BackAction : RootAction()
}
