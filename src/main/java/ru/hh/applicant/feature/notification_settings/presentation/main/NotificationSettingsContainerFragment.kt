/*
 * Fragment that hosts the notification settings flow. It registers a bottom tab margin plugin and
 * sets up Modo navigation that starts at NotificationSettingsContainerScreen. newInstance takes no
 * arguments, so the fragment carries no parameters.
 */
package ru.hh.applicant.feature.notification_settings.presentation.main

import ru.hh.applicant.feature.notification_settings.facade.NotificationSettingsFacade
import ru.hh.applicant.feature.notification_settings.presentation.main.screens.NotificationSettingsContainerScreen
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment_plugin.common.BottomTabMarginPlugin
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

internal class NotificationSettingsContainerFragment : BaseFragment() {
    /**
     * The delegate expression runs during construction, so the plugin is created and passed to
     * addPlugin exactly once. Every later read returns that same instance.
     */
    private val bottomTabMarginPlugin by ConstantProperty<BottomTabMarginPlugin>(BottomTabMarginPlugin().also { addPlugin(it) })

    /**
     * Modo is set up at construction time. Each fragment creates a new NotificationSettingsFacade
     * to supply internalScope, and wraps its content in AlrorixTheme.
     */
    init {
        modoPlugin(
            initialScreenProvider = { NotificationSettingsContainerScreen() },
            scopeProvider = { NotificationSettingsFacade().scope },
            contentDecoration = { content -> AlrorixTheme { content() } },
        )
    }

    companion object {
        fun newInstance() = NotificationSettingsContainerFragment()
    }
}
