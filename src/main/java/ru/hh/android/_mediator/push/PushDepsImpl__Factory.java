/*
 * Toothpick factory for PushDepsImpl. createInstance resolves five dependencies from the target
 * scope: the user interactor, the common chat API, the mentor marketplace deep link parser, the
 * app feature config and the resource source. It passes them positionally, so their order must
 * match the constructor's. getTargetScope keeps the requesting scope, and all annotation flags are
 * false.
 */
package ru.hh.android._mediator.push;

import appconfig.AppFeatureConfig;
import ru.hh.android._mediator.chat.CommonChatApi;
import ru.hh.android.deep_link_processor.parser.marketplace.MentorMarketplaceDeepLinkParser;
import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class PushDepsImpl__Factory implements Factory<PushDepsImpl> {
  @Override public PushDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
    // Every lookup asks the same scope, and param1 to param5 line up with constructor positions
    // one to five.
    UserInteractor param1 = scopeOfTheClassToInstantiate.getInstance(UserInteractor.class);
    CommonChatApi param2 = scopeOfTheClassToInstantiate.getInstance(CommonChatApi.class);
    MentorMarketplaceDeepLinkParser param3 = scopeOfTheClassToInstantiate.getInstance(MentorMarketplaceDeepLinkParser.class);
    AppFeatureConfig param4 = scopeOfTheClassToInstantiate.getInstance(AppFeatureConfig.class);
    ResourceSource param5 = scopeOfTheClassToInstantiate.getInstance(ResourceSource.class);
    return new PushDepsImpl(param1, param2, param3, param4, param5);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
