/*
 * Gives the resume views api by creating ResumeViewedListFragment through newInstance, which
 * stores the params in the fragment's arguments so the fragment can read them back.
 */
package ru.hh.applicant.feature.resume_views.api

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.resume_views.ui.resume_viewed_list.ResumeViewedListFragment
import ru.hh.applicant.feature.resume_views.ui.resume_viewed_list.model.ResumeViewedListParams
import toothpick.InjectConstructor

@InjectConstructor
internal class ResumeViewsApiImpl : ResumeViewsApi {

    override fun createResumeViewedListFragment(params: ResumeViewedListParams): Fragment =
        ResumeViewedListFragment.newInstance(params)
}
