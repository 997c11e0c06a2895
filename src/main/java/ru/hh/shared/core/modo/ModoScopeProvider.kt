/*
 * Turns a ParentDiScope into a Toothpick scope during composition.
 */
package ru.hh.shared.core.modo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ru.hh.shared.core.di.ParentDiScope
import toothpick.Scope
import toothpick.Toothpick

val ParentDiScope.scope: Scope
    @Composable
    @ReadOnlyComposable
    get() = when (this) {
        is ParentDiScope.FromLocalDiScope -> LocalDiScope.current
        is ParentDiScope.FromFeatureFacade -> Toothpick.openScope(scopeName)
    }
