package resume.contracts

import com.github.terrakok.modo.Screen
import io.reactivex.Completable
import dialog.DataDialogData
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import wizard.ResumeWizardParams

interface ResumeRouter {
    /**
     * Takes no argument, so the shown message cannot depend on the failure.
     */
    fun showError()

    /**
     * Смотреть статистику отклики и просмотры резюме
     */
    fun openResumeStats(resumeId: String)

    /**
     * Показать резюме, кто видит и не скрыто ли для работадателей
     */
    fun openVisibleResume(params: ResumeVisibleParams)

    /**
     * Редактировать резюме: a blocked resume ([isBlocked]) is corrected, another completed
     */
    fun openResumeEditor(resumeId: String?, isBlocked: Boolean = false)

    /**
     * resumeId is nullable, so implementations must accept a call with no resume chosen.
     */
    fun openApplicantService(resumeId: String?)

    fun openDataDialog(data: DataDialogData)

    /**
     * Поделиться резюме
     */
    fun shareResume(resumeUrl: String)

    /**
     * Запрос аудита резюме
     *
     * @param resumeId идентификатор резюме, которое нужно проверить
     */
    fun requestResumeAudit(resumeId: String): Completable

    /**
     * Показать результат проверки резюме
     */
    fun showAuditDialog(dialogData: ResumeAuditDialogData)

    fun goBack()

    /**
     * Позвонить по телефону
     */
    fun call(phone: String, resumeId: String)

    /**
     * Убрать/показать резюме от работодателей
     *
     * @param resumeId идентификатор резюме
     * @param isBlocked - признак скрытия, true - скрыть резюме, false - отобразить
     */
    fun setHidden(resumeId: String, isBlocked: Boolean)

    /**
     * requestCode is the Int a caller later matches against returned results.
     */
    fun startResumeForResult(requestCode: Int, resumeId: String)

    /**
     * Returns a Screen instead of navigating, so the caller decides where to show it.
     */
    fun getResumeScreen(resumeUrl: String): Screen

    /**
     * Opens the resume over the app's screens.
     */
    fun openResume(resumeUrl: String)

    /**
     * The resume wizard, started as [params] say.
     */
    fun openSyneVo(params: ResumeWizardParams)

    /**
     * Confirms the resume's phone number by a code.
     */
    fun openPhoneConfirmation(phone: String, resumeId: String)

    /**
     * The invitations the applicant has got: the negotiations tab.
     */
    fun openInvitations()
}
