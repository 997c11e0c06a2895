package ru.hh.applicant.feature.resume.open_create.presentation.screens

import androidx.compose.runtime.Immutable
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener

/**
 * The resume limit alert's button and its dismissal both close it, back to the open/create flow.
 */
@Immutable
internal class MaxCountResumesAlertCallback(
    private val navigation: StackNavContainer,
) : AlertEnvListener {

    override fun onAlertPrimaryButtonClick(env: AlertEnvV1) {
        env.close(navigation::back)
    }

    override fun onDismiss(env: AlertEnvV1) {
        env.close(navigation::back)
    }
}
