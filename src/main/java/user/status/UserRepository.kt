/*
 * Contract for the current user: exposes it as a value and a stream, offers cache clearing,
 * refresh and status loading, setters for statuses, phone and resume count, and Completable steps
 * for SMS phone confirmation, email verification and profile submission.
 */
package user.status

import usermodel.AdvancedMenuAction
import io.reactivex.Completable
import io.reactivex.Observable
import ru.hh.applicant.core.user.domain.model.UserStatuses

interface UserRepository {
    fun observeUser(): Observable<AdvancedMenuAction>

    val user: AdvancedMenuAction

    fun clearCache()

    fun refreshUser(): Completable

    fun loadStatuses(): Completable

    fun setPhoneNumber(phoneNumber: String)

    fun requestSmsCode(): Completable

    fun confirmPhone(code: String): Completable

    fun verifyEmail(): Completable

    fun resendEmail(): Completable

    fun getStatuses(): UserStatuses

    fun setStatuses(statuses: UserStatuses)

    fun setResumeCount(resumeCount: Int)

    fun submitProfile(): Completable
}
