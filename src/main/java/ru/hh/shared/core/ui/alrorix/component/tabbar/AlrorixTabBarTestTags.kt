/*
 * Declares an empty immutable singleton object with no members.
 */
package ru.hh.shared.core.ui.alrorix.component.tabbar

import androidx.compose.runtime.Immutable

@Immutable
data object AlrorixTabBarTestTags
