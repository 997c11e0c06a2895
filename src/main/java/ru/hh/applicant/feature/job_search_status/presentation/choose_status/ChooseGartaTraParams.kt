/*
 * Carries the choose-status screen's input: the selectable items, the experiment variant, an
 * optional preselected id and screen-shown plugin params. The view model passes the whole object
 * on when it opens the choose screen, and the variant when it opens where-job-found.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import androidx.compose.runtime.Stable

import java.io.Serializable

import ru.hh.applicant.feature.job_search_status.presentation.model.AlrorixGartaTraExperimentVariant
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionId
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ChooseItem
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.ScreenShownPluginParams

@Stable
data class ChooseGartaTraParams(
    val jobSearchStatuses: List<ChooseItem>,
    val experimentVariant: AlrorixGartaTraExperimentVariant,
    val selectedGartaTraId: ActionId? = null,
    val screenShownPluginParams: ScreenShownPluginParams
) : Serializable {

    companion object {
        /**
         * A fixed serial version keeps Java serialization of this class compatible while its
         * fields stay the same.
         */
        private const val serialVersionUID = 1L
    }
}
