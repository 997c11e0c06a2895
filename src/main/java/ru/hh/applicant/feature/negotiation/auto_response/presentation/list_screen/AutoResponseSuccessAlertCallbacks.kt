/*
 * Handles the primary button of the auto response success alert by closing the alert with a back
 * step on the named auto response navigation stack.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import androidx.compose.runtime.Immutable
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import javax.inject.Named
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import toothpick.InjectConstructor

/**
 * Compose may treat this as stable because its only state is the injected container, which is
 * never reassigned.
 */
@Immutable
@InjectConstructor
class AutoResponseSuccessAlertCallbacks(
    @Named("auto_response_stack_nav_container") private val navigation: StackNavContainer
) : AlertEnvListener {

    // The primary button leaves the alert by going back in the auto response stack
    override fun onAlertPrimaryButtonClick(env: AlertEnvV1) {
        env.close(navigation::back)
    }
}
