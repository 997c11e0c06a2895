/*
 * Declares the navigation and result calls for artifact screens: observing photo info, picking and
 * removing artifacts, editing descriptions, changing photos and opening the viewer.
 */
package app.artifacts

import io.reactivex.Observable
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.feature.artifacts.data.model.ArtifactType
import ru.hh.applicant.feature.artifacts.presentation.edit_description.EditDescriptionParams
import ru.hh.applicant.feature.artifacts.presentation.viewer.ArtifactViewerParams

interface ArtifactsRouter {
    fun observePhotoInfo(): Observable<PhotoInfo>

    /**
     * The picker and removal screens take a request code, and returnPhotoResult and
     * closeWithResult also deliver their outcomes under a request code.
     */
    fun openArtifactPicker(requestCode: Int, artifactId: String)
    fun openArtifactRemoval(requestCode: Int, artifactId: String)
    fun updateArtifactDescription(artifactId: String, description: String)
    fun openChangePhoto(
        artifactType: ArtifactType,
        currentArtifactId: String,
        canRemovePhoto: Boolean,
        changePhotoRequestCode: Int
    )

    fun openEditDescription(params: EditDescriptionParams)

    fun returnPhotoResult(requestCode: Int, photoInfo: PhotoInfo)
    fun closeWithResult(requestCode: Int)

    /**
     * backAndOpen defaults to false, so callers can leave it out.
     */
    fun openArtifactViewer(params: ArtifactViewerParams, backAndOpen: Boolean = false)
}
