/*
 * Tells Toothpick how to build UpdateTriggersProducerListProvider: it resolves each of the ten
 * trigger producers from the scope it is asked in and passes them to the provider's constructor.
 * No scope or singleton annotation is reported, so no instance is kept between requests.
 */
package ru.hh.applicant.feature.action_cards.di.provider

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
import toothpick.Factory
import toothpick.Scope

internal class UpdateTriggersProducerListProvider__Factory : Factory<UpdateTriggersProducerListProvider> {
  /**
   * The scope asked in is used as is, so the producers come from that scope or, by Toothpick's
   * lookup, from its parents.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): UpdateTriggersProducerListProvider {
    val targetScope = getTargetScope(scope)
    // Arguments are positional and follow the provider's constructor, resume list first and
    // birthday last; each producer is a distinct type, so a wrong order fails to compile.
    return UpdateTriggersProducerListProvider(
      targetScope.getInstance(ResumeListUpdateTriggerProducer::class.java),
      targetScope.getInstance(AuthUpdateTriggerProducer::class.java),
      targetScope.getInstance(ResponseCreateUpdateTriggerProducer::class.java),
      targetScope.getInstance(AutosearchListUpdateTriggerProducer::class.java),
      targetScope.getInstance(LastSearchUpdateTriggerProducer::class.java),
      targetScope.getInstance(ForegroundUpdateTriggerProducer::class.java),
      targetScope.getInstance(UserUpdateTriggerProducer::class.java),
      targetScope.getInstance(CountryChangedTriggerProducer::class.java),
      targetScope.getInstance(ThemeUpdateTriggerProducer::class.java),
      targetScope.getInstance(BirthdayUpdateTriggerProducer::class.java),
    )
  }

  /**
   * Every flag below is false: Toothpick neither keeps this provider as one shared instance nor
   * binds it to a scope.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
