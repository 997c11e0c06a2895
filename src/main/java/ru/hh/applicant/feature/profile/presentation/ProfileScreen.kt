package ru.hh.applicant.feature.profile.presentation

import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.framework.navigation.Screen

/**
 * The applicant's profile as a place to navigate to: it shows [ProfileFragment].
 */
class ProfileScreen : Screen {
    override fun createFragment(): Fragment = ProfileFragment.create()
}
