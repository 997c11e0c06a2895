package ru.hh.shared.core.ui.bottomsheet.presentation.alert

import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The alert as a place to navigate to: an [AlertFragment] showing [params]. Two screens with equal params are the
 * same alert, so the one opened can be closed by a new one.
 */
data class AlertScreen(val params: AlertParams) : Screen2 {

    override fun createFragment(): Fragment = AlertFragment.newInstance(params)
}
