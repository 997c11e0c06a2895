package ru.hh.applicant.feature.resume_views.api

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.resume_views.ui.resume_viewed_list.model.ResumeViewedListParams

/**
 * What the rest of the app asks of the resume views feature: the list of employers who viewed a
 * resume.
 */
interface ResumeViewsApi {

    fun createResumeViewedListFragment(params: ResumeViewedListParams): Fragment
}
