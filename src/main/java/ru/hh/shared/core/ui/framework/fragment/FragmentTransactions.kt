package ru.hh.shared.core.ui.framework.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Adds [fragment] to [containerId] under [tag], on the back stack when [addToBackStack].
 */
fun FragmentManager.addFragment(@IdRes containerId: Int, fragment: Fragment, tag: String, addToBackStack: Boolean) {
    beginTransaction()
        .add(containerId, fragment, tag)
        .apply { if (addToBackStack) addToBackStack(tag) }
        .commit()
}

/**
 * Animates the transaction's fragments with [animation], going forward and back.
 */
fun FragmentTransaction.setAnimation(animation: ChangeAnimation): FragmentTransaction =
    setCustomAnimations(animation.enter, animation.exit, animation.enter, animation.exit)

/**
 * Animates [transaction]'s fragments with [animation], as [setAnimation] does.
 */
fun applyChangeAnimation(transaction: FragmentTransaction, animation: ChangeAnimation) {
    transaction.setAnimation(animation)
}
