/*
 * Tells Toothpick how to build ParticipantsViewModel from the scope it is asked in: the chat's
 * params, the network API builder and the schedulers.
 */
package ru.hh.shared.feature.chat.participants.presentation

import ru.hh.shared.core.chat.domain.participant.ParticipantsParams
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

public class ParticipantsViewModel__Factory : Factory<ParticipantsViewModel> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): ParticipantsViewModel {
    val scope = getTargetScope(scope)
    // The arguments are looked up in the constructor's order. ParticipantsParams must be reachable
    // from the asking scope, and the participants screen installs ParticipantsScreenModule, made
    // with them, before it asks.
    val param1 = scope.getInstance(ParticipantsParams::class.java) as ParticipantsParams
    val param2 = scope.getInstance(NetworkApiBuilder::class.java) as NetworkApiBuilder
    val param3 = scope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    return ParticipantsViewModel(param1, param2, param3)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All flags are false, so every lookup builds a new view model; the fragment asks once per view.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
