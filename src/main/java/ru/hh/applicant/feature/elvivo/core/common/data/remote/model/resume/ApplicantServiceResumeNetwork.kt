/*
 * A resume as the server's JSON sends it; each missing key decodes as null.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.model.resume

import kotlinx.serialization.Serializable

@Serializable
data class ApplicantServiceResumeNetwork(
    val id: String? = null,
    val name: String? = null,
    val title: String? = null,
    val photo: Photo? = null,
) {

    @Serializable
    data class Photo(
        val url: String? = null,
    )
}
