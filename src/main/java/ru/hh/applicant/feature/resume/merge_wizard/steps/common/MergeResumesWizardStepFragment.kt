/*
 * The base screen of every merge wizard step. It builds the view in code: a scrolling column of
 * item views above a Next button. Between onStart and onStop it watches the step's feature and the
 * wizard feature together and redraws every item on each change of either. Both features come from
 * the wizard screen's Toothpick scope, and the subclass's step picks which step feature is used.
 * Subclasses may override createItemView to draw items differently, as the deletion step does.
 */
package ru.hh.applicant.feature.resume.merge_wizard.steps.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import ru.hh.android.R
import ru.hh.applicant.feature.resume.merge_wizard.feature.MergeResumesWizardFeature
import ru.hh.applicant.feature.resume.merge_wizard.feature.StepFeaturesListProvider
import ru.hh.applicant.feature.resume.merge_wizard.root.MergeResumesWizardRootFragment
import ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi.MergeResumesWizardStepFeature
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Scope
import toothpick.Toothpick

/**
 * A merge wizard step's screen: what each resume holds for the step, one to pick, and the button
 * that goes on.
 * It lives in the wizard screen's scope, next to the step's feature.
 */
abstract class MergeResumesWizardStepFragment : Fragment() {

    /**
     * Picks which feature stepFeature resolves, because StepFeaturesListProvider is keyed by this
     * value; each subclass fixes it to one step.
     */
    protected abstract val step: MergeResumesWizardStep

    /**
     * Holds the state subscription made in onStart. onStop clears it rather than disposing it, so
     * the same container can take a new subscription on the next start.
     */
    private val disposables = CompositeDisposable()

    /**
     * Resolved again on each read. Toothpick.openScope returns the scope named by the root
     * fragment, opening it if it is not yet open, so the bindings of the wizard's module are found
     * there.
     */
    protected val scope: Scope
        get() = Toothpick.openScope(MergeResumesWizardRootFragment.SCOPE_NAME)

    /**
     * Not stored: each access asks the scope again, so it always reflects what the scope binds at
     * that moment.
     */
    protected val wizardFeature: MergeResumesWizardFeature
        get() = scope.getInstance(MergeResumesWizardFeature::class.java)

    /**
     * Goes through StepFeaturesListProvider with this fragment's step; two fragments with the same
     * step share one feature.
     */
    protected val stepFeature: MergeResumesWizardStepFeature
        get() = scope.getInstance(StepFeaturesListProvider::class.java).getStepFeature(step)

    /**
     * Set in onCreateView, which runs before onStart subscribes; reading it before the view exists
     * throws, because it is lateinit.
     */
    private lateinit var itemsContainer: LinearLayout

    /**
     * The scroll view is given height 0 and weight 1, so it takes all the height the button
     * leaves. The button stays at the bottom while the items scroll.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        itemsContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ScrollView(context).apply { addView(itemsContainer) }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(Button(context).apply {
                setText(R.string.merge_wizard_next)
                // Next only sends Wish.Next to the step feature. That feature publishes it as
                // WizardStepNews; this screen does not navigate itself.
                setOnClickListener { stepFeature.accept(MergeResumesWizardStepFeature.Wish.Next) }
            })
        }
    }

    /**
     * combineLatest emits nothing until each feature has emitted once, and after that it emits on
     * every change of either. Results are moved to the main scheduler because the item views are
     * touched in the subscriber.
     */
    override fun onStart() {
        super.onStart()
        val schedulers = scope.getInstance(SchedulersProvider::class.java)
        disposables.add(
            io.reactivex.Observable.combineLatest(
                io.reactivex.Observable.wrap(stepFeature),
                io.reactivex.Observable.wrap(wizardFeature),
                io.reactivex.functions.BiFunction { stepState: MergeResumesWizardStepFeature.State, wizardState: MergeResumesWizardFeature.State ->
                    stepState to wizardState
                }
            )
                .observeOn(schedulers.mainScheduler())
                .subscribe { (stepState, wizardState) ->
                    itemsContainer.removeAllViews()
                    // Drops every old item view and builds one new view per item in the current
                    // order. A change in either feature therefore redraws all checks from the new
                    // states, not from the old views.
                    stepState.items.forEach { item -> itemsContainer.addView(createItemView(item, stepState, wizardState)) }
                }
        )
    }

    /**
     * Clearing the subscription here stops redraws while the fragment is stopped; onStart
     * subscribes anew.
     */
    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    /** A resume to pick: its title, then its values for the step. */
    protected open fun createItemView(
        item: MergeResumesWizardStepFeature.Item,
        stepState: MergeResumesWizardStepFeature.State,
        wizardState: MergeResumesWizardFeature.State,
    ): View = RadioButton(requireContext()).apply {
        // The title is the first line and each step value gets its own line; for example, title
        // "Designer" with values ["Moscow"] shows "Designer\nMoscow".
        text = (listOf(item.title) + item.values).joinToString("\n")
        // Only the item whose id equals selectedResumeId is checked. While nothing is selected the
        // id is null, which matches no item, so every item is unchecked.
        isChecked = item.resumeId == stepState.selectedResumeId
        // A click only sends Select. The next state emission redraws every item, and that redraw
        // sets which button looks checked.
        setOnClickListener { stepFeature.accept(MergeResumesWizardStepFeature.Wish.Select(item.resumeId)) }
    }
}
