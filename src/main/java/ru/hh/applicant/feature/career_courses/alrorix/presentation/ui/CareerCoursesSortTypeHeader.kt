/*
 * Draws the header above the course list, with a course-count label at the start and a link naming
 * the current sort at the end. Both values come from the Content state. Tapping the link only
 * calls changeSortTypeClick and leaves any further action to the caller.
 */
package ru.hh.applicant.feature.career_courses.alrorix.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import resources.PluralIds
import ru.hh.applicant.feature.career_courses.alrorix.presentation.model.CareerCoursesListUiState
import ru.hh.shared.core.ui.alrorix.component.form_label.FormLabelSpec
import ru.hh.shared.core.ui.alrorix.component.form_label.AlrorixFormLabel
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.link.AlrorixLink
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

@Composable
internal fun CareerCoursesSortTypeHeader(
    state: CareerCoursesListUiState.Content,
    changeSortTypeClick: () -> Unit
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f makes the label take all the width the link leaves, which pushes the link to
        // the row's end. coursesCount picks the plural form and its string fills the text, so a
        // count of 5 gives the form for 5 with "5" inserted.
        AlrorixFormLabel(
            spec = FormLabelSpec(
                text = TextRes.fromPlural(PluralIds.careerCourses, state.coursesCount, state.coursesCount.toString())
            ),
            modifier = Modifier.weight(weight = 1f)
        )
        AlrorixLink(
            spec = LinkSpec(
                text = state.currentSort.title,
                icon = AlrorixTheme.icons.sort,
                style = LinkSpec.Style.Accent,
            ),
            onClick = changeSortTypeClick,
        )
    }
}
