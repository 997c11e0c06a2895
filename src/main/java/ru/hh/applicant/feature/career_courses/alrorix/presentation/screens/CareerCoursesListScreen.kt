package ru.hh.applicant.feature.career_courses.alrorix.presentation.screens

import androidx.compose.foundation.clickable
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
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.applicant.core.model.career_courses.CareerCoursePurpose
import ru.hh.applicant.feature.career_courses.data.CareerCoursesRepository
import ru.hh.applicant.feature.career_courses.domain.courses.model.CareerCourse
import ru.hh.applicant.feature.career_courses.facade.CareerCoursesFacade
import ru.hh.applicant.feature.career_courses.facade.CareerCoursesHost

/**
 * The list of career courses: the first page of all courses, loaded when the screen shows; a tap
 * on a course opens its page through the host.
 */
@Parcelize
class CareerCoursesListScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val scope = CareerCoursesFacade().scope
        // null while loading; an empty list when loading failed is told apart by loadError.
        var courses by remember { mutableStateOf<List<CareerCourse>?>(null) }
        var loadError by remember { mutableStateOf(false) }
        DisposableEffect(screenKey) {
            val disposable = scope.getInstance(CareerCoursesRepository::class.java)
                .getCourses(CareerCoursePurpose.ALL, 0, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ courses = it.items }, { loadError = true })
            onDispose { disposable.dispose() }
        }
        Column(modifier) {
            Text(
                text = stringResource(R.string.career_courses_list_title),
                modifier = Modifier.padding(16.dp).testTag("career_courses_title"),
            )
            val loaded = courses
            when {
                loadError -> Text(stringResource(R.string.career_courses_list_error), Modifier.padding(16.dp))
                loaded == null -> Unit
                loaded.isEmpty() -> Text(stringResource(R.string.career_courses_list_empty), Modifier.padding(16.dp))
                else -> LazyColumn {
                    items(loaded, key = { it.id }) { course ->
                        Text(
                            text = course.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { scope.getInstance(CareerCoursesHost::class.java).openUrl(course.link) }
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                                .testTag("career_course_${course.id}"),
                        )
                    }
                }
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
