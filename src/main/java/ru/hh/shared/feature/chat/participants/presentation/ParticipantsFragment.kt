/*
 * Lists a chat's participants in views made in code. onViewCreated opens a screen scope under the
 * feature's scope and subscribes to the view model's names. onDestroyView disposes that load and
 * closes the scope, so each view of the fragment has a scope of its own.
 */
package ru.hh.shared.feature.chat.participants.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.reactivex.disposables.Disposable
import ru.hh.android.R
import ru.hh.shared.core.chat.domain.participant.ParticipantsParams
import ru.hh.shared.core.ui.framework.fragment.FRAGMENT_ARGS_KEY
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.feature.chat.participants.facade.ChatParticipantsFacade
import app.participants.ParticipantsScreenModule
import toothpick.Scope
import toothpick.Toothpick

/**
 * The people in a chat, one name a line under the screen's title; an error text when they can't be
 * loaded. The screen has its own scope under the feature's, with the chat's params.
 */
class ParticipantsFragment : Fragment() {

    /**
     * The screen scope: set in onViewCreated, and null again after onDestroyView.
     */
    private var scope: Scope? = null
    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.chat_participants_title) })
        }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the chat id is stored in the arguments; a missing one gives an empty chat id
        // instead of a crash.
        val params = ParticipantsParams(requireArguments().getString(FRAGMENT_ARGS_KEY).orEmpty())
        // This relies on onCreateView's tree: the ScrollView's only child is the list, with the
        // title as its first row.
        val list = (view as ScrollView).getChildAt(0) as LinearLayout
        // The name is unique per fragment, e.g. chat "42" and hash 1234 give
        // "ChatParticipantsScreen:42@1234", so two screens on one chat get separate scopes. The
        // view model's factory asks this scope for ParticipantsParams, and this is where the
        // module made from them is installed.
        val screenScope = Toothpick.openScopes(ChatParticipantsFacade().getScope().name, "$SCOPE_PREFIX${params.chatId}@${hashCode()}")
            .also { it.installModules(ParticipantsScreenModule(params)) }
        scope = screenScope
        // The results arrive on the main thread. Each name adds a row under the title, an empty
        // list leaves only the title, and a failure adds one error row.
        loading = screenScope.getInstance(ParticipantsViewModel::class.java)
            .loadParticipantNames()
            .subscribe(
                { names -> names.forEach { name -> list.addView(TextView(list.context).apply { text = name }) } },
                { list.addView(TextView(list.context).apply { setText(R.string.chat_participants_error) }) },
            )
    }

    /**
     * The load is disposed first, so no late result adds rows to a dropped view. The field is then
     * cleared, so a second call closes nothing.
     */
    override fun onDestroyView() {
        loading?.dispose()
        scope?.let { Toothpick.closeScope(it.name) }
        scope = null
        super.onDestroyView()
    }

    companion object {
        private const val SCOPE_PREFIX = "ChatParticipantsScreen:"

        fun newInstance(params: ParticipantsParams): ParticipantsFragment =
            ParticipantsFragment().withArgs { putString(FRAGMENT_ARGS_KEY, params.chatId) }
    }
}
