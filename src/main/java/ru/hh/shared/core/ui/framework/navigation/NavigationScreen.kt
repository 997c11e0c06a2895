package ru.hh.shared.core.ui.framework.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * A place the app can navigate to: a screen shown as a fragment, or a dialog. A screen overrides
 * what it can show; the rest is null.
 */
interface NavigationScreen {

    fun createFragment(): Fragment? = null

    fun createDialog(): DialogFragment? = null

    /**
     * False for a screen shown over the current one (a bottom sheet), not in its place.
     */
    fun isFullScreen(): Boolean = true

    /**
     * False for a screen that the user can't close by going back or tapping outside it.
     */
    fun isDismissible(): Boolean = true

    /**
     * The name the screen is kept under in the navigation.
     */
    fun getName(): String = javaClass.name

    companion object {

        /**
         * A screen shown as the fragment [create] makes each time it is opened.
         */
        fun fromFragment(create: () -> Fragment): NavigationScreen = object : NavigationScreen {
            override fun createFragment(): Fragment = create()
        }
    }
}
