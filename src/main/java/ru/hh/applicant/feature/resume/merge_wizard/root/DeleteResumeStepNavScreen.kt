/*
 * A navigation screen for the delete-resume step. The step navigator also adds its fragment
 * directly as the wizard's starting screen.
 */
package ru.hh.applicant.feature.resume.merge_wizard.root

import ru.hh.applicant.feature.resume.merge_wizard.steps.delete_resume.DeleteSyneVoStepFragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

internal object DeleteResumeStepNavScreen : Screen2 {
  override fun createFragment(): DeleteSyneVoStepFragment = DeleteSyneVoStepFragment.create()
}
