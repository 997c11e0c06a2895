/*
 * Bottom sheet fragment whose views are built in code: a vertical layout with a title and a
 * RecyclerView fed by a DelegationAdapter. onViewCreated subscribes to the evaluation cells from
 * the app's actions and submits each emitted map's values to the adapter on the main thread. It
 * then asks the evaluation store to load. onDestroyView disposes the subscription, so no lists
 * arrive once the view is gone.
 */
package ru.hh.applicant.feature.employer_reviews.evaluation_list_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import evaluation_list_dialog.EvaluationListDialogActions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.hh.android.R
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import ru.hh.shared.core.ui.framework.fragment.BaseBottomSheetDialogFragment

/**
 * The employers the applicant may rate, one evaluation card each, under the dialog's title; the
 * cards follow the evaluation store, which loads the list when it holds none yet.
 */
class EvaluationListDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * A getter, so each access builds a new facade and reads its scope.
     */
    private val scope get() = EvaluationListDialogFacade().scope

    /**
     * Created with the fragment and kept across view recreation; each new RecyclerView is given
     * this same adapter.
     */
    private val adapter = DelegationAdapter<BaseCell>()
    /**
     * Set in onViewCreated and reset to null in onDestroyView.
     */
    private var cells: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                setText(R.string.employer_reviews_evaluation_list_dialog_title)
                textSize = TITLE_TEXT_SIZE_SP
                // Converts dp to px: 16 dp at density 2.625 gives 42 px, and at density 1.5 gives
                // 24 px.
                val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                // The label is needed because inside apply the receiver RecyclerView has its own
                // adapter property; without it the RecyclerView's own, still empty adapter would
                // be assigned to itself.
                adapter = this@EvaluationListDialogFragment.adapter
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Job descriptions are clipped to 2 lines and mapped employers are kept. The map is keyed
        // by employer, and only its values, in the map's iteration order, become the list.
        cells = scope.getInstance(EvaluationListDialogActions::class.java).delegate
            .observeEvaluationCells(jobDescriptionMaxLines = JOB_DESCRIPTION_MAX_LINES, shouldHideMappedEmployers = false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { byEmployer -> adapter.submitList(byEmployer.values.toList()) }
        // Asked for on every view creation, so a recreated view asks again.
        scope.getInstance(EvaluationListStore::class.java).loadEvaluations()
    }

    /**
     * The subscription is disposed before super, so the subscriber stops submitting lists before
     * the view is torn down.
     */
    override fun onDestroyView() {
        cells?.dispose()
        cells = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Passed to observeEvaluationCells as the line limit of each card's job description.
         */
        private const val JOB_DESCRIPTION_MAX_LINES = 2
        private const val TITLE_TEXT_SIZE_SP = 20f
        private const val PADDING_DP = 16

        fun newInstance(): EvaluationListDialogFragment = EvaluationListDialogFragment()
    }
}
