/*
 * Opens a review from its deep link. The screen packs the review id into a fragment's arguments.
 * The fragment opens a Toothpick scope named after that id as a child of the facade's scope, loads
 * the review through DeeplinkEmployerReviewFlowViewModel and draws it with Compose. The load
 * result is held in Compose state, so the UI moves from the bare title to the company and
 * position, or to an error line, once the request ends. onDestroy disposes the request and closes
 * the per-review scope.
 */
package ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import deeplink3.DeeplinkEmployerReviewModule
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import resource.Resource
import ru.hh.android.R
import ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.DeeplinkEmployerReviewParams
import ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.facade.DeeplinkEmployerReviewFacade
import ru.hh.applicant.feature.employer_reviews.my_reviews.domain.model.MyCompanyReview
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.framework.navigation.Screen
import textres.TextResFactory
import toothpick.Toothpick

/** The review [reviewId] the user left, in its own scope under the review deep link's facade. */
internal class DeeplinkEmployerReviewScreen(private val reviewId: String) : Screen {

    /**
     * The id travels in the arguments bundle rather than in a field, because the platform
     * recreates fragments through the no-argument constructor and restores only their arguments.
     */
    override fun createFragment(): Fragment = ReviewFragment().apply {
        arguments = Bundle().apply { putString(ARG_REVIEW_ID, reviewId) }
    }

    /**
     * Including the id makes screens for different reviews print differently.
     */
    override fun toString(): String = "DeeplinkEmployerReviewScreen($reviewId)"

    /** Shows the review's company and the position held there under the screen's title, or that it can't be loaded. */
    class ReviewFragment : Fragment() {

        /**
         * A missing argument gives an empty string rather than a crash, but requireArguments still
         * throws if the fragment has no arguments at all.
         */
        private val reviewId: String get() = requireArguments().getString(ARG_REVIEW_ID).orEmpty()
        /**
         * Derived per review, for example id 123 gives DeeplinkEmployerReviewScope_123, so
         * different reviews get separate scopes.
         */
        private val scopeName: String get() = "DeeplinkEmployerReviewScope_$reviewId"
        /**
         * Backed by Compose mutableStateOf, so assigning it from the subscription recomposes the
         * content; it starts as Loading, which draws only the title.
         */
        private var review: Resource<MyCompanyReview> by mutableStateOf(Resource.Loading())
        /**
         * Kept so onDestroy can cancel a request that is still running.
         */
        private var loading: Disposable? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // This is checked before openScopes, which creates the scope when it is absent, so a
            // scope already open under this name keeps its modules and gets none installed a
            // second time.
            val isOpen = Toothpick.isScopeOpen(scopeName)
            // openScopes opens the facade scope and then the per-review scope as its child, and
            // returns the child.
            val scope = Toothpick.openScopes(DeeplinkEmployerReviewFacade().scope.name, scopeName)
            // The module is built with params holding this fragment's review id.
            if (!isOpen) scope.installModules(DeeplinkEmployerReviewModule(DeeplinkEmployerReviewParams(reviewId)))
            // The request runs on the io scheduler and its result arrives on the main thread,
            // where the Compose state is written; success stores the review and any error stores
            // Failure.
            loading = scope.getInstance(DeeplinkEmployerReviewFlowViewModel::class.java).loadReview()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ review = Resource.Success(it) }, { review = Resource.Failure(it) })
        }

        /**
         * The content reads review, so it redraws when the load completes.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ComposeView(inflater.context).apply {
                setContent {
                    AlrorixTheme {
                        Column(
                            modifier = Modifier.fillMaxSize().padding(16.dp).testTag(TEST_TAG),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // The title is shown in every state, including Loading.
                            AlrorixText(MTextSpec(TextRes.fromRes(R.string.deeplink_employer_review_title), AlrorixTextTypography.SubtitleSemibold1))
                            // Copying review into a local lets the smart cast to Success or
                            // Failure work, because a delegated property can't be smart-cast.
                            when (val state = review) {
                                is Resource.Success -> {
                                    // On success the company name is shown in the heavier subtitle
                                    // style above the position, which uses the secondary paragraph
                                    // style.
                                    AlrorixText(MTextSpec(TextResFactory.fromString(state.value.employerName), AlrorixTextTypography.SubtitleSemibold2))
                                    AlrorixText(
                                        MTextSpec(TextResFactory.fromString(state.value.position), AlrorixTextTypography.ParagraphRegular3, MTextSpec.Style.Secondary),
                                    )
                                }
                                is Resource.Failure -> AlrorixText(
                                    MTextSpec(TextRes.fromRes(R.string.deeplink_employer_review_error), AlrorixTextTypography.ParagraphRegular3, MTextSpec.Style.Secondary),
                                )
                                else -> Unit
                            }
                        }
                    }
                }
            }

        override fun onDestroy() {
            // Disposing first stops the callback from writing state after the fragment is gone.
            loading?.dispose()
            loading = null
            // This closes only the per-review child scope, and the facade scope opened with it
            // stays open.
            Toothpick.closeScope(scopeName)
            super.onDestroy()
        }
    }

    companion object {
        /**
         * Test tag on the root column, by which UI tests find the screen.
         */
        const val TEST_TAG = "deeplink_employer_review"
        /**
         * Bundle key shared by createFragment and reviewId.
         */
        private const val ARG_REVIEW_ID = "review_id"
    }
}
