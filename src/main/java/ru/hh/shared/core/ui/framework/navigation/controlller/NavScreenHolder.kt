package ru.hh.shared.core.ui.framework.navigation.controlller

import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The screen a router starts on.
 */
class NavScreenHolder(val screen: Screen2)
