package ru.hh.applicant.feature.resume.profile

import androidx.fragment.app.Fragment
import ru.hh.applicant.core.model.profile.ResumeProfileParams

/**
 * What the rest of the app asks of the resume profile: its screen.
 */
interface ResumeProfileApi {

    fun createResumeProfileFragment(params: ResumeProfileParams): Fragment
}
