package navigation.util

import com.github.terrakok.modo.ContainerScreen
import com.github.terrakok.modo.NavigationState
import com.github.terrakok.modo.multiscreen.MultiScreenState
import com.github.terrakok.modo.stack.StackState

/**
 * Pretty-prints a [NavigationState] into an indented text tree: each screen on its own line,
 * nested [ContainerScreen]s indented under their parent. For a [MultiScreenState] only the
 * selected container is printed. The end of the dump is marked as the current screen.
 */
fun describeCurrentScreen(navigationState: NavigationState?): String {
    // A null state returns "null" without the current-screen marker.
    if (navigationState == null) return "null"
    // trimEnd drops the final newline so the marker shares the last line: "A\n|  B\n" becomes
    // "A\n|  B  <- current screen".
    return formatState("", navigationState).trimEnd() + "  <- current screen"
}

/**
 * Each nesting level adds "|  " to the prefix. Screen lines end in a newline; an unknown state
 * type yields one line without one.
 */
private fun formatState(prefix: String, navigationState: NavigationState): String =
    when (navigationState) {
        is StackState -> navigationState.stack.joinToString("") { screen ->
            if (screen is ContainerScreen<*, *>) {
                "$prefix${screen.screenKey.value}\n" + formatState("$prefix|  ", screen.navigationState)
            } else {
                "$prefix$screen\n"
            }
        }

        is MultiScreenState -> {
            val activeTab = navigationState.selected
            val activeStack = navigationState.containers[activeTab]

            buildString {
                // The selected entry's line is always written; only a ContainerScreen adds nested
                // lines.
                append(prefix).append(activeStack.screenKey.value).appendLine()
                if (activeStack is ContainerScreen<*, *>) {
                    append(formatState("$prefix|  ", activeStack.navigationState))
                }
            }
        }

        else -> "unknown state type: ${navigationState::class.simpleName}"
    }
