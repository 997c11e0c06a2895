/*
 * Shows the user's autosearches as plain text rows in a scrolling column: it follows the kept
 * autosearch result and, each time its view is made, asks for a reload whose result reaches the
 * rows through that same stream. A kept result shows at once on subscription; an empty one shows
 * the empty text, and a failed reload replaces the rows with the error text.
 */
package ru.hh.applicant.feature.autosearch_result.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.scheduler.MainThreadSchedulers
import autosearch.AutosearchResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.hh.android.R
import ru.hh.applicant.feature.autosearch_result.facade.AutosearchResultFacade

/**
 * The user's autosearches, each with the count of its new vacancies; loaded again from the server when shown.
 */
class AutosearchListFragment : Fragment() {

    private val disposables = CompositeDisposable()

    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val api = AutosearchResultFacade().api
        // Pushes from a reload arrive on the io thread, so they are moved to the main thread
        // before views are touched.
        disposables.add(
            api.observeAutosearchResult()
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(::render)
        )
        // Success does nothing here: the reloaded list is pushed to the observer above.
        disposables.add(
            api.updateAutosearchResults()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe({}, { showText(getString(R.string.autosearch_list_error)) })
        )
    }

    override fun onDestroyView() {
        // clear, not dispose, so the same container takes the subscriptions of a view made again.
        disposables.clear()
        super.onDestroyView()
    }

    private fun render(result: AutosearchResult) {
        if (result.searches().isEmpty()) {
            showText(getString(R.string.autosearch_list_empty))
            return
        }
        list.removeAllViews()
        result.searches().forEach { search ->
            list.addView(row(getString(R.string.autosearch_list_item, search.info.name, search.info.itemNewCount)))
        }
    }

    private fun showText(text: String) {
        list.removeAllViews()
        list.addView(row(text))
    }

    private fun row(text: String) = TextView(requireContext()).apply {
        this.text = text
        // 16 dp in pixels; at a density of 2.0 that is 32 px on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
}
