/*
 * Navigation entry for the methods list: each createFragment call returns a new
 * DalleNorMethodsListFragment with the params attached as its arguments. As a data class, two
 * screens with equal params compare equal.
 */
package ru.hh.applicant.feature.skills_verification.presentation.methods

import androidx.fragment.app.Fragment
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The list of the ways to verify the applicant's skills.
 */
data class DalleNorMethodsListScreen(
    private val params: DalleNorMethodsListParams,
) : NavigationScreen, Screen2 {
    override fun createFragment(): Fragment = DalleNorMethodsListFragment().withArgs(params)
}
