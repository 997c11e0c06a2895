package ru.hh.applicant.feature.chat.chat_screen.presentation

import androidx.fragment.app.Fragment
import com.github.terrakok.modo.stack.DefaultStackScreen
import com.github.terrakok.modo.stack.StackNavModel
import kotlin.reflect.KProperty
import ru.hh.applicant.feature.chat.chat_screen.facade.ApplicantChatFacade
import ru.hh.applicant.feature.chat.chat_screen.presentation.ui.ApplicantChatScreen
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.FragmentArgsDelegate
import ru.hh.shared.core.ui.framework.fragment.withArgs

class ApplicantChatFragment : BaseFragment() {

    companion object {
        fun createFragment(params: ChatParams): Fragment = ApplicantChatFragment().withArgs(params)
    }

    // Reads the chat params from the fragment arguments
    private val params: ChatParams by FragmentArgsDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = "arg_params"
        val value = thisRef.arguments?.get(key)
        // Missing arguments and a value of another type both end in a ClassCastException that
        // names the key and the value found.
        value as? ChatParams ?: throw ClassCastException("Property for $key has different class type $value")
    }

    /**
     * The plugin is registered at construction, before any arguments are attached. Params is read
     * only when initialScreenProvider runs, by which time the arguments exist.
     */
    init {
        modoPlugin(
            initialScreenProvider = { DefaultStackScreen(StackNavModel(ApplicantChatScreen(params))) },
            facadeProvider = ::ApplicantChatFacade,
            contentDecoration = themedContentDecoration
        )
    }
}
