/*
 * Supplies Toothpick with an UpdateTriggerProducerList holding the producers that signal when
 * action cards should be refreshed. Each producer is injected through the constructor, and get
 * wraps them all, in a fixed order, into one list. A new wrapper and list are built on every get
 * call, but they reuse the same producer instances.
 */
package ru.hh.applicant.feature.action_cards.di.provider

import javax.inject.Provider
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTriggerProducerList
import ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.auth.AuthUpdateTriggerProducer
import ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.autosearch.AutosearchListUpdateTriggerProducer
import ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.foreground.ForegroundUpdateTriggerProducer
import ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.profile.BirthdayUpdateTriggerProducer
import ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.response.ResponseCreateUpdateTriggerProducer
import ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.resume.ResumeListUpdateTriggerProducer
import ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.search.LastSearchUpdateTriggerProducer
import ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.theme.ThemeUpdateTriggerProducer
import ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.user.CountryChangedTriggerProducer
import ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.user.UserUpdateTriggerProducer
import toothpick.InjectConstructor

/**
 * All ten producers must be resolvable in the Toothpick scope for this provider to be built.
 * Adding a trigger needs both a new parameter and a matching entry in get.
 */
@InjectConstructor
internal class UpdateTriggersProducerListProvider(
    private val resumeListUpdateTriggerProducer: ResumeListUpdateTriggerProducer,
    private val authUpdateTriggerProducer: AuthUpdateTriggerProducer,
    private val responseCreateUpdateTriggerProducer: ResponseCreateUpdateTriggerProducer,
    private val autosearchListUpdateTriggerProducer: AutosearchListUpdateTriggerProducer,
    private val lastSearchUpdateTriggerProducer: LastSearchUpdateTriggerProducer,
    private val foregroundUpdateTriggerProducer: ForegroundUpdateTriggerProducer,
    private val userUpdateTriggerProducer: UserUpdateTriggerProducer,
    private val countryChangedTriggerProducer: CountryChangedTriggerProducer,
    private val themeUpdateTriggerProducer: ThemeUpdateTriggerProducer,
    private val birthdayUpdateTriggerProducer: BirthdayUpdateTriggerProducer
) : Provider<UpdateTriggerProducerList> {
    /**
     * Every parameter has a non-nullable type, so listOfNotNull removes nothing here, and the
     * result always holds all ten producers in the order written. A producer added as a parameter
     * but left out of this list is injected and never used.
     */
    override fun get(): UpdateTriggerProducerList =
        UpdateTriggerProducerList(
            listOfNotNull(
                resumeListUpdateTriggerProducer,
                authUpdateTriggerProducer,
                responseCreateUpdateTriggerProducer,
                autosearchListUpdateTriggerProducer,
                lastSearchUpdateTriggerProducer,
                foregroundUpdateTriggerProducer,
                userUpdateTriggerProducer,
                countryChangedTriggerProducer,
                themeUpdateTriggerProducer,
                birthdayUpdateTriggerProducer
            )
        )
}
