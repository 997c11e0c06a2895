package ru.hh.shared.core.ui.framework.navigation

/**
 * A router: the screens a feature opens, puts in place of the current one or closes, handed as
 * commands to the navigator of the screen that shows them. Commands given while no navigator is set
 * wait for the next one, in order. Used on the main thread.
 */
open class AppRouter {

    private var navigator: ((NavigationCommand) -> Unit)? = null
    private var exitHandler: (() -> Unit)? = null
    private val pendingCommands = ArrayDeque<NavigationCommand>()

    /**
     * [onExit] closes the screen that the navigator belongs to, on [exit].
     */
    fun setNavigator(navigator: (NavigationCommand) -> Unit, onExit: () -> Unit) {
        setNavigator(navigator)
        exitHandler = onExit
    }

    fun setNavigator(navigator: (NavigationCommand) -> Unit) {
        this.navigator = navigator
        while (pendingCommands.isNotEmpty()) {
            navigator(pendingCommands.removeFirst())
        }
    }

    fun removeNavigator() {
        navigator = null
        exitHandler = null
    }

    /** Closes the screen that the current navigator belongs to; nothing while none is set. */
    fun exit() {
        exitHandler?.invoke()
    }

    fun navigate(screen: Screen2) = execute(NavigationCommand.Forward(screen))

    fun navigateTo(screen: Screen2) = navigate(screen)

    fun replace(screen: Screen2) = execute(NavigationCommand.Replace(screen))

    fun closeScreen(screen: Screen2) = execute(NavigationCommand.Close(screen))

    private fun execute(command: NavigationCommand) {
        navigator?.invoke(command) ?: pendingCommands.addLast(command)
    }
}
