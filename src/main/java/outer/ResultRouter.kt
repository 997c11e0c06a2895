package outer

import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * What the bottom sheet and alert features need from the app to show their screens: the app's
 * router opens a screen on top of the current one or in its place, and closes one it opened.
 */
interface ResultRouter {

    fun navigate(navScreen: Screen2)

    fun replace(navScreen: Screen2)

    fun closeScreen(navScreen: Screen2)
}
