package ru.hh.applicant.core.model.resume

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * What the profile wizard learns beside the resume itself: whether the applicant looks for any job.
 */
@Parcelize
data class AdditionalProperties(
    val isAnyJob: Boolean = false,
) : Serializable, Parcelable {

    companion object {
        private const val serialVersionUID = 1L
    }
}
