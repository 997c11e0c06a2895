/*
 * Declares the applicant's service-data contract. It pairs a reactive stream and one-shot load or
 * refresh calls with synchronous Boolean checks and a nullable status string that callers can read
 * without subscribing.
 */
package app.contracts

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.model.applicant_service.ApplicantCollarType
import usermodel.AdvancedMenuAction

/**
 * Контракт для работы с сервисными данными соискателя
 */
interface ApplicantServiceActions {
    fun observeService(): Observable<AdvancedMenuAction?>
    fun loadCollarType(): Single<ApplicantCollarType>
    fun refreshService(): Completable
    fun isServiceEnabled(): Boolean
    fun isVerified(): Boolean
    fun isPremium(): Boolean
    fun getVerificationStatus(): String?
}
