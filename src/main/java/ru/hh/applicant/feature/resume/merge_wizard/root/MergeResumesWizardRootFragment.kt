/*
 * Hosts one run of the merge wizard. It opens or reuses a Toothpick child scope under the wizard
 * facade's scope and builds the toolbar, loader, step container and next button in code. It sends
 * back presses and button clicks to the root view model from that scope. Between onStart and
 * onStop it attaches the root and holder view models and renders the root's UI state and both view
 * models' one-off events on the main scheduler. The scope is closed here only when the fragment is
 * removed or its activity finishes.
 */
package ru.hh.applicant.feature.resume.merge_wizard.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import ru.hh.android.R
import ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardFacade
import ru.hh.applicant.feature.resume.merge_wizard.holder.MergeResumesEvent
import ru.hh.applicant.feature.resume.merge_wizard.holder.MergeResumesWizardHolderViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.Scope
import toothpick.Toothpick
import wizardrouter.MergeResumesWizardNavigatorImpl

/**
 * The resumes merge wizard's screen: the toolbar of the wizard's root (back or close, the step's
 * title and progress, next) over the step shown, in the wizard's own scope. The root drives the
 * steps; the holder turns the wizard's outcome into the loader, errors, the info-updated alert and
 * the way out of the wizard.
 */
class MergeResumesWizardRootFragment : Fragment() {

    /**
     * Reusing an open scope lets a fragment recreated after a configuration change keep the same
     * wizard objects. The screen module is installed only when the scope is first opened.
     */
    private val scope: Scope by lazy {
        if (Toothpick.isScopeOpen(SCOPE_NAME)) {
            Toothpick.openScope(SCOPE_NAME)
        } else {
            Toothpick.openScopes(MergeResumesWizardFacade().getScope().name, SCOPE_NAME)
                .also { it.installModules(MergeResumesWizardScreenModule()) }
        }
    }

    private val rootViewModel: MergeResumesWizardRootViewModel
        get() = scope.getInstance(MergeResumesWizardRootViewModel::class.java)

    private val holderViewModel: MergeResumesWizardHolderViewModel
        get() = scope.getInstance(MergeResumesWizardHolderViewModel::class.java)

    private val navigator: MergeResumesWizardNavigatorImpl
        get() = scope.getInstance(MergeResumesWizardNavigatorImpl::class.java)

    private val disposables = CompositeDisposable()

    private var stepNavigator: BelbeNexStepNavigator? = null

    private lateinit var backButton: Button
    private lateinit var closeButton: Button
    private lateinit var titleView: TextView
    private lateinit var progressView: TextView
    private lateinit var loader: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle, so it takes system back only while the fragment is
        // started. It sends the press to the root view model instead of popping the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = rootViewModel.handleBackPress(backPressHandled = false)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        backButton = Button(context).apply { setText(R.string.merge_wizard_back); setOnClickListener { rootViewModel.onBackClick() } }
        closeButton = Button(context).apply { setText(R.string.merge_wizard_close); setOnClickListener { rootViewModel.onCloseClick() } }
        titleView = TextView(context)
        progressView = TextView(context)
        loader = ProgressBar(context)
        val toolbar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(backButton)
            addView(closeButton)
            addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(progressView)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(loader)
            // Zero height with weight 1 gives the step container the height the other rows leave.
            // Its id goes to the step navigator in onViewCreated.
            addView(FrameLayout(context).apply { id = R.id.merge_wizard_step_container }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(Button(context).apply { setText(R.string.merge_wizard_next); setOnClickListener { rootViewModel.onNextClick() } })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The step navigator opens the wizard on the step that chooses the resumes to delete.
        val steps = stepNavigator ?: BelbeNexStepNavigator(this, R.id.merge_wizard_step_container).also { stepNavigator = it }
        // The step navigator lives in a field, so a recreated view reuses it. onDestroyView
        // detaches it with removeNavigator.
        navigator.setNavigator(steps)
    }

    override fun onStart() {
        super.onStart()
        val mainScheduler = scope.getInstance(SchedulersProvider::class.java).mainScheduler()
        rootViewModel.attach()
        holderViewModel.attach()
        // Subscriptions observe on the main scheduler because render and the event handlers touch
        // views.
        disposables.addAll(
            rootViewModel.uiStateObservable.observeOn(mainScheduler).subscribe(::render),
            rootViewModel.singleEventsObservable.observeOn(mainScheduler).subscribe(::onRootEvent),
            holderViewModel.singleEventsObservable.observeOn(mainScheduler).subscribe(::onHolderEvent),
        )
    }

    override fun onStop() {
        // clear, unlike dispose, keeps the container usable for the next onStart. The streams stop
        // before the view models detach.
        disposables.clear()
        rootViewModel.detach()
        holderViewModel.detach()
        super.onStop()
    }

    override fun onDestroyView() {
        navigator.removeNavigator()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the wizard ends it: its view models, features and scope go with it.
        if (isRemoving || activity?.isFinishing == true) {
            // A configuration change destroys the fragment with neither flag set, so the scope
            // stays open for the recreated fragment.
            rootViewModel.onHostFinish()
            holderViewModel.onHostFinish()
            Toothpick.closeScope(SCOPE_NAME)
        }
    }

    private fun render(state: MergeResumesWizardRootUiState) {
        loader.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        closeButton.visibility = if (state.isCloseVisible) View.VISIBLE else View.GONE
        // Back and close are exclusive: isCloseVisible shows close and hides back.
        backButton.visibility = if (state.isCloseVisible) View.GONE else View.VISIBLE
        titleView.text = state.title
        // progress is zero-based, so the first of three steps passes 1 and 3 to the format.
        progressView.text = getString(R.string.merge_wizard_progress, state.progress + 1, state.stepsCount)
    }

    /**
     * A Close event takes the same path as the close button.
     */
    private fun onRootEvent(event: MergeResumesWizardRootEvent) = when (event) {
        is MergeResumesWizardRootEvent.ShowMessage -> showMessage(event.message)
        is MergeResumesWizardRootEvent.Close -> rootViewModel.onCloseClick()
    }

    /**
     * Loading events set the same loader as the root's isLoading, so whichever comes last wins.
     * ShowStepsCompleted and ResumeDataUpdatedOnClose need nothing here.
     */
    private fun onHolderEvent(event: MergeResumesEvent) = when (event) {
        is MergeResumesEvent.Loading -> loader.visibility = if (event.isLoading) View.VISIBLE else View.GONE
        is MergeResumesEvent.ShowError -> showMessage(event.message.resolve())
        is MergeResumesEvent.ResumeDataUpdatedOnMerge -> holderViewModel.showInfoUpdateAlert()
        is MergeResumesEvent.ShowStepsCompleted,
        is MergeResumesEvent.ResumeDataUpdatedOnClose -> Unit
    }

    /**
     * Id texts resolve through the fragment's resources, and formatted ones spread their args into
     * the format. Other kinds fall back to toString.
     */
    private fun TextRes.resolve(): String = when (this) {
        is TextRes.NonCustomizableTextRes.IdTextRes -> getString(id)
        is TextRes.NonCustomizableTextRes.FormattedIdTextRes -> getString(id, *args.toTypedArray())
        is TextRes.NonCustomizableTextRes.SimpleTextRes -> text
        else -> toString()
    }

    private fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    companion object {
        /** The scope of one run of the wizard, under the wizard feature's scope. */
        const val SCOPE_NAME = "MergeResumesWizardRootScope"
    }
}
