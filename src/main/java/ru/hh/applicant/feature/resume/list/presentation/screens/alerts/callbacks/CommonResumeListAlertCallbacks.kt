/*
 * Closes the alert on either outcome, primary button or dismissal, by passing the stack's back
 * call to env.close. It touches no resume state, so it fits any alert that only needs to go away.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.alerts.callbacks

import androidx.compose.runtime.Immutable
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import toothpick.InjectConstructor

/**
 * Toothpick builds this through its constructor, taking the StackNavContainer from the scope.
 */
@InjectConstructor
@Immutable
internal class CommonResumeListAlertCallbacks(
    private val navigation: StackNavContainer,
) : AlertEnvListener {
    override fun onAlertPrimaryButtonClick(env: AlertEnvV1) {
        env.close(navigation::back)
    }

    override fun onDismiss(env: AlertEnvV1) {
        env.close(navigation::back)
    }
}
