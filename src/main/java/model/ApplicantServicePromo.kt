package model

import remote.image.theme.RemoteImageTheme
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceInfo

/**
 * The head of a service's landing.
 */
data class ApplicantServicePromo(
    val title: String,
    val subtitle: String,
    val image: RemoteImageTheme?,
    val info: ApplicantServiceInfo?,
)
