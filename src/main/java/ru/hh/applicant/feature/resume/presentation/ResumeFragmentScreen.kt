/*
 * A navigation screen that holds ResumeProfileParams and builds a new ResumeFragment with those
 * params each time createFragment is called.
 */
package ru.hh.applicant.feature.resume.presentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.shared.core.ui.framework.navigation.Screen2

@StabilityInferred(parameters = 0)
class ResumeFragmentScreen(private val params: ResumeProfileParams) : Screen2 {
    override fun createFragment(): Fragment = ResumeFragment.newInstance(params)
}
