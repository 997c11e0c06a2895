package ru.hh.shared.core.next_navigation_helper

import java.util.concurrent.ConcurrentHashMap
import ru.hh.shared.core.ui.framework.navigation.NavScreenCommand

/**
 * Holds where a flow goes once it is done: a caller sets the next steps under a key before it
 * opens the flow, and the flow takes them when it finishes.
 */
class NextNavigationHelper {

    private val nextCommands = ConcurrentHashMap<Any, List<NavScreenCommand>>()

    fun setNextNavCommand(key: Any, commands: List<NavScreenCommand>) {
        nextCommands[key] = commands
    }

    /**
     * The steps set under [key], taken once: a second call gets none.
     */
    fun resolveNext(key: Any): List<NavScreenCommand> = nextCommands.remove(key).orEmpty()
}
