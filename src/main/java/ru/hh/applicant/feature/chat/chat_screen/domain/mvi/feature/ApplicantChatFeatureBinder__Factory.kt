/*
 * Builds ApplicantChatFeatureBinder for toothpick by taking each of its four dependencies from the
 * scope and casting it to its parameter type.
 */
package ru.hh.applicant.feature.chat.chat_screen.domain.mvi.feature

import app.suggestions.blackwhite.BlackWhiteRallaFenNavigator
import ru.hh.shared.core.chat.chat_screen.notifier.QuitFromChatNotifier
import ru.hh.shared.core.chat.data.ChatRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class ApplicantChatFeatureBinder__Factory : Factory<ApplicantChatFeatureBinder> {

   /**
    * A failed lookup or a wrong instance type makes getInstance or the cast throw here.
    */
   override fun createInstance(scope: Scope): ApplicantChatFeatureBinder {
      val targetScope = getTargetScope(scope)

       return ApplicantChatFeatureBinder(
              routerSource = targetScope.getInstance(BlackWhiteRallaFenNavigator::class.java) as BlackWhiteRallaFenNavigator,
              chatRepository = targetScope.getInstance(ChatRepository::class.java) as ChatRepository,
              quitFromChatNotifier = targetScope.getInstance(QuitFromChatNotifier::class.java) as QuitFromChatNotifier,
              schedulers = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
       )
   }

   /**
    * Dependencies resolve from whichever scope asked for the binder, not from a fixed parent
    * scope.
    */
   override fun getTargetScope(scope: Scope): Scope = scope

   /**
    * With every annotation flag false, the binder is not bound to a scope or cached, so each
    * createInstance call builds a new one.
    */
   override fun hasScopeAnnotation(): Boolean = false

   override fun hasSingletonAnnotation(): Boolean = false

   override fun hasReleasableAnnotation(): Boolean = false

   override fun hasProvidesSingletonAnnotation(): Boolean = false

   override fun hasProvidesReleasableAnnotation(): Boolean = false
}
