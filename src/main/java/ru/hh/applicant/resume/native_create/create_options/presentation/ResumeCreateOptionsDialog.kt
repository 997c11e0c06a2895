/*
 * Shows the create-or-copy choice as a plain list dialog. On creation, it reads the params from
 * its arguments, opens a child of the resume creation scope named after this instance, and takes
 * the view model from it. The scope stays open for the fragment's life and is closed in onDestroy.
 * A tapped item goes to the view model, and a copy that cannot be made directly opens the resume
 * list dialog.
 */
package ru.hh.applicant.resume.native_create.create_options.presentation

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.resume.create.ResumeCreateOptionsModule
import ru.hh.android.R
import ru.hh.applicant.resume.native_create.ResumeNativeCreateFacade
import ru.hh.applicant.resume.native_create.create_options.ResumeCreateOptionsParams
import ru.hh.applicant.resume.native_create.duplication.ResumeDuplicationDialog
import toothpick.Scope
import toothpick.Toothpick

/**
 * Asks whether to create a new resume or a copy; a copy with no single resume goes on to the list
 * of the user's resumes.
 */
class ResumeCreateOptionsDialog : DialogFragment() {

    /**
     * Null until onCreateDialog runs and again after onDestroy; onDestroy uses it to close only a
     * scope that was opened.
     */
    private var scope: Scope? = null

    /**
     * The arguments come from newInstance, so a fragment created any other way fails on
     * requireArguments.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val params = requireArguments().getSerializable(ARGS_KEY) as ResumeCreateOptionsParams
        // The instance's hashCode keeps each dialog's scope name apart, e.g.
        // "ResumeCreateOptions:" followed by the number.
        val screenScope = Toothpick.openScopes(ResumeNativeCreateFacade().getScope().name, "$SCOPE_PREFIX${hashCode()}")
            .also { it.installModules(ResumeCreateOptionsModule(params)) }
        scope = screenScope
        val viewModel = screenScope.getInstance(ResumeCreateOptionsViewModel::class.java)
        // The item order must match NEW_RESUME: index 0 creates a new resume, and any other index
        // (here only 1) copies one.
        val options = arrayOf(getString(R.string.resume_create_options_new), getString(R.string.resume_create_options_copy))
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.resume_create_options_title)
            .setItems(options) { _, which ->
                when (which) {
                    NEW_RESUME -> viewModel.onCreateNewClick()
                    else -> if (!viewModel.onCopyClick()) {
                        // The list dialog opens in the same fragment manager as this one, for the
                        // same source.
                        ResumeDuplicationDialog.newInstance(viewModel.source).show(parentFragmentManager, null)
                    }
                }
            }
            .create()
    }

    /**
     * The scope is closed before the fragment's own teardown, and it is cleared so a second call
     * does nothing.
     */
    override fun onDestroy() {
        scope?.let { Toothpick.closeScope(it.name) }
        scope = null
        super.onDestroy()
    }

    companion object {
        private const val ARGS_KEY = "resume_create_options_params"
        private const val SCOPE_PREFIX = "ResumeCreateOptions:"
        /**
         * Index of the "new resume" item in options.
         */
        private const val NEW_RESUME = 0

        fun newInstance(params: ResumeCreateOptionsParams): ResumeCreateOptionsDialog =
            ResumeCreateOptionsDialog().apply { arguments = bundleOf(ARGS_KEY to params) }
    }
}
