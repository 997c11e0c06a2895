package searchnavigation

/**
 * What a screen asks the root to do with the screen shown: show a dialog over it, close it, or go
 * back from it.
 */
sealed class RootAction {

    class ShowDialogAction : RootAction()

    data object CloseAction : RootAction()

    data object BackAction : RootAction()
}
