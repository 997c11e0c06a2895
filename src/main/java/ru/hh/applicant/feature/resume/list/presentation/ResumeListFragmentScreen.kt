package ru.hh.applicant.feature.resume.list.presentation

import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The resume list as a screen the navigation opens: the list's fragment.
 */
class ResumeListFragmentScreen : Screen2 {

    override fun createFragment(): Fragment = ResumeListFragment.create()
}
