package ru.hh.applicant.feature.resume.merge_wizard.facade

import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The merge wizard's entry screen; its step screens come in with the wizard's root.
 */
internal class MergeResumesWizardScreen : Screen2 {
    override fun createFragment(): Fragment = Fragment()
}
