/*
 * Builds a ResumeListCommonDepsImpl for Toothpick by pulling five dependencies from the scope it
 * is given and passing them to the constructor. Every annotation flag returns false and the target
 * scope is the incoming scope itself. So the factory gives Toothpick no scope or singleton hint,
 * and it resolves the dependencies wherever createInstance is called.
 */
package ru.hh.android._mediator.resume.list.deps;

import appconfig.AppFeatureConfig;

import ru.hh.android._mediator.setka.SetkaPromotionServiceImpl;
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore;
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView;

import toothpick.Factory;
import toothpick.Scope;

import state.check.StateCheck;

public final class ResumeListCommonDepsImpl__Factory implements Factory<ResumeListCommonDepsImpl> {
  @Override
  public Scope getTargetScope(Scope registryScope) {
    // Resolution happens in the caller's own scope; no parent or named scope is chosen here.
    return registryScope;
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public ResumeListCommonDepsImpl createInstance(Scope scope) {
    // The five lookups run in constructor-argument order, and a failure in any one stops the build
    // before ResumeListCommonDepsImpl is constructed.
    Scope targetScope = getTargetScope(scope);
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    EvaluationListStore evaluationListStore = targetScope.getInstance(EvaluationListStore.class);
    StateCheck stateCheck = targetScope.getInstance(StateCheck.class);
    SetkaPromotionServiceImpl setkaPromotionService = targetScope.getInstance(SetkaPromotionServiceImpl.class);
    TordeZoDialogsView tordeZoDialogsView = targetScope.getInstance(TordeZoDialogsView.class);
    // The five argument types are all distinct, so passing them in the wrong order would not
    // compile.
    return new ResumeListCommonDepsImpl(appFeatureConfig, evaluationListStore, stateCheck, setkaPromotionService, tordeZoDialogsView);
  }
}
