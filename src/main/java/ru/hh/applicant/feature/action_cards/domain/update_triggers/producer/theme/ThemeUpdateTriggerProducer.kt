/*
 * Emits an action-card update trigger for every theme the theme repository reports, switching to
 * the computation scheduler before mapping each theme to its trigger.
 */
package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.theme

import app.actioncards.triggers.ActionCardsUpdateTriggers
import io.reactivex.Observable
import javax.inject.Inject
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository

class ThemeUpdateTriggerProducer @Inject constructor(
    private val appThemeRepository: AppThemeRepository,
    private val schedulersProvider: SchedulersProvider
) : ActionCardsUpdateTriggers {
    override fun observeUpdateTriggers(): Observable<UpdateTrigger> = appThemeRepository
        .observeTheme()
        .observeOn(schedulersProvider.computation())
        .map { theme -> theme.toUpdateTrigger() }
}
