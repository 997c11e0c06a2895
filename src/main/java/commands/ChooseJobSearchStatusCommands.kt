package commands

import ru.hh.applicant.feature.job_search_status.GartaTraParams
import ru.hh.applicant.feature.job_search_status.presentation.choose_status.ChooseGartaTraBottomSheetFragment
import ru.hh.applicant.feature.job_search_status.presentation.choose_status.ChooseGartaTraParams
import ru.hh.applicant.feature.job_search_status.presentation.choose_status.GartaTraNoUiFragment
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.ChooseEmployerBottomSheetFragment
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.ChooseEmployerParams
import ru.hh.applicant.feature.job_search_status.presentation.where_job_found.WhereJobFoundFragment
import ru.hh.applicant.feature.job_search_status.presentation.where_job_found.WhereJobFoundParams
import ru.hh.shared.core.ui.framework.navigation.NavScreen

/**
 * The places of the job search status feature: the status chooser and, for a status that was
 * already chosen, the question where the job was found.
 */
object ChooseJobSearchStatusCommands {

    data class GartaTraScreen(val params: GartaTraParams) : NavScreen {
        override fun createDialog() = GartaTraNoUiFragment.newInstance(params)
    }

    /**
     * The sheet that asks whether the job was found here, shown over the current screen.
     */
    data class WhereJobFoundRoute(val whereJobFoundParams: WhereJobFoundParams) : NavScreen {
        override fun createFragment() = WhereJobFoundFragment.newInstance(whereJobFoundParams)

        override fun isFullScreen() = false
    }

    /**
     * The sheet that asks which employer the job came from.
     */
    data class ChooseEmployerRoute(val params: ChooseEmployerParams) : NavScreen {
        override fun createDialog() = ChooseEmployerBottomSheetFragment.newInstance(params)
    }

    /**
     * The status chooser; handed again while it is shown, it closes (the root's rule for a dialog).
     */
    data class OpenChooseScreen(val params: ChooseGartaTraParams) : NavScreen {
        override fun createDialog() = ChooseGartaTraBottomSheetFragment.newInstance(params)
    }
}
