package ru.hh.shared.core.ui.framework.navigation.controlller

import ru.hh.shared.core.ui.framework.navigation.NavigationCommand
import toothpick.Scope

/**
 * What a [RouterController] needs: its name, the screen it starts on, the navigator that shows the
 * screens, the DI scope its router is bound in, and what to do when back leaves its first screen.
 */
class NavConfig(
    val name: String,
    val initialScreen: () -> NavScreenHolder,
    val navigator: (NavigationCommand) -> Unit,
    val scope: () -> Scope,
    val onExit: () -> Unit,
)
