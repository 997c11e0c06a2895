package ru.hh.applicant.feature.career_courses.alrorix.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import resources.Plurals
import ru.hh.applicant.feature.career_courses.alrorix.presentation.model.CareerCoursesListUiState
import ru.hh.shared.core.ui.alrorix.component.form_label.FormLabelSpec
import ru.hh.shared.core.ui.alrorix.component.form_label.AlrorixFormLabel
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.link.AlrorixLink
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

@Composable
fun CareerCoursesSortTypeHeader(
    state: CareerCoursesListUiState.CareerCoursesListContent,
    changeSortTypeClick: () -> Unit
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        AlrorixFormLabel(
            spec = FormLabelSpec(
                text = TextRes.plural(Plurals.careerCourses, state.coursesCount, state.coursesCount)
            ),
            modifier = Modifier.weight(weight = 1f)
        )
        AlrorixLink(
            spec = LinkSpec(
                text = state.currentSort.text(),
                icon = AlrorixTheme.icons.sort,
                style = LinkSpec.Style.Accent,
            ),
            onClick = changeSortTypeClick,
        )
    }
}
