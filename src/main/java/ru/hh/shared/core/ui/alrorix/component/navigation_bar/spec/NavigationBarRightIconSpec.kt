/*
 * One right-side navigation bar icon; its id serves as its test tag and is reported on click.
 */
package ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec

@Immutable
data class NavigationBarRightIconSpec(
    val id: String,
    val actionSpec: ActionSpec,
)
