/*
 * Declares the calls the skills gap feature makes into the app. Reads come back as plain lists or
 * as Rx Singles, and a resume update returns a Completable. The salary and subroles dialogs are
 * opened by one call and answer on a separate Observable.
 */
package telsario

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.Serializable
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.subroles_prediction.SubrolePrediction
import ru.hh.shared.core.model.currency.Currency
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.core.model.resume.Salary
import salary.dialog.DialogResult
import subrolessuggest.SubrolesSuggestResult
import tracking.AnalyticsEvent

/**
 * What the skills-gap feature asks of the app: routing, the user's resumes and the salary and
 * subroles dialogs.
 */
interface TelsaRioDeps {

    fun formatSalary(salary: Salary): String

    fun getCurrencies(selectedCurrencyCode: String): List<Currency>

    fun navigateBack()

    fun getResumes(): List<ResumeListItem>

    /**
     * Unlike getResumes, which returns at once, the full resume arrives as a Single.
     */
    fun getFullResumeInfo(resumeId: String): Single<FullResumeInfo>

    fun observeEditSalaryResult(): Observable<DialogResult>

    fun openEditSalaryDialog(params: EditSalaryParams)

    fun openResumeProfile(resumeId: String)

    fun predictSubroles(resumeId: String): Single<SubrolePrediction>

    fun openSearchResults(search: Search)

    /**
     * Takes the resume before and after the change; the Completable reports only completion or
     * failure.
     */
    fun updateResume(oldFullResumeInfo: FullResumeInfo, fullResumeInfo: FullResumeInfo): Completable

    fun openSubrolesSuggest(payload: Serializable)

    fun observeSubrolesSuggestResult(): Observable<SubrolesSuggestResult>

    fun sendEvent(event: AnalyticsEvent)

    fun openUrl(url: String)
}
