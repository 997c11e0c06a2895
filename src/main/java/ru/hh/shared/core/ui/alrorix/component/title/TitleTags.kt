package ru.hh.shared.core.ui.alrorix.component.title

import androidx.compose.runtime.Immutable

/**
 * The tags of a title's texts.
 */
@Immutable
data object TitleTags {
    const val Title: String = "title__title"
    const val Description: String = "title__description"
}
