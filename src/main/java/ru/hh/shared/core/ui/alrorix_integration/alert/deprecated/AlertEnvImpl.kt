/*
 * Bundles the alert state, coroutine scope, Toothpick DI scope and parent navigation container;
 * only the first two fulfil AlertEnvV1, while the container stays private.
 */
package ru.hh.shared.core.ui.alrorix_integration.alert.deprecated

import com.github.terrakok.modo.stack.StackNavContainer
import kotlinx.coroutines.CoroutineScope
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import toothpick.Scope

internal data class AlertEnvImpl(
    override val alertState: AlertStateV1,
    override val coroutineScope: CoroutineScope,
    val diScope: Scope,
    private val parentStackNavContainer: StackNavContainer,
) : AlertEnvV1 {

    /**
     * Prints the label Env instead of the class name, still listing all four values.
     */
    override fun toString(): String =
        "Env(alertState=$alertState, coroutineScope=$coroutineScope, diScope=$diScope, parentStackNavContainer=$parentStackNavContainer)"
}
