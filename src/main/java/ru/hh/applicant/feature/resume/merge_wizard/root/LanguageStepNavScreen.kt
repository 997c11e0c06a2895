/*
 * A navigation screen that builds the language wizard step fragment through its create factory.
 */
package ru.hh.applicant.feature.resume.merge_wizard.root

import ru.hh.applicant.feature.resume.merge_wizard.steps.language.LanguageWizardStepFragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

internal object LanguageStepNavScreen : Screen2 {
  override fun createFragment(): LanguageWizardStepFragment = LanguageWizardStepFragment.create()
}
