/*
 * Works as a plain function value of type (state, effect) -> state, turning the current
 * employer-info state and one effect into the next state. Reset starts over from a new Empty state
 * and ignores the old one. Each other listed effect applies one or two updates to the current
 * state.
 */
package ru.hh.applicant.feature.employer_info.domain.feature

import employerinfo.EmployerInfoEffect
import employerinfo.EmployerInfoState
import toothpick.InjectConstructor

@InjectConstructor
class EmployerInfoReducer : (EmployerInfoState, EmployerInfoEffect) -> EmployerInfoState {
  /**
   * Dialog dismissal reuses withActionDialog with null. ShowVacanciesLoading sets loading to true
   * before applying the vacancies, and Hide only calls withLoading(false).
   */
  override fun invoke(state: EmployerInfoState, effect: EmployerInfoEffect): EmployerInfoState = when (effect) {
    is EmployerInfoEffect.Reset -> EmployerInfoState.Empty()
    is EmployerInfoEffect.Loaded -> state.withEmployer(effect.employer, effect.withComplaint, effect.label)
    is EmployerInfoEffect.Failed -> state.withError(effect.value)
    is EmployerInfoEffect.ActionSelected -> state.withSelectedAction(effect.value)
    is EmployerInfoEffect.ActionDialogShown -> state.withActionDialog(effect.value)
    is EmployerInfoEffect.ActionDialogDismissed -> state.withActionDialog(null)
    is EmployerInfoEffect.ComplaintShown -> state.withComplaint(effect.value)
    is EmployerInfoEffect.ShowVacancies -> state.withVacancies(effect.value)
    is EmployerInfoEffect.ShowVacanciesLoading -> state.withLoading(true).withVacancies(effect.value)
    is EmployerInfoEffect.Hide -> state.withLoading(false)
    is EmployerInfoEffect.ShowVerified -> state.withVerified(true)
    is EmployerInfoEffect.HideVerified -> state.withVerified(false)
    is EmployerInfoEffect.ClearPending -> state.cleared()
    // Other effects leave the state unchanged
    else -> state
  }
}
