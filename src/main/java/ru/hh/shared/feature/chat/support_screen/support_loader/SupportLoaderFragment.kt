/*
 * Shows a loading text while SupportLoaderViewModel finds and opens the support chat, and an error
 * text if that fails. onViewCreated reads the SupportLoaderParams and opens a child scope under
 * the support chat feature's scope. It installs SupportLoaderModule with those params there and
 * gets the view model from that scope. onDestroyView disposes the work and closes the scope, so
 * the scope and the subscription live only between those two calls.
 */
package ru.hh.shared.feature.chat.support_screen.support_loader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.reactivex.disposables.Disposable
import ru.hh.android.R
import ru.hh.shared.core.ui.framework.fragment.FRAGMENT_ARGS_KEY
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.feature.chat.support_screen.facade.SupportChatFacade
import ru.hh.shared.feature.chat.support_screen.support_loader.model.SupportLoaderParams
import support.loader.di.SupportLoaderModule
import toothpick.Scope
import toothpick.Toothpick

/**
 * Says that the support chat is being found while it is, and that it can't be when so; the chat
 * itself opens through the app's chat router. The screen has its own scope under the feature's.
 */
class SupportLoaderFragment : Fragment() {

    private var scope: Scope? = null
    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.support_loader_loading) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val params = requireArguments().getParcelable<SupportLoaderParams>(FRAGMENT_ARGS_KEY)
            ?: throw IllegalStateException("No support chat params")
        // The child scope's name carries this fragment's hashCode, so loader screens with
        // different hash codes get separate scopes, and closing one scope leaves the others open.
        val screenScope = Toothpick.openScopes(SupportChatFacade().getScope().name, "$SCOPE_PREFIX${hashCode()}")
            .also { it.installModules(SupportLoaderModule(params)) }
        scope = screenScope
        // Success needs no action here, because the view model has already asked the chat router
        // to open the chat. On error, the root view, which onCreateView made a TextView, switches
        // to the error text.
        loading = screenScope.getInstance(SupportLoaderViewModel::class.java)
            .openChat()
            .subscribe({}, { (view as TextView).setText(R.string.support_loader_error) })
    }

    override fun onDestroyView() {
        loading?.dispose()
        // The scope is closed by its name. The field is then cleared, so a repeated call finds
        // null and closes nothing.
        scope?.let { Toothpick.closeScope(it.name) }
        scope = null
        super.onDestroyView()
    }

    companion object {
        private const val SCOPE_PREFIX = "SupportLoaderScreen:"

        fun newInstance(params: SupportLoaderParams): SupportLoaderFragment = SupportLoaderFragment().withArgs(params)
    }
}
