/*
 * Wraps the callback-based Firebase Messaging token lookup in an RxJava Single. getPushToken
 * creates the Single, and requestToken starts a lookup for each subscription. handleTokenResult
 * turns the completed task into exactly one success or error on the emitter, and tags a successful
 * token as a Google token.
 */
package ru.hh.shared.core.platform_services.gms.push

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import io.reactivex.SingleEmitter
import ru.hh.shared.core.platform_services.common.push.PushTokenSource
import ru.hh.shared.core.model.push.PushTokenType
import ru.hh.shared.core.platform_services.common.push.PushTokenException
import toothpick.InjectConstructor

@InjectConstructor
class FirebasePushTokenSource : PushTokenSource {

  /**
   * Runs once per subscription, so each subscriber triggers its own token request.
   */
  private fun requestToken(emitter: SingleEmitter<Pair<String, PushTokenType>>) {
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
      handleTokenResult(emitter, task)
    }
  }

  private fun handleTokenResult(emitter: SingleEmitter<Pair<String, PushTokenType>>, task: Task<String>) {
    if (!task.isSuccessful) {
      // A failed task that reports no exception still produces an error, which uses a fixed
      // message.
      emitter.onError(task.exception ?: PushTokenException(ERROR_FAILED_WITH_NULL_EXCEPTION))
    } else {
      val token = task.result
      // A successful task can still carry a null result, so it is reported as an error and the
      // Single never emits a null token.
      if (token == null) {
        emitter.onError(PushTokenException(ERROR_PUSH_TOKEN_NULL))
      } else {
        emitter.onSuccess(token to PushTokenType.Google)
      }
    }
  }

  companion object {
    private const val ERROR_PUSH_TOKEN_NULL = "Push token is null"
    private const val ERROR_FAILED_WITH_NULL_EXCEPTION = "Failed with null exception"
  }

  override fun getPushToken(): Single<Pair<String, PushTokenType>> =
    Single.create { emitter ->
      requestToken(emitter)
    }
}
