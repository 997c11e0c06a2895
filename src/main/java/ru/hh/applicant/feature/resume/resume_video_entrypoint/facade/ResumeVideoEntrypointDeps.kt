/*
 * Contract the host app implements for the video entrypoint: screen navigation and closing, result
 * waiting, resume lookup, refresh and video upload.
 */
package ru.hh.applicant.feature.resume.resume_video_entrypoint.facade

import com.github.terrakok.modo.Screen
import io.reactivex.Completable
import ru.hh.applicant.feature.resume.resume_video_entrypoint.presentation.ResumeVideoEntrypointParams

interface ResumeVideoEntrypointDeps {

    fun close()

    fun awaitResult(): Completable

    fun showScreen(screen: Screen)

    /**
     * Nullable, so implementations may report that there is no current resume.
     */
    fun getResumeId(): String?

    fun refresh()

    fun openVideoEntrypointScreen(params: ResumeVideoEntrypointParams)

    fun uploadVideo(videoPath: String, withUpload: Boolean)
}
