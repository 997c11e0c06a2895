package ru.hh.android._mediator.bottomsheet;

import ru.hh.shared.core.ui.framework.navigation.AppRouter;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for BottomSheetDepsImpl. Its router carries a @Named without a name, so it is
 * the scope's AppRouter bound without one: the root's.
 */
@SuppressWarnings("ALL")
public final class BottomSheetDepsImpl__Factory implements Factory<BottomSheetDepsImpl> {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public BottomSheetDepsImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppRouter rootRouter = targetScope.getInstance(AppRouter.class);
    return new BottomSheetDepsImpl(rootRouter);
  }
}
