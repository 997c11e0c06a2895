package ru.hh.chat_loader.presentation

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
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
 * A progress while the chat is looked for; the chat then opens in the loader's place. When the
 * response has no chat, or it can't be loaded, a text says so. The screen has its own scope under
 * the feature's, with its params.
 */
class ChatLoaderFragment : Fragment() {

    private var scope: Scope? = null
    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(ProgressBar(context), FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = requireArguments().getSerializable(FRAGMENT_ARGS_KEY) as ChatLoaderParams
        val screenScope = Toothpick.openScopes(ChatLoaderFeatureFacade().getScope().name, "$SCOPE_PREFIX${hashCode()}")
            .also { it.installModules(ChatLoaderModule(params)) }
        scope = screenScope
        loading = screenScope.getInstance(ChatLoaderViewModel::class.java)
            .loadAndOpenChat()
            .subscribe(
                { },
                { showText(view as FrameLayout, R.string.chat_loader_error) },
                { showText(view as FrameLayout, R.string.chat_loader_no_chat) },
            )
    }

    override fun onDestroyView() {
        loading?.dispose()
        scope?.let { Toothpick.closeScope(it.name) }
        scope = null
        super.onDestroyView()
    }

    private fun showText(root: FrameLayout, text: Int) {
        root.removeAllViews()
        root.addView(TextView(root.context).apply { setText(text) }, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
    }

    companion object {
        private const val SCOPE_PREFIX = "ChatLoaderScreen:"
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

        fun newInstance(params: ChatLoaderParams): ChatLoaderFragment = ChatLoaderFragment().withArgs(params)
    }
}
