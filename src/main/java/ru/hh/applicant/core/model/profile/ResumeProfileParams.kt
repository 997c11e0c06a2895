package ru.hh.applicant.core.model.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Opens a resume's profile: the resume's url, the request code its publication result goes back
 * to, and whether it was opened from the resume list.
 */
@Parcelize
data class ResumeProfileParams(
    val resumeUrl: String,
    val publishSuccessRequestCode: Int? = null,
    val fromResumeList: Boolean = false
) : Parcelable
