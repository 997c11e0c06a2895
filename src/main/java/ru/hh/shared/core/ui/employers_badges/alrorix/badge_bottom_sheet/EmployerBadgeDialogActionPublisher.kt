package ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardType

/**
 * The actions asked from the employer's badge cards and their sheets (the reviews to open, ...), one publisher for the
 * app: a card publishes, the employer's screens observe.
 */
class EmployerBadgeDialogActionPublisher {

    private val actions = PublishSubject.create<EmployerBadgeCardType>()

    fun publish(action: EmployerBadgeCardType) = actions.onNext(action)

    fun observe(): Observable<EmployerBadgeCardType> = actions.hide()
}
