/*
 * A fragment without its own layout that hosts the open-or-create-resume presenter through Moxy
 * and turns the presenter's view calls into snackbars and a progress dialog. The presenter is
 * built from a DI scope that is a child of the resume facade scope, with OpenCreateResumeModule
 * and OpenCreateDraviBexModule installed. Errors go through errorSnack or showSnackbar, and
 * progress is switched by a flag.
 */
package ru.hh.applicant.feature.resume.open_create.presentation.view

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.hh.applicant.core.ui.base.ErrorSnackFragment
import ru.hh.applicant.core.ui.base.progress_dialog.IndeterminateProgressDialog
import ru.hh.applicant.core.ui.base.progress_dialog.IndeterminateProgressDialogParams
import ru.hh.applicant.core.ui.base.progress_dialog.progressDialogPlugin
import ru.hh.applicant.feature.resume.facade.ResumeFacade
import ru.hh.applicant.feature.resume.open_create.presentation.presenter.OpenCreateResumePresenter
import ru.hh.shared.core.ui.framework.fragment.showSnackbar
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.di
import si.Strings
import ti.OpenCreateResumeModule
import toothpick.config.Module
import xi.OpenCreateDraviBexModule

@StabilityInferred(parameters = 0)
class OpenCreateResumeNoUiFragment : ErrorSnackFragment(),
    OpenCreateResumeView,
    IndeterminateProgressDialog.ProgressDialogListener {
    @InjectPresenter
    lateinit var presenter: OpenCreateResumePresenter

    /**
     * A scope under the resume scope (opened under the app's), with both modules installed when it is first set up.
     */
    private val di by di(
        parentScopeName = { ResumeFacade().scope.name },
        modules = {
            arrayOf<Module>(
                OpenCreateResumeModule(),
                OpenCreateDraviBexModule()
            )
        }
    )

    /**
     * The progress dialog plugin shows the open_create_resume_progress message, and
     * setProgressVisible drives it.
     */
    private val progressDialog by progressDialogPlugin(
        initialParams = IndeterminateProgressDialogParams(
            messageResId = Strings.open_create_resume_progress
        ),
        0L
    )

    override fun showLoadError() {
        // errorSnack can return null, and in that case nothing is shown.
        errorSnack(message = getString(Strings.update_resume_list_error))?.show()
    }

    override fun showMaxCountError(maxCont: Int) {
        // The limit passed by the presenter is formatted into the message, so a maxCont of 20
        // appears as 20 in the snackbar text.
        showSnackbar(getString(Strings.open_create_resume_max_count_error, maxCont))
    }

    override fun setProgressVisible(show: Boolean) {
        // show and hide are both routed to the same plugin instance, so repeated calls only change
        // its visibility.
        if (show) progressDialog.show() else progressDialog.hide()
    }

    override fun showSaveError() {
        errorSnack(message = getString(Strings.open_create_resume_save_error))?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance is kept across configuration changes instead of being recreated.
        retainInstance = true
    }

    /**
     * Moxy calls this rather than a no-argument constructor, so the presenter and its dependencies
     * are resolved from the child scope declared above.
     */
    @ProvidePresenter
    fun newResumePresenter(): OpenCreateResumePresenter =
        di.scope.getInstance(OpenCreateResumePresenter::class.java, null)

    companion object {
        fun newInstance() = OpenCreateResumeNoUiFragment()
    }
}
