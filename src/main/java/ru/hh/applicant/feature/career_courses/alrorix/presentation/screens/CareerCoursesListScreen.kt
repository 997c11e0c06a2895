/*
 * Loads one page of career courses into Compose state and shows a title above one of four things:
 * an error, an empty note, nothing while loading, or the sort header with the course list. A
 * disposable effect keyed on the sort runs the request, so each picked sort drops the old request
 * and loads again from the first item. The sort sheet writes the sort, and the list's taps either
 * push an alert or call the host.
 */
package ru.hh.applicant.feature.career_courses.alrorix.presentation.screens

import com.github.terrakok.modo.stack.LocalStackNavigation
import com.github.terrakok.modo.stack.forward
import ru.hh.applicant.feature.career_courses.alrorix.presentation.CareerCoursesOpenAlertParams
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import courses.ui.CareerCourseItem
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.applicant.core.model.career_courses.CareerCoursePurpose
import ru.hh.applicant.feature.career_courses.alrorix.domain.model.CareerCourseSort
import ru.hh.applicant.feature.career_courses.alrorix.presentation.model.CareerCoursesListUiConverter
import ru.hh.applicant.feature.career_courses.alrorix.presentation.model.CareerCoursesListUiState
import ru.hh.applicant.feature.career_courses.alrorix.presentation.toCareerCourseSort
import ru.hh.applicant.feature.career_courses.alrorix.presentation.ui.CareerCoursesListSortTypeBottomSheet
import ru.hh.applicant.feature.career_courses.alrorix.presentation.ui.CareerCoursesSortTypeHeader
import ru.hh.applicant.feature.career_courses.analytics.CareerCoursesScreenAnalytics
import ru.hh.applicant.feature.career_courses.data.CareerCoursesRepository
import ru.hh.applicant.feature.career_courses.domain.courses.model.CareerCourse
import ru.hh.applicant.feature.career_courses.facade.CareerCoursesFacade
import ru.hh.applicant.feature.career_courses.facade.CareerCoursesHost
import ru.hh.applicant.feature.career_courses.presentation.courses_list.model.CareerCourseTab
import ru.hh.shared.core.mvi_pagination.PageData
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.rememberBottomSheetState

/**
 * The list of career courses: the first page of all courses, loaded when the screen shows and again
 * in the order picked in the sort sheet, which the header's sort link opens; a tap on a course
 * opens its page through the host, or, for a course with a promo code, its open alert, which opens the page.
 * The screen's analytics are told what the load showed, the sort sheet's opening and the sort picked.
 */
@Parcelize
class CareerCoursesListScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val scope = CareerCoursesFacade().scope
        // Remembered, so the instances fetched in the first composition serve every later
        // recomposition of this screen.
        val converter = remember { scope.getInstance(CareerCoursesListUiConverter::class.java) }
        val analytics = remember { scope.getInstance(CareerCoursesScreenAnalytics::class.java) }
        val stackNavigation = LocalStackNavigation.current
        // null until the user picks a sort: the server's own order, captioned as RELEVANT.
        var sort by remember { mutableStateOf<CareerCourseSort?>(null) }
        // null while loading; a failed load is told apart by loadError.
        var page by remember { mutableStateOf<PageData<CareerCourse, Unit>?>(null) }
        var loadError by remember { mutableStateOf(false) }
        val sheetState = rememberBottomSheetState()
        // Keyed on sort, so picking a sort disposes the running request and starts one for offset
        // 0 with PAGE_SIZE items. Without the disposal, a slow reply for the old order could
        // overwrite the new page.
        DisposableEffect(screenKey, sort) {
            // Replies are moved to the main thread before they write the Compose state.
            val disposable = scope.getInstance(CareerCoursesRepository::class.java)
                .getCourses(CareerCoursePurpose.ALL, 0, PAGE_SIZE, sort)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The previous page stays on screen until this one arrives, since a sort
                    // change does not clear page.
                    page = it
                    // Reported on every successful load, including each reload after a sort,
                    // always under the ALL tab.
                    if (it.items.isEmpty()) analytics.trackContentEmpty(CareerCourseTab.ALL) else analytics.trackContentWithCourses(CareerCourseTab.ALL)
                }, { loadError = true })
            // Runs when the keys change or the screen leaves composition, so no reply writes state
            // afterwards.
            onDispose { disposable.dispose() }
        }
        Box(modifier) {
            Column {
                Text(
                    text = stringResource(R.string.career_courses_list_title),
                    modifier = Modifier.padding(16.dp).testTag("career_courses_title"),
                )
                // Copied to a local because page is a delegated property, which Kotlin cannot
                // smart-cast to non-null.
                val loaded = page
                // Branch order matters: loadError wins over any page, a null page shows nothing,
                // then the empty note, then content. The content branch wraps the items, the page
                // counters and the current sort in a LoadableValue and casts the converted state
                // to Content, which throws if the converter returns another state.
                when {
                    loadError -> Text(stringResource(R.string.career_courses_list_error), Modifier.padding(16.dp))
                    loaded == null -> Unit
                    loaded.items.isEmpty() -> Text(stringResource(R.string.career_courses_list_empty), Modifier.padding(16.dp))
                    else -> CoursesContent(
                        converter.toUiState(
                            PaginationState.LoadableValue(sort, loaded.items, loaded.page, loaded.pages, loaded.found)
                        ) as CareerCoursesListUiState.Content,
                        onSortClick = {
                            analytics.trackSortOpen()
                            sheetState.show()
                        },
                        onCourseClick = { course ->
                            if (course.promoCode != null) {
                                // The course link becomes the alert's url; isOneTimePromo is false
                                // because this branch is the promo-code case.
                                stackNavigation.forward(CareerCoursesOpenAlert(params = CareerCoursesOpenAlertParams(course.link, isOneTimePromo = false)))
                            } else {
                                // Courses without a promo code skip the alert and go straight to
                                // the host.
                                scope.getInstance(CareerCoursesHost::class.java).openUrl(course.link)
                            }
                        },
                    )
                }
            }
            // The pick is reported by name and stored in sort, which restarts the effect above. An
            // equal value leaves the effect's keys unchanged, so nothing reloads, though the
            // choice is still reported.
            CareerCoursesListSortTypeBottomSheet(sheetState) { picked ->
                sort = picked.toCareerCourseSort().also { analytics.trackSortChoose(it.name) }
            }
        }
    }

    @Composable
    private fun CoursesContent(
        state: CareerCoursesListUiState.Content,
        onSortClick: () -> Unit,
        onCourseClick: (CareerCourseItem) -> Unit,
    ) {
        Box(Modifier.padding(horizontal = 16.dp).testTag("career_courses_sort")) {
            CareerCoursesSortTypeHeader(state, onSortClick)
        }
        LazyColumn {
            // Keyed by course id to keep rows stable across reloads. Ids must be unique within the
            // page, as LazyColumn rejects duplicate keys.
            items(state.courses, key = { it.id }) { course ->
                Text(
                    text = course.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onCourseClick(course) }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .testTag("career_course_${course.id}"),
                )
            }
        }
    }

    private companion object {
        /**
         * Only this many courses load, from offset 0. With 45 found, the repository reports 3
         * pages, of which this screen shows the first.
         */
        const val PAGE_SIZE = 20
    }
}
