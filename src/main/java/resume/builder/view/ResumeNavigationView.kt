package resume.builder.view

import androidx.fragment.app.Fragment
import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import java.util.Date
import suggest.CompanySuggestResult
import suggest.ConfirmationResult
import suggest.SuggestResult
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.core.model.resume.ResumeMetro
import ru.hh.applicant.core.model.resume.ResumeProfessionalRoleItem
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.core.model.suggest_params.PositionSuggestionParams
import ru.hh.applicant.core.model.suggest_result.PositionResult
import ru.hh.applicant.feature.resume.profile_builder.edit_section.contacts.phone.model.PhoneVerification
import ru.hh.applicant.feature.suggestions.position.facade.PositionSuggestResult
import ru.hh.shared.core.dictionaries.domain.model.metro.MetroCityStation
import ru.hh.shared.core.model.date_picker.DatePickerFormat
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.core.model.full_text_editor.FullTextEditorParams
import ru.hh.shared.core.model.suggest.professional_role.ProfessionalRolesParams
import ru.hh.shared.core.ui.framework.navigation.Screen2
import salary.dialog.DialogResult

/**
 * Methods named get or create return screens or fragments for the caller to show; show methods
 * navigate directly.
 */
interface ResumeNavigationView {
  /**
   * The three dates are optional and default to null when omitted.
   */
  fun getChooseDateDialogScreen(
    requestCode: Int,
    title: String,
    dateFormat: DatePickerFormat,
    startDate: Date? = null,
    currentDate: Date? = null,
    endDate: Date? = null
  ): Screen2

  fun showMessage(message: String)

  fun showOrganizationEditor(
    requestCode: Int,
    title: String,
    organization: String,
    maxLength: Int
  )

  fun showUniversitySuggest(
    requestCode: Int,
    universityName: String,
    enableRemoteSuggest: Boolean,
    maxLength: Int
  )

  fun showMiroVik(
    requestCode: Int,
    universityId: String,
    facultyName: String,
    maxLength: Int
  )

  fun showSpecialitySuggest(requestCode: Int, currentSpeciality: String, maxLength: Int)

  fun showPortfolioItemEditor(resumeId: String, currentArtifactId: String, canRemovePhoto: Boolean)

  fun createMetroFragment(cityId: String, resumeMetro: ResumeMetro?): Fragment

  /**
   * Returns the screen instead of showing it, so the caller picks how to navigate.
   */
  fun getProfessionalRolesScreen(params: ProfessionalRolesParams): Screen2

  /**
   * Returns to resume screen.
   * @param fromKeySkills if true return to key skills
   */
  fun returnToResume(fromKeySkills: Boolean)

  /**
   * Saves dialog result.
   *
   * @param requestCode request code
   * @param result result
   */
  fun setRequestResult(requestCode: Int, result: Any?)

  /**
   * Observes request codes and corresponding results, saved by [setRequestResult].
   *
   * @return request code, result pairs observable
   */
  fun observeRequestResults(): Observable<Pair<Int, Any>>

  /**
   * Only emits results for the given request code; the string itself may be null.
   */
  fun observeStringResult(requestCode: Int): Observable<String?>

  fun observeMetroStation(): Observable<MetroCityStation>
  /**
   * Each emission is the whole chosen list, not single roles.
   */
  fun observeProfessionalRoles(): Observable<List<ResumeProfessionalRoleItem>>

  /**
   * Shows salary editor.
   *
   * @param params parameters
   */
  fun showSalaryEditor(params: EditSalaryParams)

  /**
   * Confirmations arrive separately from per-request results and DialogResult navigation results.
   */
  fun observeConfirmations(): Observable<ConfirmationResult>

  /**
   * Shows the given screen.
   */
  fun showScreen(screen: Screen, fullScreen: Boolean)

  fun observeNavigationResults(): Observable<DialogResult>

  /**
   * Finish editing resume.
   */
  fun finishEditing()

  fun navigateBack()

  /**
   * Observes chosen photos.
   *
   * @return observable containing [PhotoInfo]
   */
  fun observePhotos(): Observable<PhotoInfo>

  /**
   * Observes [PositionResult] for specific request code.
   *
   * @param requestCode request code
   * @return position result
   */
  fun observePositionResult(requestCode: Int): Observable<PositionResult?>

  /**
   * Shows result screen when publishing resume.
   */
  fun showPublicationResult(event: ResumePublicationEvent, isFromOnboarding: Boolean)

  /**
   * Returns full text editor screen.
   */
  fun getFullTextEditorScreen(params: FullTextEditorParams): Screen2

  /**
   * Verification updates are scoped to the given resume id.
   */
  fun observePhoneVerification(resumeId: String): Observable<PhoneVerification>

  /**
   * Returns observable with position suggest results
   */
  fun observePositionSuggestion(title: String, position: String, maxLength: Int): Observable<PositionSuggestResult>

  /**
   * Like createMetroFragment, this returns a fragment the caller must place.
   */
  fun createPositionSuggestFragment(params: PositionSuggestionParams): Fragment

  fun showPhoneVerification(params: PhoneVerifParams)

  /**
   * Emits SuggestResult; company suggestions come from getSuggestResult instead, one letter apart.
   */
  fun getSuggestResults(): Observable<SuggestResult>

  /**
   * Returns company suggest results.
   */
  fun getSuggestResult(): Observable<CompanySuggestResult>
}
