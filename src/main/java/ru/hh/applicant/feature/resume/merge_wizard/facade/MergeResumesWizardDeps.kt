/*
 * Declares what the merge wizard needs from its host: showing alerts and observing their results,
 * picking areas and relocation regions, reading and updating the applicant profile, and leaving
 * full screen.
 */
package ru.hh.applicant.feature.resume.merge_wizard.facade

import io.reactivex.Observable
import io.reactivex.Single

import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResult
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.framework.navigation.NavScreenCommand

interface MergeResumesWizardDeps {
    fun observeAlertResult(alertTag: String): Observable<AlertResult>
    fun observeAreas(requestCode: Int): Observable<List<Area>>
    fun updateProfile(profile: ApplicantProfile, overrideFields: Set<String>): Single<ApplicantProfile>
    fun showAlert(alertParams: AlertParams)
    /**
     * Callers that leave out the commands pass an empty list.
     */
    fun exitFullscreen(nextNavCommand: List<NavScreenCommand> = emptyList())
    val profile: ApplicantProfile
    /**
     * Takes a request code, as observeAreas does, together with a title, the current relocation
     * list and the region ids to exclude.
     */
    fun showRelocationPicker(
        requestCode: Int,
        title: String,
        relocationList: List<Area>,
        excludedRegionIds: List<String>
    )
}
