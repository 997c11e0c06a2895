/*
 * Shows the chats of a ChatSelectionParams as a list in an AlertDialog, where a tap opens that
 * chat. newInstance stores the params and the hhtm context as Serializable arguments, and the
 * getters read them back on each access. onCreateDialog fills the list with chat ids at once, then
 * replaces them on the main thread with the titles from ChatSelectionApi.loadTitles. A tap hands
 * the chat at that position to onChatPicked, and onDestroy disposes the title load.
 */
package ru.hh.shared.feature.chat.selection

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.hh.android.R
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.model.chat.ChatSelectionParams

/**
 * The applicant's chats about a vacancy, one line each under their titles (their ids until the titles
 * come); a tap opens that chat.
 */
class ChatSelectionDialog : DialogFragment() {

    /**
     * The pending title load: null before onCreateDialog, and disposed in onDestroy so that a late
     * result never reaches the adapter.
     */
    private var loading: Disposable? = null

    @Suppress("DEPRECATION")
    private val params: ChatSelectionParams
        get() = requireArguments().getSerializable(ARG_PARAMS) as ChatSelectionParams

    @Suppress("DEPRECATION")
    private val hhtmFrom: BaseHhtmContext
        get() = requireArguments().getSerializable(ARG_HHTM_FROM) as BaseHhtmContext

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val chats = params.chats
        // Rows start as chat ids in the same order as chats, so row index which maps back to
        // chats[which]. The list is mutable because the adapter's clear and addAll change its
        // backing list.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, chats.map { it.id }.toMutableList())
        // Each title falls back to its chat's id, so the titles always come.
        loading = ChatSelectionFacade().api().loadTitles(chats)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { titles ->
                adapter.clear()
                // loadTitles keeps the chats' order, so each row still matches its index after the
                // swap; for example, chats a and b first show as a, b and then as their two
                // titles.
                adapter.addAll(titles)
            }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.chat_selection_title)
            .setAdapter(adapter) { _, which -> ChatSelectionFacade().api().onChatPicked(chats[which], hhtmFrom) }
            .create()
    }

    override fun onDestroy() {
        loading?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val ARG_PARAMS = "arg_params"
        private const val ARG_HHTM_FROM = "arg_hhtm_from"

        fun newInstance(params: ChatSelectionParams, hhtmFrom: BaseHhtmContext): ChatSelectionDialog =
            ChatSelectionDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAMS, params)
                    putSerializable(ARG_HHTM_FROM, hhtmFrom)
                }
            }
    }
}
