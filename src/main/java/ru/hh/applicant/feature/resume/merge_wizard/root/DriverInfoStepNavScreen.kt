/*
 * A navigation screen that builds the driver-info wizard step fragment through its create factory.
 */
package ru.hh.applicant.feature.resume.merge_wizard.root

import ru.hh.applicant.feature.resume.merge_wizard.steps.driver_info.DriverInfoWizardStepFragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

internal object DriverInfoStepNavScreen : Screen2 {
  override fun createFragment(): DriverInfoWizardStepFragment = DriverInfoWizardStepFragment.create()
}
