package ru.hh.applicant.feature.hh_pro.info.presentation.payment_check

import com.github.terrakok.modo.stack.LocalStackNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.github.terrakok.modo.stack.back
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.rememberAlertState

/**
 * The alert's event consumer captures the container read here, so every alert event calls b() on
 * that same instance.
 */
@Composable
private fun rememberPaymentCheckEnv(): PaymentCheckEnv {
    val parentStackNavContainer = LocalStackNavigation.current

    return PaymentCheckEnv(
        alertState = rememberAlertState(
            eventConsumer = {
                parentStackNavContainer.back()
            }
        ),
        coroutineScope = rememberCoroutineScope(),
        diScope = LocalDiScope.current,
        parentStackNavContainer = parentStackNavContainer
    )
}
