/*
 * Actions offered for a resume in auto-response; @Parcelize generates the parcel code, and
 * Complete and FixModeratorNotes each carry an id.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface AutoResponseResumeAction : Parcelable {

    @Parcelize
    class CreateNew : AutoResponseResumeAction

    @Parcelize
    class Complete(
        val id: String
    ) : AutoResponseResumeAction

    @Parcelize
    class FixModeratorNotes(
        val id: String
    ) : AutoResponseResumeAction
}
