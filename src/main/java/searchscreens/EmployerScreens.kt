package searchscreens

import ru.hh.applicant.feature.employers_list.presentation.model.EmployersListParams

/**
 * The employer places the search asks the root's navigation to open.
 */
object EmployerScreens {

    /** The employers whose name holds the params' text. */
    data class EmployersList(val params: EmployersListParams)
}
