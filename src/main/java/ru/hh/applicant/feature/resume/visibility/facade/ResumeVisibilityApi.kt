package ru.hh.applicant.feature.resume.visibility.facade

import androidx.fragment.app.Fragment
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams

/**
 * What the rest of the app asks of the resume visibility feature: its screen.
 */
interface ResumeVisibilityApi {

    fun createResumeVisibilityFragment(params: ResumeVisibleParams): Fragment
}
