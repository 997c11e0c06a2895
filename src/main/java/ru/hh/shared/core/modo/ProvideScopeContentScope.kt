/*
 * Immutable holder for the DI scope handed to scoped screen content.
 */
package ru.hh.shared.core.modo

import androidx.compose.runtime.Immutable
import toothpick.Scope

@Immutable
data class ProvideScopeContentScope(
    val diScope: Scope,
)
