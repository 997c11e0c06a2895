package employerinfo

import employer.Employer
import ru.hh.applicant.feature.employer_info.presentation.employer_info.model.EmployerActionItem

/**
 * The employer page: the employer loaded (with whether the complaint about it was asked for, and its kind's name),
 * or why it failed; the menu's actions while it is shown and the action under way; whether a complaint was sent; the
 * count of its vacancies shown and whether the page is loading; whether the verification sheet is shown.
 */
open class EmployerInfoState(
    val employer: Employer? = null,
    val withComplaint: Boolean = false,
    val typeLabel: String? = null,
    val error: Throwable? = null,
    val selectedAction: EmployerActionItem? = null,
    val actionDialog: List<EmployerActionItem>? = null,
    val isComplaintSent: Boolean = false,
    val vacanciesCount: Int? = null,
    val isLoading: Boolean = false,
    val isVerifiedShown: Boolean = false,
) {

    /** Nothing loaded yet. */
    class Empty : EmployerInfoState()

    fun withEmployer(employer: Employer, withComplaint: Boolean, label: String?) =
        copy(employer = employer, withComplaint = withComplaint, typeLabel = label, error = null)

    fun withError(error: Throwable) = copy(error = error)

    fun withSelectedAction(action: EmployerActionItem) = copy(selectedAction = action)

    fun withActionDialog(actions: List<EmployerActionItem>?) = copy(actionDialog = actions)

    fun withComplaint(isSent: Boolean) = copy(isComplaintSent = isSent)

    fun withVacancies(count: Int?) = copy(vacanciesCount = count)

    fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    fun withVerified(isShown: Boolean) = copy(isVerifiedShown = isShown)

    /** The chosen action is done. */
    fun cleared() = copy(selectedAction = null)

    private fun copy(
        employer: Employer? = this.employer,
        withComplaint: Boolean = this.withComplaint,
        typeLabel: String? = this.typeLabel,
        error: Throwable? = this.error,
        selectedAction: EmployerActionItem? = this.selectedAction,
        actionDialog: List<EmployerActionItem>? = this.actionDialog,
        isComplaintSent: Boolean = this.isComplaintSent,
        vacanciesCount: Int? = this.vacanciesCount,
        isLoading: Boolean = this.isLoading,
        isVerifiedShown: Boolean = this.isVerifiedShown,
    ) = EmployerInfoState(
        employer, withComplaint, typeLabel, error, selectedAction, actionDialog, isComplaintSent, vacanciesCount, isLoading,
        isVerifiedShown,
    )
}
