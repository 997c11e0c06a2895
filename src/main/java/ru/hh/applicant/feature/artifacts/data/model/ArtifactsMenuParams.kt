package ru.hh.applicant.feature.artifacts.data.model

import java.io.Serializable
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * What the menu of a resume picture opens with: the kind of picture, the one shown now, whether
 * it may be removed, and the request code the new picture comes back under.
 */
data class ArtifactsMenuParams(
    val artifactType: ArtifactType,
    val currentArtifactId: String,
    val canRemovePhoto: Boolean,
    val changePhotoRequestCode: Int,
    val hhtmContext: BaseHhtmContext?,
) : Serializable
