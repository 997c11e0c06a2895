/*
 * Hosts the negotiation chat. createFragment builds the fragment with the ChatParams stored
 * through withArgs. A delegate reads those params back from the arguments under "arg_params". The
 * init block registers the navigation plugin with a stack whose first screen is
 * ApplicantChatScreen for those params.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation

import androidx.fragment.app.Fragment
import com.github.terrakok.modo.stack.DefaultStackScreen
import com.github.terrakok.modo.stack.StackNavModel
import kotlin.reflect.KProperty
import ru.hh.applicant.feature.chat.chat_screen.facade.ApplicantNegotiationChatFacade
import ru.hh.applicant.feature.chat.chat_screen.presentation.ui.ApplicantChatScreen
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.FragmentArgsDelegate
import ru.hh.shared.core.ui.framework.fragment.withArgs

/**
 * The negotiation chat for its params, in the negotiation chat's own scope.
 */
class ApplicantNegotiationChatFragment : BaseFragment() {

    companion object {
        fun createFragment(params: ChatParams): Fragment = ApplicantNegotiationChatFragment().withArgs(params)
    }

    /**
     * The params are read through the delegate from the fragment's arguments, not stored in a
     * field.
     */
    private val params: ChatParams by FragmentArgsDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = "arg_params"
        val value = thisRef.arguments?.get(key)
        // A missing entry or one of another type yields a non-ChatParams value, so the cast fails
        // with ClassCastException.
        value as? ChatParams ?: throw ClassCastException("Property for $key has different class type $value")
    }

    /**
     * The screen provider is a lambda, so params are only read when the plugin calls it. The
     * arguments must be set by that time.
     */
    init {
        modoPlugin(
            initialScreenProvider = { DefaultStackScreen(StackNavModel(ApplicantChatScreen(params))) },
            facadeProvider = ::ApplicantNegotiationChatFacade,
            contentDecoration = themedContentDecoration
        )
    }
}
