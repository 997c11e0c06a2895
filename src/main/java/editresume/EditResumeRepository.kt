package editresume

import io.reactivex.Completable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import toothpick.InjectConstructor

/**
 * Saves changes to one of the applicant's resumes on the server.
 */
@InjectConstructor
class EditResumeRepository(
    private val api: ResumeNetworkApi,
) {

    /**
     * Makes [photoInfo] the photo of the resume [resumeId].
     */
    fun updatePhoto(resumeId: String, photoInfo: PhotoInfo): Completable =
        api.updateResume(resumeId, buildJsonObject { put("photo", buildJsonObject { put("id", photoInfo.id) }) })
}
