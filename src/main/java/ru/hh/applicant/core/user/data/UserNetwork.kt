/*
 * The user as the /me endpoint returns it, with the autosearch counters nested inside. Only
 * auth_type is required; every other field has a default, so a sparse anonymous reply still
 * decodes.
 */
package ru.hh.applicant.core.user.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserNetwork(
    @SerialName("auth_type")
    val authType: String,
    val id: String? = null,
    @SerialName("first_name")
    val firstName: String? = null,
    @SerialName("last_name")
    val lastName: String? = null,
    val phone: String? = null,
    @SerialName("phone_confirmed")
    val isPhoneConfirmed: Boolean = false,
    val email: String? = null,
    @SerialName("hhid_crypted")
    val hhidCrypted: String? = null,
    @SerialName("negotiations_count")
    val negotiationsCount: Int = 0,
    @SerialName("invitations_count")
    val invitationsCount: Int = 0,
    @SerialName("updated_resumes_count")
    val updatedResumesCount: Int = 0,
    val resumes: List<String>? = null,
    val counters: UserCountersNetwork? = null,
    @SerialName("profile_videos")
    val profileVideos: List<ProfileVideoNetwork>? = null,
) {
    /**
     * True only for an exact, case-sensitive match with "anonymous". The repository treats every
     * other auth type as a signed-in user.
     */
    val isAnonymous: Boolean
        get() = authType == AUTH_TYPE_ANONYMOUS

    companion object {
        const val AUTH_TYPE_ANONYMOUS = "anonymous"
    }
}

/**
 * A missing new_autosearch_vacancies decodes as zero.
 */
@Serializable
data class UserCountersNetwork(
    @SerialName("new_autosearch_vacancies")
    val newAutosearchVacancies: Int = 0,
)
