/*
 * Shows the viewers of a resume as a Compose list inside a fragment. On showing, the views are
 * fetched through a ResumeViewsNetworkApi built from the facade scope and mapped to rows. The
 * result is held as a Loading, Success or Failure resource. A tap on a row hands the employer's id
 * and name to ResumeViewsDeps.openEmployer.
 */
package ru.hh.applicant.feature.resume_views.ui.resume_viewed_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import resource.Resource
import ru.hh.android.R
import ru.hh.applicant.feature.resume_views.api.ResumeViewsDeps
import ru.hh.applicant.feature.resume_views.api.ResumeViewsFacade
import ru.hh.applicant.feature.resume_views.data.ResumeViewsNetworkApi
import ru.hh.applicant.feature.resume_views.ui.resume_viewed_list.model.ResumeViewedListParams
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec
import ru.hh.shared.core.utils.android.parseIsoTimestampOrNull

/**
 * The employers who viewed the resume of the params, the latest view first, each with the day of
 * its view; a tap on one opens the employer's page.
 */
class ResumeViewedListFragment : Fragment() {

    /**
     * Read on first use from the arguments that newInstance set; requireArguments throws if they
     * are missing.
     */
    private val params: ResumeViewedListParams by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable(ARG_PARAMS) as ResumeViewedListParams
    }

    /**
     * A getter, so every use creates a new facade and reads its scope again.
     */
    private val scope get() = ResumeViewsFacade().scope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                // Starts as Loading, so the loader shows until the request ends.
                var state by remember { mutableStateOf<Resource<List<ResumeView>>>(Resource.Loading()) }
                DisposableEffect(params) {
                    val schedulers = scope.getInstance(SchedulersProvider::class.java)
                    val load = loadViews()
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.mainScheduler())
                        .subscribe({ state = Resource.Success(it) }, { state = Resource.Failure(it) })
                    // Leaving the composition cancels the request, so a late reply never writes to
                    // this state.
                    onDispose { load.dispose() }
                }
                Column(Modifier.padding(16.dp).testTag(LIST_TAG)) {
                    Text(stringResource(R.string.resume_views_title))
                    // Copied to a local so the checks below can smart-cast the delegated state.
                    val current = state
                    // Empty success is checked before plain success, so zero views show the empty
                    // text instead of a blank list.
                    when {
                        current is Resource.Success && current.value.isEmpty() ->
                            Text(stringResource(R.string.resume_views_empty), Modifier.padding(top = 16.dp))
                        current is Resource.Success -> current.value.forEach { view -> ViewRow(view) }
                        current is Resource.Failure ->
                            Text(stringResource(R.string.resume_views_error), Modifier.padding(top = 16.dp).testTag(ERROR_TAG))
                        else -> AlrorixLoader(LoaderSpec.Size24)
                    }
                }
            }
        }

    @androidx.compose.runtime.Composable
    private fun ViewRow(view: ResumeView) {
        Column(
            Modifier
                .fillMaxWidth()
                .clickable { scope.getInstance(ResumeViewsDeps::class.java).openEmployer(view.employerId, view.employerName) }
                .padding(vertical = 12.dp)
                .testTag(view.employerId),
        ) {
            Text(view.employerName)
            // A null date shows only the name; the formatter is made with the device's default
            // locale.
            view.viewedAt?.let { Text(SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(it)) }
        }
    }

    /**
     * A new api is built from the scope on each load, and a null item list gives an empty list.
     * Views without an employer or an employer id are dropped, and a missing name becomes an empty
     * string. The time goes through parseIsoTimestampOrNull, and a null result leaves the date off
     * the row. For two items where only the second has an employer with an id, one row results.
     */
    private fun loadViews(): Single<List<ResumeView>> =
        scope.getInstance(NetworkApiBuilder::class.java)
            .createApi(ResumeViewsNetworkApi::class)
            .getViews(params.resumeId)
            .map { network ->
                network.items.orEmpty().mapNotNull { item ->
                    val employer = item.employer ?: return@mapNotNull null
                    ResumeView(employer.id ?: return@mapNotNull null, employer.name.orEmpty(), item.createdAt.parseIsoTimestampOrNull())
                }
            }

    private data class ResumeView(val employerId: String, val employerName: String, val viewedAt: Date?)

    companion object {
        const val LIST_TAG = "resume_viewed_list"
        const val ERROR_TAG = "resume_viewed_list__error"
        private const val ARG_PARAMS = "arg_params"
        /**
         * Day, month and four-digit year, separated by dots.
         */
        private const val DATE_FORMAT = "dd.MM.yyyy"

        fun newInstance(params: ResumeViewedListParams): ResumeViewedListFragment =
            ResumeViewedListFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}
