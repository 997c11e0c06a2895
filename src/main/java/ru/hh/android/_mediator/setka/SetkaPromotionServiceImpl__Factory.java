/*
 * Creates SetkaPromotionServiceImpl for Toothpick from two dependencies resolved from the scope.
 * They are a ResumeListPaginationFeature and a CountryCodeRepository, and they go to the
 * constructor in that order.
 */
package ru.hh.android._mediator.setka;

import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature;
import ru.hh.shared.core.data_source.region.CountryCodeRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SetkaPromotionServiceImpl__Factory implements Factory<SetkaPromotionServiceImpl> {
  /**
   * Resolution happens in the scope handed in, unchanged.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * No flag marks the service as a singleton, so each createInstance call yields a new one.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public SetkaPromotionServiceImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Although named resumeInteractor, this is the ResumeListPaginationFeature instance, and it
    // fills the first constructor slot.
    ResumeListPaginationFeature resumeInteractor = targetScope.getInstance(ResumeListPaginationFeature.class);
    CountryCodeRepository countryCodeRepository = targetScope.getInstance(CountryCodeRepository.class);
    SetkaPromotionServiceImpl setkaPromotionServiceImpl = new SetkaPromotionServiceImpl(resumeInteractor, countryCodeRepository);
    return setkaPromotionServiceImpl;
  }
}
