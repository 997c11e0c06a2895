package ru.hh.shared.core.ui.framework.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Carries out a router's commands with fragments in [containerId] of [fragmentManager]: a screen
 * opened goes on the back stack under its key, one put in place replaces the current one, and a
 * screen closed is popped with what lies over it. Closing the last screen leaves the container
 * ([exitToParent]: by default it finishes [activity]).
 */
open class FragmentNavigator(
    protected val activity: FragmentActivity,
    protected val fragmentManager: FragmentManager,
    @IdRes protected val containerId: Int
) : (NavigationCommand) -> Unit {

    override fun invoke(command: NavigationCommand) {
        val currentFragment = fragmentManager.findFragmentById(containerId)
        val key = command.screen.key
        when (command) {
            is NavigationCommand.Forward -> show(command, currentFragment, key, addToBackStack = true)
            is NavigationCommand.Replace -> show(command, currentFragment, key, addToBackStack = false)
            is NavigationCommand.Close -> when {
                fragmentManager.backStackEntryCount > 0 ->
                    fragmentManager.popBackStack(key, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                else -> exitToParent()
            }
        }
    }

    /**
     * Lets a navigator set up the transaction that shows [nextFragment] in place of [currentFragment].
     */
    protected open fun onTransition(
        command: NavigationCommand,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) = Unit

    /**
     * The hook a navigator overrides under its other name; by default it is [onTransition].
     */
    protected open fun setupFragmentTransaction(
        command: NavigationCommand,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) = onTransition(command, currentFragment, nextFragment, fragmentTransaction)

    /**
     * Leaves the container once its last screen is closed.
     */
    protected open fun exitToParent() = activity.finish()

    private fun show(command: NavigationCommand, currentFragment: Fragment?, key: String, addToBackStack: Boolean) {
        val nextFragment = command.screen.createFragment()
        val transaction = fragmentManager.beginTransaction()
        setupFragmentTransaction(command, currentFragment, nextFragment, transaction)
        transaction.replace(containerId, nextFragment, key)
        if (addToBackStack) transaction.addToBackStack(key)
        transaction.commit()
    }
}
