/*
 * Lists the user's resumes in a dialog and opens the copy wizard for the one picked. On creation
 * it opens its own child scope with the source installed and starts loading in the background. The
 * dialog is returned at once, and the names fill in on the main thread when the load succeeds; a
 * failed load swaps the title for an error. onDestroy stops the load and closes the scope.
 */
package ru.hh.applicant.resume.native_create.duplication

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.resume.create.ResumeDuplicationModule
import io.reactivex.disposables.Disposable
import ru.hh.android.R
import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.resume.native_create.ResumeNativeCreateFacade
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Scope
import toothpick.Toothpick

/**
 * The user's resumes, loaded when the dialog opens; picking one opens the wizard with its copy.
 */
class ResumeDuplicationDialog : DialogFragment() {

    /**
     * Null before onCreateDialog and after onDestroy.
     */
    private var scope: Scope? = null
    /**
     * The running load, kept so that onDestroy can stop it.
     */
    private var loading: Disposable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val source = requireArguments().getSerializable(ARGS_KEY) as SyneVoOrigin
        val screenScope = Toothpick.openScopes(ResumeNativeCreateFacade().getScope().name, "$SCOPE_PREFIX${hashCode()}")
            .also { it.installModules(ResumeDuplicationModule(source)) }
        scope = screenScope
        val viewModel = screenScope.getInstance(ResumeDuplicationViewModel::class.java)
        val schedulers = screenScope.getInstance(SchedulersProvider::class.java)
        // resumes and the adapter are filled in the same callback and in the same order, so a
        // tapped row's index also indexes its resume here; e.g. row 2 gives resumes[2].id.
        val resumes = mutableListOf<MiniResume>()
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.resume_duplication_title)
            .setAdapter(adapter) { _, which -> viewModel.onResumeClick(resumes[which].id) }
            .create()
        // The load runs on the background scheduler, and its result is handled on the main one,
        // where the adapter may be changed.
        loading = viewModel.loadResumes()
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe(
                { loaded ->
                    resumes.addAll(loaded)
                    // Only names are shown; the ids stay in resumes for the click.
                    adapter.addAll(loaded.map { it.name })
                },
                { dialog.setTitle(R.string.resume_duplication_error) },
            )
        // The dialog opens empty and fills in once the load succeeds; if the load fails, the list
        // stays empty under the error title.
        return dialog
    }

    /**
     * The load is disposed before the scope is closed, so its callbacks no longer run on a
     * destroyed dialog; clearing the scope makes a second call do nothing.
     */
    override fun onDestroy() {
        loading?.dispose()
        scope?.let { Toothpick.closeScope(it.name) }
        scope = null
        super.onDestroy()
    }

    companion object {
        private const val ARGS_KEY = "resume_duplication_source"
        /**
         * Keeps this dialog's scope names apart from those of the creation option screens.
         */
        private const val SCOPE_PREFIX = "ResumeDuplication:"

        fun newInstance(source: SyneVoOrigin): ResumeDuplicationDialog =
            ResumeDuplicationDialog().apply { arguments = bundleOf(ARGS_KEY to source) }
    }
}
