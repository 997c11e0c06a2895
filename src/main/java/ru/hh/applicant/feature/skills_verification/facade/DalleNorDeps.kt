/*
 * Lists what the feature needs from the host app: feature and availability flags, auth state,
 * navigation targets, skill counts and skill updates. Within the facade, DalleNorApi calls
 * isSkillsEnabled to gate reloads, openMethodsList for both of its entry points, and openScreen
 * for the validity sheet.
 */
package ru.hh.applicant.feature.skills_verification.facade

import app.career.CareerProfessionLinks
import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorMethodsListParams
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorPreviewParams

interface DalleNorDeps {
  /**
   * When this returns false, DalleNorApi.resetIfAllowed sends no reload wish.
   */
  fun isSkillsEnabled(): Boolean

  fun isVerificationAvailable(): Boolean

  fun observeAuthState(): Observable<Boolean>

  fun openQuiz(quizUrl: String)

  fun closeScreen()

  fun finishFlow()

  fun openUrl(url: String)

  fun openPreview(params: DalleNorPreviewParams)

  /**
   * Both DalleNorApi.open and the card click pass resumeId = null here.
   */
  fun openMethodsList(params: DalleNorMethodsListParams)

  fun hasPendingVerification(): Boolean

  fun observeSkillsCount(): Observable<Int>

  fun updateSkills(resumeId: String?, skillIds: List<String>?): Single<CareerProfessionLinks>

  fun requestReload()

  fun openPreviewScreen(params: DalleNorPreviewParams)

  fun openCourse(courseUrl: String)

  /**
   * DalleNorApi passes fullscreen = false for the validity bottom sheet.
   */
  fun openScreen(screen: Screen, fullscreen: Boolean)
}
