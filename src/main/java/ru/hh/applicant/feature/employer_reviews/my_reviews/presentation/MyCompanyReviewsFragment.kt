/*
 * Shows the user's company reviews in a Compose list: a title, then the reviews, an empty message
 * or an error message. onViewCreated asks the repository for the reviews on an IO thread and
 * writes the outcome into the reviews state on the main thread, which recomposes the list.
 * onDestroyView disposes that load. The reviews state lives on the fragment, not the view, so it
 * outlasts a recreated view.
 */
package ru.hh.applicant.feature.employer_reviews.my_reviews.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import resource.Resource
import ru.hh.android.R
import ru.hh.applicant.feature.employer_reviews.my_reviews.MyCompanyReviewsFacade
import ru.hh.applicant.feature.employer_reviews.my_reviews.data.MyCompanyReviewsRepository
import ru.hh.applicant.feature.employer_reviews.my_reviews.domain.model.MyCompanyReview
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import textres.TextResFactory

/**
 * The reviews of companies the user left under the screen's title, newest first: each with the
 * company and the position held there. Without reviews, or when they can't be loaded, a line says
 * so.
 */
class MyCompanyReviewsFragment : Fragment() {

    /**
     * Compose state: each write recomposes the list. It starts as Loading, under which only the
     * title is shown.
     */
    private var reviews: Resource<List<MyCompanyReview>> by mutableStateOf(Resource.Loading())
    /**
     * The running load, held so onDestroyView can stop it.
     */
    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AlrorixTheme {
                    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).testTag(LIST_TEST_TAG)) {
                        item {
                            AlrorixText(spec = MTextSpec(TextRes.fromRes(R.string.my_company_reviews_title), AlrorixTextTypography.SubtitleSemibold1))
                        }
                        // Success with an empty list shows the empty message rather than a bare
                        // title. Failure shows the same error text whatever the error was.
                        when (val state = reviews) {
                            is Resource.Success -> if (state.value.isEmpty()) {
                                item { Message(R.string.my_company_reviews_empty) }
                            } else {
                                // Reviews are keyed by id, so ids must be unique: LazyColumn
                                // rejects duplicate keys.
                                items(state.value, key = { it.id }) { review -> Review(review) }
                            }
                            is Resource.Failure -> item { Message(R.string.my_company_reviews_error) }
                            else -> Unit
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new load starts on each view creation, and until it ends the state from the previous
        // view stays shown. If the repository already holds a list, the answer comes without a
        // request.
        loading = MyCompanyReviewsFacade().scope.getInstance(MyCompanyReviewsRepository::class.java)
            .getReviews()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reviews = Resource.Success(it) }, { reviews = Resource.Failure(it) })
    }

    override fun onDestroyView() {
        // Disposing stops a late result from writing state after the view is gone.
        loading?.dispose()
        loading = null
        super.onDestroyView()
    }

    @Composable
    private fun Review(review: MyCompanyReview) {
        Column(modifier = Modifier.padding(vertical = 8.dp).testTag(reviewTestTag(review.id))) {
            // Employer name and position may be empty strings when the server omitted them; they
            // are shown as they are.
            AlrorixText(spec = MTextSpec(TextResFactory.fromString(review.employerName), AlrorixTextTypography.SubtitleSemibold2))
            AlrorixText(
                spec = MTextSpec(TextResFactory.fromString(review.position), AlrorixTextTypography.ParagraphRegular3, MTextSpec.Style.Secondary),
            )
        }
    }

    @Composable
    private fun Message(textId: Int) {
        AlrorixText(
            spec = MTextSpec(TextRes.fromRes(textId), AlrorixTextTypography.ParagraphRegular3, MTextSpec.Style.Secondary),
            modifier = Modifier.padding(vertical = 8.dp),
        )
    }

    companion object {
        const val LIST_TEST_TAG = "my_company_reviews_list"

        /**
         * For id "42" this gives "my_company_review_42", the tag set on that review's column.
         */
        fun reviewTestTag(id: String) = "my_company_review_$id"
    }
}
