/*
 * Opens one employer review as a plain Compose screen. createFragment puts the review's title,
 * author position, formatted rating and pros into the fragment's arguments as a string array.
 * ReviewFragment reads that array back, drops the empty strings and shows the rest in order, the
 * first one in title style.
 */
package ru.hh.applicant.feature.employer_reviews.review.facade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import rating.RatingFormatter
import ru.hh.shared.core.model.feedback.employer.EmployerReviewItemModel
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.design_system_theme.compose.HHTheme
import ru.hh.shared.core.ui.framework.navigation.Screen

/** One review of the employer [employerId], the [position]-th of its list: its title, author's position, rating and pros. */
internal class EmployerReviewScreen(
    private val employerId: String,
    private val item: EmployerReviewItemModel,
    private val position: Int,
) : Screen {

    override fun createFragment(): Fragment = ReviewFragment().apply {
        arguments = Bundle().apply {
            // The order here sets the display order. The rating is turned into text first, since
            // the array holds only strings.
            putStringArray(ARG_TEXTS, arrayOf(item.title, item.position, RatingFormatter.format(item.totalRating), item.pros))
        }
    }

    /**
     * Describes the screen by employer id and list position only; the review item is left out.
     */
    override fun toString(): String = "EmployerReviewScreen($employerId, $position)"

    /** Shows the review's texts, the title first; the empty ones are left out. */
    class ReviewFragment : Fragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // A missing array becomes an empty list, and the column is then empty.
            val texts = requireArguments().getStringArray(ARG_TEXTS).orEmpty().filter { it.isNotEmpty() }
            return ComposeView(requireContext()).apply {
                setContent {
                    HHTheme {
                        Column(
                            Modifier.fillMaxSize().background(AlrorixTheme.colors.background.token0).padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Title style goes to whichever text comes first after filtering. With
                            // an empty title, the author position moves to index 0 and is shown as
                            // the heading.
                            texts.forEachIndexed { index, text ->
                                val typography = if (index == 0) AlrorixTextTypography.TitleSemibold5 else AlrorixTextTypography.LabelRegular1
                                AlrorixText(MTextSpec(TextRes.fromString(text), typography))
                            }
                        }
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * The one key used both by the writer in createFragment and by the reader in
         * ReviewFragment.
         */
        const val ARG_TEXTS = "employer_review_texts"
    }
}
