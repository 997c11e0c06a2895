package ru.hh.applicant.feature.resume.merge_wizard.facade

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.resume.merge_wizard.root.MergeResumesWizardRootFragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The merge wizard's entry screen: the wizard's root, which shows its steps.
 */
internal class MergeResumesWizardScreen : Screen2 {
    override fun createFragment(): Fragment = MergeResumesWizardRootFragment()
}
