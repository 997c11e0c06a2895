package ru.hh.applicant.feature.career.alrorix.presentation.main

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.career.facade.CareerFacade
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The career section as the app's fragment navigation shows it, in the career feature's scope.
 */
internal class CareerMainFragment : BaseFragment() {

    private val modo by modoPlugin(
        initialScreenProvider = { CareerMainContainerScreen() },
        facadeProvider = { CareerFacade() },
        contentDecoration = mainScreenContent,
    )
}

/**
 * The career section as a place the root navigation opens.
 */
class CareerMainNavigation : Screen2 {
    override fun createFragment(): Fragment = CareerMainFragment()
}
