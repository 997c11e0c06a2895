/*
 * Gives each Modo screen its own Toothpick scope, opened as a child of a parent scope and named
 * from the screen key. rememberScreenScope opens the scope once per composition and reuses an
 * already open scope of that name. It closes the scope when Modo reports the screen removed.
 * findScope only looks a scope up and never opens one. LocalDiScope passes the current scope down
 * the composition tree.
 */
package ru.hh.shared.core.modo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.model.OnScreenRemoved
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * Reading this with no provider above throws, so some scope must be provided before a screen scope
 * is created.
 */
val LocalDiScope: ProvidableCompositionLocal<Scope> = staticCompositionLocalOf { error("LocalDiScope not initialized") }
val LocalDiScopeAlias: ProvidableCompositionLocal<Scope> = LocalDiScope

private fun openScreenScope(
    screenKey: String,
    parentScope: Scope,
    moduleProvider: () -> Module,
): Scope = screenScopeName(screenKey).run {
    // An open scope is returned as is, so modules are installed only on first open, and
    // parentScope and moduleProvider are ignored after that.
    when (Toothpick.isScopeOpen(this)) {
        true -> Toothpick.openScope(this)
        false -> Toothpick.openScopes(parentScope.name, this).installModules(moduleProvider())
    }
}

fun Screen.findScope(): Scope? = this.screenKey.value.findScope()

/**
 * The open DI scope of [screen], if any.
 */
fun scopeOf(screen: Screen): Scope? = screen.findScope()

fun String.findScope(): Scope? =
    screenScopeName(this).run {
        when (Toothpick.isScopeOpen(this)) {
            true -> Toothpick.openScope(this)
            false -> null
        }
    }

@Composable
@PublishedApi
internal fun Screen.rememberScreenScope(
    scope: Scope = LocalDiScope.current,
    moduleProvider: () -> Module = { Module() },
): Scope {
    // remember keeps the same scope across recompositions instead of reopening it each time.
    val screenScope = remember { openScreenScope(this.screenKey.value, scope, moduleProvider) }
    OnScreenRemoved(tag = "scope") {
        Toothpick.closeScope(screenScope.name)
    }
    return screenScope
}

/**
 * Example: screen key abc gives SCREEN_SCOPE_abc, which is the name both opening and lookup use.
 */
private fun screenScopeName(screenKey: String) = "SCREEN_SCOPE_$screenKey"

/**
 * The composition local that holds the current DI scope.
 */
fun localScope(): ProvidableCompositionLocal<Scope> = LocalDiScope

/**
 * The DI scope of [screen] under [parentScope], with the module [moduleProvider] gives; it lives as
 * long as the screen.
 */
@Composable
fun createScope(screen: Screen, parentScope: Scope, moduleProvider: () -> Module): Scope =
    screen.rememberScreenScope(parentScope, moduleProvider)
