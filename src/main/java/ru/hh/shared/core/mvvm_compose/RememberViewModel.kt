package ru.hh.shared.core.mvvm_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.hh.shared.core.modo.LocalDiScope

/**
 * The view model [VM] from the screen's DI scope, got once for as long as the scope stays.
 */
@Composable
inline fun <reified VM : Any> rememberViewModel(): VM {
    val scope = LocalDiScope.current
    return remember(scope) { scope.getInstance(VM::class.java) }
}
