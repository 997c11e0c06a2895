/*
 * Turns the alert's three callbacks into results tagged with the params' request code. Each
 * callback asks env to dismiss and emits its result inside the block it passes to dismiss. A
 * subscriber to AlertResultPublisher can then tell which alert fired which action.
 */
package ru.hh.shared.core.ui.bottomsheet.presentation.alert

import androidx.compose.runtime.Stable
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResult
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResultPublisher
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.bottomsheet.presentation.alert.base.AlertContent
import ru.hh.shared.core.ui.alrorix.core.env.AlertEnv
import toothpick.InjectConstructor

@InjectConstructor
@Stable
class AlertFragmentDelegateImpl(
    private val alertParams: AlertParams,
    private val resultPublisher: AlertResultPublisher
) : AlertContent {

    /**
     * onShown reports the primary click, onHidden the tertiary one and onClosed the secondary one.
     */
    override fun onShown(env: AlertEnv) {
        env.dismiss {
            resultPublisher.emit(AlertResult.PrimaryButtonClick(alertParams.requestCode))
        }
    }

    override fun onHidden(env: AlertEnv) {
        env.dismiss {
            resultPublisher.emit(AlertResult.TertiaryButtonClick(alertParams.requestCode))
        }
    }

    override fun onClosed(env: AlertEnv) {
        env.dismiss {
            resultPublisher.emit(AlertResult.SecondaryButtonClick(alertParams.requestCode))
        }
    }
}
