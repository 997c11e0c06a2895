/*
 * Injectable entry point that builds the resume profile builder screen as a fragment from its
 * params.
 */
package unnamed

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.root.ResumeProfileBuilderFragment
import toothpick.InjectConstructor

/**
 * Toothpick creates this class through its no-argument constructor, as the factory in this package
 * does.
 */
@InjectConstructor
class ResumeProfileBuilderApi {

    /**
     * Each call builds a new fragment from params.
     */
    fun createResumeProfileBuilderFragment(params: ResumeProfileBuilderParams): Fragment = ResumeProfileBuilderFragment.newInstance(params)
}
