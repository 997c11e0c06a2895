/*
 * Shows a loading message with a cancel button while ChatByAliasApi.openChat finds and opens the
 * chat whose alias newInstance put in the arguments. The load starts in onStart. It dismisses the
 * dialog once the chat is opened, and on failure it replaces the message with the error text.
 * onDestroy disposes the load.
 */
package ru.hh.shared.feature.deeplink_data_loading.chat.presentation

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import io.reactivex.disposables.Disposable
import ru.hh.android.R
import ru.hh.shared.core.ui.framework.fragment.FRAGMENT_ARGS_KEY
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.feature.deeplink_data_loading.chat.facade.ChatByAliasFeatureFacade

/**
 * Shows that the chat of a link is being found; closes once it is opened, or says that it can't be.
 */
class ChatByAliasDialog : DialogFragment() {

    private var loading: Disposable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.chat_by_alias_loading)
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the dialog returns to the foreground; this check keeps each
        // dialog instance to a single load.
        if (loading != null) return
        val alias = requireArguments().getString(FRAGMENT_ARGS_KEY).orEmpty()
        // dismissAllowingStateLoss is used because the result can arrive after the fragment's
        // state has been saved.
        loading = ChatByAliasFeatureFacade().api().openChat(alias).subscribe(
            { dismissAllowingStateLoss() },
            { (dialog as? AlertDialog)?.setMessage(getString(R.string.chat_by_alias_error)) },
        )
    }

    override fun onDestroy() {
        loading?.dispose()
        super.onDestroy()
    }

    companion object {
        fun newInstance(chatAlias: String): ChatByAliasDialog =
            ChatByAliasDialog().withArgs { putString(FRAGMENT_ARGS_KEY, chatAlias) }
    }
}
