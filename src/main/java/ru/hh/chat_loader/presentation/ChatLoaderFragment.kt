/*
 * A placeholder screen that shows loading text while ChatLoaderViewModel finds and opens a chat.
 * If the search fails, the text changes to say there is no chat. onViewCreated reads the params,
 * opens a child scope for this fragment instance and starts the search. onDestroyView disposes the
 * search and closes that scope, so each opened scope is paired with one close.
 */
package ru.hh.chat_loader.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import chat.loader.di.ChatLoaderModule
import io.reactivex.disposables.Disposable
import ru.hh.android.R
import ru.hh.chat_loader.facade.ChatLoaderFeatureFacade
import ru.hh.chat_loader.presentation.model.ChatLoaderParams
import ru.hh.shared.core.ui.framework.fragment.FRAGMENT_ARGS_KEY
import ru.hh.shared.core.ui.framework.fragment.withArgs
import toothpick.Scope
import toothpick.Toothpick

/**
 * Says that the chat is being found while it is, and that there is none when so; the chat itself
 * opens through the app. The screen has its own scope under the feature's, with the params.
 */
class ChatLoaderFragment : Fragment() {

    private var scope: Scope? = null
    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.chat_loader_loading) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val params = requireArguments().getParcelable<ChatLoaderParams>(FRAGMENT_ARGS_KEY)
            ?: throw IllegalStateException("No chat to find")
        // The screen scope's name contains hashCode(), so each fragment instance gets its own
        // child of the feature scope, with its own ChatLoaderModule built from these params.
        val screenScope = Toothpick.openScopes(ChatLoaderFeatureFacade().getScope().name, "$SCOPE_PREFIX${hashCode()}")
            .also { it.installModules(ChatLoaderModule(params)) }
        scope = screenScope
        // Success needs no handling here because the view model opens the chat itself. Any error,
        // including NoSuchElementException for a missing response or chat, swaps the text.
        loading = screenScope.getInstance(ChatLoaderViewModel::class.java)
            .openChat()
            .subscribe({}, { (view as TextView).setText(R.string.chat_loader_no_chat) })
    }

    override fun onDestroyView() {
        // The search is disposed before its scope is closed, so no error callback touches this
        // view after it is destroyed.
        loading?.dispose()
        scope?.let { Toothpick.closeScope(it.name) }
        scope = null
        super.onDestroyView()
    }

    companion object {
        private const val SCOPE_PREFIX = "ChatLoaderScreen:"

        fun newInstance(params: ChatLoaderParams): ChatLoaderFragment = ChatLoaderFragment().withArgs(params)
    }
}
