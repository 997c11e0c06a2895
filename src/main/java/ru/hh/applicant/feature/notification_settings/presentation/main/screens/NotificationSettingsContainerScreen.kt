package ru.hh.applicant.feature.notification_settings.presentation.main.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackNavModel
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.modo.ProvideScope
import toothpick.config.Module

/**
 * The notification settings' stack: the main screen first, the SMS and mailing screens over it.
 * The screens inside find the stack in this screen's scope.
 */
@Parcelize
internal class NotificationSettingsContainerScreen(
    private val navModel: NavModel<StackState, StackAction> = StackNavModel(NotificationSettingsMainScreen()),
) : StackScreen(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        ProvideScope(moduleProvider = { Module() }) {
            TopScreenContent(modifier)
        }
    }
}
