package ru.hh.applicant.feature.resume_access.facade

import io.reactivex.Completable

/**
 * What the rest of the app asks of the user's access to resumes.
 */
interface ResumeAccessApi {

    /**
     * Forgets the access known for this user (on log out).
     */
    fun reset()

    /**
     * Whether the user has access to resumes.
     */
    fun hasResumeAccess(): Boolean

    /**
     * Loads again who may see the user's resumes.
     */
    fun refreshResumeAccess(): Completable
}
