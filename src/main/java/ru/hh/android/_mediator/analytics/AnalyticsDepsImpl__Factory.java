/*
 * Builds AnalyticsDepsImpl for Toothpick from the scope it is asked in, handing the applicant auth
 * interactor, the user interactor and the device info service to its constructor. Every annotation
 * flag is false and getTargetScope keeps the caller's scope, so reuse is left to the binding.
 */
package ru.hh.android._mediator.analytics;

import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;
import ru.hh.shared.core.data_source.data.device.DeviceInfoService;
import toothpick.Factory;
import toothpick.Scope;

public final class AnalyticsDepsImpl__Factory implements Factory<AnalyticsDepsImpl> {
  @Override
  public AnalyticsDepsImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ApplicantAuthInteractor param1 = scope.getInstance(ApplicantAuthInteractor.class);
    UserInteractor param2 = scope.getInstance(UserInteractor.class);
    DeviceInfoService param3 = scope.getInstance(DeviceInfoService.class);
    // Arguments are positional, so this order must follow the constructor's parameters: auth
    // interactor, then user interactor, then device info.
    return new AnalyticsDepsImpl(param1, param2, param3);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
