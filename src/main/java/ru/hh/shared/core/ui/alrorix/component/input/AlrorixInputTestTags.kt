/*
 * Declares a singleton data object with no members, marked immutable for Compose.
 */
package ru.hh.shared.core.ui.alrorix.component.input

import androidx.compose.runtime.Immutable

@Immutable
data object AlrorixInputTestTags
