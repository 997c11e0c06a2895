package evaluation_list_dialog

import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.delegate.EvaluationListDelegateImpl
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * What the evaluation list dialog asks of the app: where its screen opens, whether employer
 * reviews are on, and the employer evaluation cards it lists.
 */
interface EvaluationListDialogActions {

    fun openScreen(navScreen: Screen2)

    val isFeatureEnabled: Boolean

    val delegate: EvaluationListDelegateImpl
}
