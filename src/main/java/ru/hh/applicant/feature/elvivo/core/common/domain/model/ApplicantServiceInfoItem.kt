/*
 * One entry of ApplicantServiceInfo's items; any of its parts may be null.
 */
package ru.hh.applicant.feature.elvivo.core.common.domain.model

import remote.image.theme.RemoteImageTheme

data class ApplicantServiceInfoItem(
    val image: RemoteImageTheme?,
    val description: String?,
    val name: String?,
)
