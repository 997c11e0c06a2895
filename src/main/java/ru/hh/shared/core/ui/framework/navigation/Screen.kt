package ru.hh.shared.core.ui.framework.navigation

import androidx.fragment.app.Fragment

/**
 * A place to navigate to in the fragment navigation: it makes the fragment that shows it.
 */
interface Screen {
    fun createFragment(): Fragment
}
