/*
 * Declares an immutable, memberless singleton that is named for swipe test tags.
 */
package ru.hh.shared.core.ui.alrorix.component.swipe

import androidx.compose.runtime.Immutable

@Immutable
data object AlrorixSwipeTestTags
