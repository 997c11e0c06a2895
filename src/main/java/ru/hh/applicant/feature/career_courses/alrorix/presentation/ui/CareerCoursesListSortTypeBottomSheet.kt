/*
 * Shows the career-course sort choices in a bottom sheet. The public wrapper hosts the sheet, and
 * the private content lists every sort except DEFAULT as tertiary buttons. A click hides the sheet
 * through the shared BottomSheetState, then passes the button's TextRes label, not the sort value,
 * to onSortSelected.
 */
package ru.hh.applicant.feature.career_courses.alrorix.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import ru.hh.applicant.feature.career_courses.alrorix.domain.model.CareerCourseSort
import ru.hh.applicant.feature.career_courses.alrorix.presentation.sortColor
import ru.hh.applicant.feature.career_courses.alrorix.presentation.toTextRes
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListButtonSpec
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListSpec
import ru.hh.shared.core.ui.alrorix.component.action_list.AlrorixActionList
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.deprecated.AlrorixBottomSheetV1
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Composable
fun CareerCoursesListSortTypeBottomSheet(sheetState: BottomSheetState, onSortSelected: (TextRes) -> Unit) {
    // The same sheetState is handed to the content so that a selection can close the sheet it is
    // shown in.
    AlrorixBottomSheetV1(sheetState = sheetState) {
        CareerCoursesListSortTypeBottomSheetContent(sheetState, onSortSelected)
    }
}

/**
 * with(state) puts the BottomSheetState in scope, so the bare hide() below is called on this
 * sheet.
 */
@Composable
private fun CareerCoursesListSortTypeBottomSheetContent(state: BottomSheetState, onSortSelected: (TextRes) -> Unit) = with(state) {
    val scope = rememberCoroutineScope()
    // DEFAULT is left out, so it cannot be picked here, and the buttons follow the declaration
    // order of the entries.
    val sortTypes = CareerCourseSort.entries.filter { it != CareerCourseSort.DEFAULT }
    val spec = ActionListSpec(
        sortTypes.map { sortType ->
            ActionListButtonSpec(
                label = sortType.toTextRes(),
                mode = ButtonSpec.Mode.Tertiary
            )
        }
    )

    // The click lambda is remembered without keys, so one instance keeps the scope and
    // onSortSelected captured on first composition.
    AlrorixActionList(spec = spec, onActionClick = remember<(ActionListButtonSpec) -> Unit> {
        { action ->
            // Hide the sheet before reporting the chosen sort
            scope.launch {
                hide()
                // Runs only after hide() returns. The caller gets just the label, so it can tell
                // the sorts apart only by their labels.
                onSortSelected(action.label)
            }
        }
    })
}
