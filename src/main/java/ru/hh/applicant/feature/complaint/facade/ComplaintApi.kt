package ru.hh.applicant.feature.complaint.facade

import io.reactivex.Observable
import ru.hh.shared.core.model.employer.SmallEmployer

/**
 * What the rest of the app asks of the complaints feature.
 */
interface ComplaintApi {

    /**
     * Opens the complaint form about the employer [employerId] (or its vacancy, with [isVacancy]).
     */
    fun openComplaint(isVacancy: Boolean, employerId: String)

    /**
     * Each sent complaint: the id it was about, and whether it was sent.
     */
    fun observeComplaintSent(): Observable<Pair<String, Boolean>>

    fun canSendComplaint(employer: SmallEmployer): Boolean
}
