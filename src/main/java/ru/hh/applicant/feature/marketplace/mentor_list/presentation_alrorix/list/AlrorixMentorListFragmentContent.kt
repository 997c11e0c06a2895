/*
 * Lets callers render the mentor list by calling the object like a function, passing the view
 * model on to AlrorixMentorListScreen unchanged.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.list

import androidx.compose.runtime.Composable
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.MentorListViewModel

object AlrorixMentorListFragmentContent {
    @Composable
    operator fun invoke(viewModel: MentorListViewModel) {
        AlrorixMentorListScreen(viewModel)
    }
}
