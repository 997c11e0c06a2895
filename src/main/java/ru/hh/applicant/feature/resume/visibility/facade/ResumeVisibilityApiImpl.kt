/*
 * Gives the resume visibility api by creating ResumeVisibilityFragment through its newInstance,
 * which puts the params into the fragment's arguments.
 */
package ru.hh.applicant.feature.resume.visibility.facade

import androidx.fragment.app.Fragment
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import ru.hh.applicant.feature.resume.visibility.presentation.ResumeVisibilityFragment
import toothpick.InjectConstructor

@InjectConstructor
internal class ResumeVisibilityApiImpl : ResumeVisibilityApi {

    override fun createResumeVisibilityFragment(params: ResumeVisibleParams): Fragment =
        ResumeVisibilityFragment.newInstance(params)
}
