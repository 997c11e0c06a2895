package ru.hh.android._mediator.artifacts

import ru.hh.applicant.core.model.resume.PhotoInfo

/**
 * What became of a resume picture in the pictures' screens, under the request code they were
 * opened with.
 */
sealed class ArtifactResult {
    abstract val requestCode: Int
    abstract val photoInfo: PhotoInfo

    /**
     * The picture's description was changed.
     */
    data class Updated(override val requestCode: Int, override val photoInfo: PhotoInfo) : ArtifactResult()

    /**
     * The picture was taken off the resume.
     */
    data class Unpinned(override val requestCode: Int, override val photoInfo: PhotoInfo) : ArtifactResult()

    /**
     * The picture was deleted.
     */
    data class Removed(override val requestCode: Int, override val photoInfo: PhotoInfo) : ArtifactResult()
}
