/*
 * Hosts one language switch screen in a fragment. newInstance puts the Screen into the fragment's
 * arguments, and the modo plugin reads it back from them as its initial screen, with
 * LanguageSwitchFacade supplying the feature.
 */
package ru.hh.android._mediator.language_switch

import androidx.core.os.BundleCompat
import com.github.terrakok.modo.Screen
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.FRAGMENT_ARGS_KEY
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.feature.language_switch.facade.LanguageSwitchFacade

/**
 * Shows a screen of the language switch, given in the arguments, in the feature's scope.
 */
class LanguageSwitchScreenFragment : BaseFragment() {

    /**
     * The property is never read and exists for its delegate. requireArguments throws when the
     * fragment has no arguments, and the !! throws when no Screen is stored in them.
     * contentDecoration draws the content without wrapping it.
     */
    @Suppress("unused")
    private val modo by modoPlugin(
        initialScreenProvider = {
            BundleCompat.getParcelable(requireArguments(), FRAGMENT_ARGS_KEY, Screen::class.java)!!
        },
        facadeProvider = { LanguageSwitchFacade() },
        contentDecoration = { it() },
    )

    companion object {
        // Build the fragment through here so its arguments carry the Screen that the plugin reads.
        fun newInstance(screen: Screen): LanguageSwitchScreenFragment = LanguageSwitchScreenFragment().withArgs(screen)
    }
}
