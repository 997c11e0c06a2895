/*
 * Declares a public, immutable data object for banner test tags; it has no members.
 */
package ru.hh.shared.core.ui.alrorix.component.banner

import androidx.compose.runtime.Immutable

@Immutable
public data object AlrorixBannerTestTags
