package ru.hh.shared.core.modo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.stack.StackNavContainer
import toothpick.config.Module

/**
 * Opens this screen's DI scope under the scope around it, with [moduleProvider]'s module and, when
 * [container] is given (by default the screen itself when it is a stack), the stack bound as
 * StackNavContainer; [content] is composed with that scope as [LocalDiScope].
 */
@Composable
fun Screen.ProvideScope(
    moduleProvider: () -> Module,
    container: StackNavContainer? = this as? StackNavContainer,
    content: @Composable ProvideScopeContentScope.() -> Unit,
) {
    val screenScope = rememberScreenScope(LocalDiScope.current, ProvideScopeModuleProvider(moduleProvider, container))
    val contentScope = remember(screenScope) { ProvideScopeContentScope(screenScope) }
    CompositionLocalProvider(LocalDiScope provides screenScope) {
        contentScope.content()
    }
}
