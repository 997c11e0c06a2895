/*
 * Toothpick factory that builds NegotiationListApiImpl from the scope it is asked in.
 * createInstance looks up the two pref storages and the events source and passes them in
 * constructor order; every flag is false, so the factory keeps no api of its own.
 */
package ru.hh.applicant.feature.negotiation.list.facade

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class NegotiationListApiImpl__Factory : Factory<ru.hh.applicant.feature.negotiation.list.facade.NegotiationListApiImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * The events source's own factory targets the root scope and is marked singleton, so each api
   * made here emits into the one shared source that the open list observes.
   */
  override fun createInstance(scope: Scope): ru.hh.applicant.feature.negotiation.list.facade.NegotiationListApiImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ru.hh.applicant.feature.negotiation.list.data.NegotiationListPrefsStorage::class.java) as ru.hh.applicant.feature.negotiation.list.data.NegotiationListPrefsStorage
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.negotiation.list.data.NegotiationJobStatusPrefStorage::class.java) as ru.hh.applicant.feature.negotiation.list.data.NegotiationJobStatusPrefStorage
    val param3 = targetScope.getInstance(ru.hh.applicant.feature.negotiation.list.facade.NegotiationListEventsSource::class.java) as ru.hh.applicant.feature.negotiation.list.facade.NegotiationListEventsSource
    return ru.hh.applicant.feature.negotiation.list.facade.NegotiationListApiImpl(param1, param2, param3)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
