/*
 * Supplies, through Toothpick injection, a new ScreenShownPlugin on each get call, whose screen
 * provider creates a fresh WhereJobFoundAnalytics instance.
 */
package ru.hh.applicant.feature.job_search_status.presentation.where_job_found

import javax.inject.Provider
import ru.hh.applicant.feature.job_search_status.analytics.WhereJobFoundAnalytics
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.ScreenShownPlugin
import toothpick.InjectConstructor

@InjectConstructor
class WhereJobFoundScreenShownProvider : Provider<ScreenShownPlugin> {
  override fun get(): ScreenShownPlugin {
    return ScreenShownPlugin(true, screenProvider = { WhereJobFoundAnalytics() });
  }
}
