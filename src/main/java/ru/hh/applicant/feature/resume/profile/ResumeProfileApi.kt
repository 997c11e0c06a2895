package ru.hh.applicant.feature.resume.profile

import androidx.fragment.app.Fragment
import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.core.model.resume.FullResumeInfo

/**
 * What the rest of the app asks of the resume profile: its screen, and the full resume it shows
 * and saves.
 */
interface ResumeProfileApi {

    fun createResumeProfileFragment(params: ResumeProfileParams): Fragment

    fun getFullResume(resumeId: String): Single<FullResumeInfo>

    /**
     * Saves what changed from [oldFullResumeInfo] to [fullResumeInfo].
     */
    fun updateResume(oldFullResumeInfo: FullResumeInfo, fullResumeInfo: FullResumeInfo): Completable
}
