package ru.hh.applicant.feature.resume.merge_wizard.root

import ru.hh.applicant.feature.resume.merge_wizard.steps.relocation.RelocationWizardStepFragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * A navigation screen that builds the relocation wizard step fragment through its create factory.
 */
internal object RelocationStepNavScreen : Screen2 {
  override fun createFragment(): RelocationWizardStepFragment = RelocationWizardStepFragment.create()
}
