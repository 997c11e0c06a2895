package employerinfo

import employer.Employer
import ru.hh.applicant.feature.employer_info.presentation.employer_info.model.EmployerActionItem

/**
 * What the employer page's actor did: the page loaded ([Loaded], with the name of the employer's kind as [Loaded.label])
 * or failed, the menu shown, an action chosen and done, the vacancies count shown, the verification sheet shown.
 */
sealed class EmployerInfoEffect {
    data object Reset : EmployerInfoEffect()

    data class Loaded(val employer: Employer, val withComplaint: Boolean, val label: String?) : EmployerInfoEffect()

    data class Failed(val value: Throwable) : EmployerInfoEffect()

    data class ActionSelected(val value: EmployerActionItem) : EmployerInfoEffect()

    data class ActionDialogShown(val value: List<EmployerActionItem>) : EmployerInfoEffect()

    data object ActionDialogDismissed : EmployerInfoEffect()

    data class ComplaintShown(val value: Boolean) : EmployerInfoEffect()

    data class ShowVacancies(val value: Int) : EmployerInfoEffect()

    data class ShowVacanciesLoading(val value: Int?) : EmployerInfoEffect()

    data object Hide : EmployerInfoEffect()

    data object ShowVerified : EmployerInfoEffect()

    data object HideVerified : EmployerInfoEffect()

    data object ClearPending : EmployerInfoEffect()

    /** The autosearch of the employer's vacancies was saved. */
    data object AutoSearchCreated : EmployerInfoEffect()

    /** A chosen action failed on the server; the page stays as it was. */
    data class ActionFailed(val value: Throwable) : EmployerInfoEffect()
}
