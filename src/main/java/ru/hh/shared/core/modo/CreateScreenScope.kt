package ru.hh.shared.core.modo

import androidx.compose.runtime.Composable
import com.github.terrakok.modo.Screen
import toothpick.Scope
import toothpick.config.Module

/**
 * The DI scope of [screen], opened under [parentScope] with [moduleProvider]'s module on first
 * composition and closed when the screen is removed.
 */
@Composable
fun createScreenScope(screen: Screen, parentScope: Scope, moduleProvider: () -> Module): Scope =
    screen.rememberScreenScope(parentScope, moduleProvider)
