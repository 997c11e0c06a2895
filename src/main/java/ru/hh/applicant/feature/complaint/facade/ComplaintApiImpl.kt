package ru.hh.applicant.feature.complaint.facade

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import ru.hh.applicant.feature.complaint.data.ComplaintRepository
import ru.hh.applicant.feature.complaint.presentation.ComplaintScreen
import ru.hh.shared.core.model.employer.SmallEmployer
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import toothpick.InjectConstructor

/**
 * The complaints feature: its form opens as a sheet over the current screen and closes once the complaint is sent.
 */
@InjectConstructor
class ComplaintApiImpl(
    private val repository: ComplaintRepository,
) : ComplaintApi {

    private val sentSubscriptions = mutableMapOf<String, Disposable>()

    override fun openComplaint(isVacancy: Boolean, employerId: String) {
        sentSubscriptions.remove(employerId)?.dispose()
        val sheet = BottomSheetParams(ComplaintScreen(isVacancy, employerId))
        BottomSheetFacade().api().show(sheet)
        sentSubscriptions[employerId] = repository.observeSent().filter { it == employerId }.take(1).subscribe { BottomSheetFacade().api().close(sheet) }
    }

    override fun observeComplaintSent(): Observable<Pair<String, Boolean>> = repository.observeSent().map { it to true }

    /** A complaint is about a known employer: one with an id. */
    override fun canSendComplaint(employer: SmallEmployer): Boolean = !employer.id.isNullOrBlank()
}
