/*
 * A navigation screen that builds the base-info wizard step fragment through its create factory.
 */
package ru.hh.applicant.feature.resume.merge_wizard.root

import ru.hh.applicant.feature.resume.merge_wizard.steps.base_info.BaseInfoWizardStepFragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

internal object BaseInfoStepNavScreen : Screen2 {
  override fun createFragment(): BaseInfoWizardStepFragment = BaseInfoWizardStepFragment.create()
}
