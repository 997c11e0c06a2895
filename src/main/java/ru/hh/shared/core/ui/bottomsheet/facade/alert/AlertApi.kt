/*
 * Opens alert screens through ResultRouter and gives callers the results published by
 * AlertResultPublisher, narrowed to one request code.
 */
package ru.hh.shared.core.ui.bottomsheet.facade.alert

import io.reactivex.Observable
import outer.ResultRouter
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResult
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResultPublisher
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.bottomsheet.presentation.alert.AlertScreen
import toothpick.InjectConstructor

@InjectConstructor
class AlertApi(
    private val deps: ResultRouter,
    private val resultPublisher: AlertResultPublisher,
) {
    fun show(params: AlertParams) {
        deps.navigate(AlertScreen(params))
    }

    /**
     * Results with a different requestCode are dropped, so pass the requestCode set in the
     * AlertParams that was shown; AlertParams defaults it to -1.
     */
    fun observeAlertResult(requestCode: Int): Observable<AlertResult> {
        return resultPublisher.asObservable().filter { it.requestCode == requestCode }
    }
}
