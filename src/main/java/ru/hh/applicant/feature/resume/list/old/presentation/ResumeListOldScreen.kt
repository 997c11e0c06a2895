package ru.hh.applicant.feature.resume.list.old.presentation

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.resume.list.old.presentation.view.ResumeListOldFragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The old resume list as a screen the navigation opens: the list's fragment.
 */
class ResumeListOldScreen : Screen2 {

    override fun createFragment(): Fragment = ResumeListOldFragment()
}
