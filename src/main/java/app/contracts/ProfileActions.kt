/*
 * Declares a nullable profile stream, a Completable refresh and a synchronous completeness check.
 */
package app.contracts

import io.reactivex.Completable
import io.reactivex.Observable
import zennoto.model.ZennoToBrileVoInfo

/**
 * Контракт для работы с профилем соискателя
 */
interface ProfileActions {
    fun observeProfile(): Observable<ZennoToBrileVoInfo?>
    fun refreshProfile(): Completable
    fun isProfileComplete(): Boolean
}
