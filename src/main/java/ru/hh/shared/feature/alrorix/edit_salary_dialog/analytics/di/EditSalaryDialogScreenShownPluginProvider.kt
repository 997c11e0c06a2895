package ru.hh.shared.feature.alrorix.edit_salary_dialog.analytics.di

import javax.inject.Provider
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.ScreenShownPlugin

/**
 * The salary dialog is reported shown once, under its own hhtm context.
 */
class EditSalaryDialogScreenShownPluginProvider : Provider<ScreenShownPlugin> {
    override fun get(): ScreenShownPlugin {
        return ScreenShownPlugin(false, screenProvider = { object : ScreenAnalytics(HhtmContext.EDIT_SALARY_DIALOG) {} })
    }
}
