package ru.hh.shared.core.ui.alrorix.component.suggestions.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec

/**
 * The navigation bar a select or suggest sheet shows in place of its default one: its title (none
 * when null), which of the back and close buttons it has, whether it shows the search, and whether
 * it keeps its vertical margins when no counter shows. It travels inside SelectParams, so it is
 * Parcelable.
 */
@Immutable
@Parcelize
class SuggestNavigationBarSpec(
    val title: NavigationBarTitleSpec.Static? = null,
    val isBackButtonVisible: Boolean = false,
    val isCloseButtonVisible: Boolean = false,
    val isSearchVisible: Boolean = false,
    val addVerticalMarginsIfNoCounter: Boolean = false,
) : Parcelable
