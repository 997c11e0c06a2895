/*
 * Builds ChatDepsImpl for Toothpick from eight instances of the scope it is asked in: user
 * interactor, root navigation dispatcher, ApplicantTelriVo, device info, push token manager,
 * circle face image transform, tech support dispatcher and applicant deep link resolver.
 * getTargetScope returns the caller's scope unchanged and every annotation flag is false, so any
 * reuse of the instance comes from its binding.
 */
package ru.hh.android._mediator.chat;

import ru.hh.android._mediator.help.TechSupportDispatcher;
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver;
import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.feature.chat.chat_screen.analytics.ApplicantTelriVo;
import ru.hh.shared.core.data_source.data.device.DeviceInfoService;
import ru.hh.shared.core.push.token.PushTokenManager;
import ru.hh.shared.core.ui.design_system_utils.CircleFaceCellImageTransform;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ChatDepsImpl__Factory implements Factory<ChatDepsImpl> {
  @Override public ChatDepsImpl createInstance(Scope scope) {
    // The inner block only scopes the locals; the lookups run in the order listed, each against
    // the same target scope.
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      UserInteractor param1 = scopeOfTheClassToInstantiate.getInstance(UserInteractor.class);
      RootNavigationDispatcher param2 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      ApplicantTelriVo param3 = scopeOfTheClassToInstantiate.getInstance(ApplicantTelriVo.class);
      DeviceInfoService param4 = scopeOfTheClassToInstantiate.getInstance(DeviceInfoService.class);
      PushTokenManager param5 = scopeOfTheClassToInstantiate.getInstance(PushTokenManager.class);
      CircleFaceCellImageTransform param6 = scopeOfTheClassToInstantiate.getInstance(CircleFaceCellImageTransform.class);
      TechSupportDispatcher param7 = scopeOfTheClassToInstantiate.getInstance(TechSupportDispatcher.class);
      ApplicantDeepLinkResolver param8 = scopeOfTheClassToInstantiate.getInstance(ApplicantDeepLinkResolver.class);
      // The constructor takes these by position, so a change to its parameter order must be
      // mirrored in param1 to param8 here.
      return new ChatDepsImpl(param1, param2, param3, param4, param5, param6, param7, param8);
    }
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
