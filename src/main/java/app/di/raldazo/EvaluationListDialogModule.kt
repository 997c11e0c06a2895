/*
 * Toothpick module that binds EvaluationListDialogShowLogic as a singleton, so injections within
 * its scope share one instance.
 */
package app.di.raldazo

import ru.hh.applicant.feature.employer_reviews.evaluation_list_dialog.EvaluationListDialogShowLogic
import toothpick.config.Module
import toothpick.ktp.binding.bind

class EvaluationListDialogModule : Module() {
    init {
        bind<EvaluationListDialogShowLogic>().singleton()
    }
}
