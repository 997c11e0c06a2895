/*
 * Lists what the career feature needs from the rest of the app, covering navigation, browser
 * opening, feature flags, analytics tracking and data streams for resumes, courses and articles.
 * CareerFacade registers this interface as the feature's dependencies class.
 */
package ru.hh.applicant.feature.career.facade

import resource.Resource
import career.courses.CareerCoursesCount
import career.courses.CareerCoursesPreview
import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import io.reactivex.Single
import cells.CellModel
import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.shared.core.ui.framework.navigation.Screen2

interface CareerDeps {
  /**
   * Returns null when no course is selected, so callers must handle absence.
   */
  fun getSelectedCourse(): CareerCoursesCount?

  val isCoursesEnabled: Boolean

  fun openCourses()

  /**
   * The analytics map is handed over together with the url, in the same form that
   * trackCourseClicked takes.
   */
  fun openCoursesBrowser(url: String, analytics: Map<String, String>)

  fun trackCourseClicked(analytics: Map<String, String>)

  fun isCareerEnabled(): Boolean

  fun openArticlesList(title: String, topic: String)

  fun openCareerUrl(url: String)

  fun openScreen(screen: Screen2)

  fun replaceScreen(screen: Screen2)

  fun createCoursesScreen(): Screen

  /**
   * Streams wrap values in Resource, while the article count arrives as a single Int.
   */
  fun loadArticlesPreview(topic: String): Observable<Resource<CellModel>>

  fun loadArticlesCount(topic: String): Single<Int>

  fun observeResumesListState(): Observable<Resource<List<MiniResume>>>

  fun isDpsBannerVisible(): Boolean

  fun openBrowser(url: String)

  fun observeCoursesPreview(): Observable<Resource<CareerCoursesPreview>>

  /**
   * This is the reactive counterpart to the synchronous isCareerEnabled check.
   */
  fun observeCareerAvailable(): Observable<Boolean>

  fun isExpertsAvailable(): Boolean
}
