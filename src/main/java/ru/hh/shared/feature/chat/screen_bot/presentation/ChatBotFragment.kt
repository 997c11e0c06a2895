/*
 * Hosts the bot chat in the app's navigation. The fragment's Modo plugin shows a stack whose root
 * is ChatBotScreen, inside the bot chat facade's scope and wrapped in AlrorixTheme.
 */
package ru.hh.shared.feature.chat.screen_bot.presentation

import androidx.fragment.app.Fragment
import com.github.terrakok.modo.stack.DefaultStackScreen
import com.github.terrakok.modo.stack.StackNavModel
import kotlin.reflect.KProperty
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.FragmentArgsDelegate
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.feature.chat.screen_bot.facade.ChatBotFacade

/**
 * The bot chat of its params, as a screen of the app's navigation: it hosts [ChatBotScreen] in the bot chat's scope.
 */
class ChatBotFragment : BaseFragment() {

    companion object {
        fun createFragment(params: ChatParams): Fragment = ChatBotFragment().withArgs(params)
    }

    /**
     * Read on first use from the arguments under "arg_params"; if no ChatParams is stored there,
     * the cast throws.
     */
    private val params: ChatParams by FragmentArgsDelegate { thisRef: Fragment, _: KProperty<*> ->
        thisRef.arguments?.get("arg_params") as ChatParams
    }

    /**
     * init runs inside the constructor, before withArgs attaches the arguments. That is why params
     * is read only inside the provider lambda and never here directly.
     */
    init {
        modoPlugin(
            initialScreenProvider = { DefaultStackScreen(StackNavModel(ChatBotScreen(params))) },
            facadeProvider = ::ChatBotFacade,
            contentDecoration = { content -> AlrorixTheme { content() } },
        )
    }
}
