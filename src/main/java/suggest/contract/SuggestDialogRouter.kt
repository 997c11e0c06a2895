/*
 * Router contract for suggestion dialogs. Each observe method takes a request code and returns an
 * Observable of one result type. The show, select and create methods take parameters or names to
 * open a dialog or build a screen, and dismissDialog closes it.
 */
package suggest.contract

import androidx.annotation.IdRes
import io.reactivex.Observable
import ru.hh.applicant.core.model.suggest_params.PositionSuggestionParams
import ru.hh.applicant.core.model.suggest_result.PositionResult
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetScreenV1
import salary.dialog.DialogResult
import app.subposition.SubpositionSelectResultItem
import university.suggest.UniversitySuggestResult
import faculty.FacultyResult
import speciality.SpecialityResult

interface SuggestDialogRouter {

    fun observeFacultyResult(requestCode: Int): Observable<FacultyResult>

    fun showEditSalary(params: EditSalaryParams)

    fun observePositionChange(@IdRes requestCode: Int): Observable<PositionResult>

    fun observeSuggestedPosition(@IdRes requestCode: Int): Observable<PositionResult>

    fun dismissDialog()

    fun observeUniversityResult(requestCode: Int): Observable<UniversitySuggestResult>

    fun observeSinglePositionSelectChange(@IdRes requestCode: Int): Observable<SubpositionSelectResultItem>

    fun showPositionSuggest(params: PositionSuggestionParams)

    /**
     * Returns a bottom sheet screen instead of navigating, so the caller decides how to present
     * it.
     */
    fun createPositionSearchScreen(positionToSearch: String): BottomSheetScreenV1

    fun observeSpecialityResult(requestCode: Int): Observable<SpecialityResult>

    fun observeEditSalaryDialogResult(@IdRes requestCode: Int): Observable<DialogResult>

    fun selectUniversity(requestCode: Int, universityName: String)

    /**
     * The request code comes last here, while selectUniversity and selectFaculty take it first.
     * The speciality name may also be null.
     */
    fun selectSpeciality(specialityName: String?, requestCode: Int)

    fun selectFaculty(requestCode: Int, universityId: String?, facultyName: String)
}
