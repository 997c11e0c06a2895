package ru.hh.shared.core.modo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import com.github.terrakok.modo.Screen
import toothpick.Scope
import toothpick.config.Module

/**
 * The composition local that holds the current DI scope (the same as [LocalDiScope]).
 */
val toothpickScopeLocal: ProvidableCompositionLocal<Scope> = LocalDiScope

/**
 * The DI scope of [screen], opened under [parentScope] with [moduleProvider]'s module and closed
 * when the screen is removed.
 */
@Composable
fun provideToothpickScope(screen: Screen, parentScope: Scope, moduleProvider: () -> Module): Scope =
    screen.rememberScreenScope(parentScope, moduleProvider)
