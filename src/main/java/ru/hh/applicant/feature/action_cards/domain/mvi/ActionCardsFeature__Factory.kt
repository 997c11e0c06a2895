/*
 * Builds ActionCardsFeature for Toothpick by resolving its six dependencies from the scope it is
 * asked in and passing them in constructor order.
 */
package ru.hh.applicant.feature.action_cards.domain.mvi

import ru.hh.applicant.feature.action_cards.data.repository.PingbackRepository
import ru.hh.applicant.feature.action_cards.data.source.ActionCardsApi
import ru.hh.applicant.feature.action_cards.data.source.MiniCardDataSourceList
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardsSorter
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTriggerProducerList
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class ActionCardsFeature__Factory : Factory<ActionCardsFeature> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ActionCardsFeature {
    // The scope is used as given, so each dependency comes from it or from its parent scopes.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ActionCardsApi::class.java)
    val param2 = targetScope.getInstance(ActionCardsSorter::class.java)
    val param3 = targetScope.getInstance(PingbackRepository::class.java)
    val param4 = targetScope.getInstance(UpdateTriggerProducerList::class.java)
    val param5 = targetScope.getInstance(SchedulersProvider::class.java)
    val param6 = targetScope.getInstance(MiniCardDataSourceList::class.java)
    // The constructor is internal, so only code in this module, such as this factory, can call it.
    return ActionCardsFeature(param1, param2, param3, param4, param5, param6)
  }

  /**
   * All flags are false, so no single feature instance is kept and none is bound to a scope; each
   * request builds a new feature, which sends its own bootstrap Refresh.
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
