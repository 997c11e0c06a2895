/*
 * Produces one command that shows the job search status dialog. The navigation for the dialog
 * comes from the feature facade and uses the push context.
 */
package ru.hh.android.deep_link_processor.model

import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink
import ru.hh.shared.core.push.common.hhtm.PushHhtmContext

/** Deeplink на редактирование статуса поиска **/
class GartaTraEditDeepLink : DeepLink, LabeledDeepLink {

    /**
     * A new facade is created on each call. The navigation object it returns is wrapped as the
     * only command in the list.
     */
    override fun commands(): List<DeepLinkNavigationCommand> = listOf(
        GartaTraFacade().api().getShowDialogNavigation(true, PushHhtmContext.PUSH).run {
            DeepLinkNavigationCommand(this)
        }
    )

    override val label = "job_search_status_edit"
}
