package ru.hh.applicant.feature.resume_access.facade


/**
 * What the rest of the app asks of the user's access to resumes.
 */
interface ResumeAccessApi {

    /**
     * Forgets the access known for this user (on log out).
     */
    fun reset()
}
