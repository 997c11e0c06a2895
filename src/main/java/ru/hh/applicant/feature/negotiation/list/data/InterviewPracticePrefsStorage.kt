/*
 * Stores a collar type for each user in a dedicated preferences file, keyed by user id. The value
 * is written as a lowercased key string. On read it is turned back into an ApplicantCollarType by
 * ApplicantCollarType.fromKey.
 */
package ru.hh.applicant.feature.negotiation.list.data

import android.content.Context
import ru.hh.applicant.core.model.applicant_service.ApplicantCollarType
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import toothpick.InjectConstructor

@InjectConstructor
class InterviewPracticePrefsStorage(context: Context) : PrefsStorage(
    context,
    "ru.hh.applicant.feature.negotiation.list.interview_practice"
) {

    private companion object

    /**
     * Appending the userId gives each user a separate entry in the same file.
     */
    private fun collarTypeKey(userId: String) = "app_interview_ads_in_neg_invite_collar_type_$userId"

    /**
     * Passes null to fromKey when nothing was stored for this user.
     */
    fun getCollarType(userId: String): ApplicantCollarType = ApplicantCollarType.fromKey(getPrefs().getString(collarTypeKey(userId), null))

    fun setCollarType(userId: String, applicantCollarType: ApplicantCollarType) {
        // The value is written lowercased, and apply() persists it asynchronously.
        getPrefs().edit().putString(collarTypeKey(userId), applicantCollarType.key.lowercase()).apply()
    }
}
