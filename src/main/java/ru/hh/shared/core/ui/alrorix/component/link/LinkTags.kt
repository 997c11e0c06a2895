package ru.hh.shared.core.ui.alrorix.component.link

import androidx.compose.runtime.Immutable

/**
 * The tags of a link and of its icon.
 */
@Immutable
data object LinkTags {
    const val Link: String = "link"
    const val Icon: String = "link__icon"
}
