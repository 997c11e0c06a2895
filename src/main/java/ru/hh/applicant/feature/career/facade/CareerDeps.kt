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

/**
 * Supplied from outside the feature as the facade's deps class. Both factories resolve it from the
 * same scope.
 */
interface CareerDeps {
  fun hasResume(): Boolean

  fun openScreen(screen: Screen2)

  fun replaceScreen(screen: Screen2)

  fun openTopic(title: String, topic: String)

  fun observeCareerBanner(topic: String): Observable<Resource<CellModel>>

  fun logAnalytics(analytics: Map<String, String>)

  fun openLinkWithAnalytics(url: String, analytics: Map<String, String>)

  fun openLink(url: String)

  fun isCareerTrackEnabled(): Boolean

  fun observeCoursesEnabled(): Observable<Boolean>
  
  fun getCareerCoursesCount(): CareerCoursesCount?

  fun observeCoursesPreview(): Observable<Resource<CareerCoursesPreview>>
  
  fun observeResumes(): Observable<Resource<List<MiniResume>>>
  
  fun reloadCourses()

  fun createScreen(): Screen

  fun getUnviewedCount(topic: String): Single<Int>

  fun isCareerAvailable(): Boolean

  fun openUrl(url: String)
}
