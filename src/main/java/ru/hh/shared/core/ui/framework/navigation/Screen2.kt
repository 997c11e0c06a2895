package ru.hh.shared.core.ui.framework.navigation

import androidx.fragment.app.Fragment

/**
 * A screen that the navigation opens as a fragment; each call builds a new one.
 */
interface Screen2 {
    fun createFragment(): Fragment
}
