/*
 * A navigation screen that builds the foreign-languages wizard step fragment through its create
 * factory for the wizard navigator.
 */
package ru.hh.applicant.feature.resume.merge_wizard.root

import ru.hh.applicant.feature.resume.merge_wizard.steps.foreign_languages.ForeignLanguageWizardStepFragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

internal object ForeignLanguagesStepNavScreen : Screen2 {
  override fun createFragment(): ForeignLanguageWizardStepFragment = ForeignLanguageWizardStepFragment.create()
}
