/*
 * Bundles the context, lifecycle owner and coroutine scope that UI actions need, and derives the
 * hosting activity and resume-gated launches from them.
 */
package ru.hh.shared.core.ui.alrorix.core.env

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Stable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.hh.shared.core.utils.android.findAppCompatActivity

@Stable
interface StandardEnv {
  val context: Context
  val lifecycleOwner: LifecycleOwner
  val coroutineScope: CoroutineScope

  val activity: AppCompatActivity?
    get() = context.findAppCompatActivity()

  // Runs the action once the lifecycle owner is at least RESUMED
  fun runWhenResumed(action: () -> Unit) {
    // The call returns at once, and if the scope is cancelled before the owner resumes, the action
    // never runs.
    coroutineScope.launch {
      lifecycleOwner.withResumed {
        action()
      }
    }
  }
}
