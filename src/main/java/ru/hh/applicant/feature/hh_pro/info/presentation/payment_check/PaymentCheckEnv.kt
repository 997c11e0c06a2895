/*
 * Holds together, as one immutable value, the alert state and coroutine scope that AlertEnvV1
 * requires, plus the Toothpick DI scope and the parent stack navigation container.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.payment_check

import com.github.terrakok.modo.stack.StackNavContainer
import kotlinx.coroutines.CoroutineScope
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import toothpick.Scope

internal data class PaymentCheckEnv(
    override val alertState: AlertStateV1,
    override val coroutineScope: CoroutineScope,
    val diScope: Scope,
    val parentStackNavContainer: StackNavContainer
) : AlertEnvV1
