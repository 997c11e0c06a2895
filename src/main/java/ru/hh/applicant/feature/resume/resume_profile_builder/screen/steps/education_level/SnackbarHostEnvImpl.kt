/*
 * Bundles the Android context, snackbar host state, coroutine scope and lifecycle owner that
 * SnackbarHostEnv requires into one value.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level

import android.content.Context

import androidx.compose.runtime.Stable
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope

import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.core.env.SnackbarHostEnv

@Stable
public data class Env(
  public override val context: Context,
  public override val snackbarHostState: SnackbarHostState,
  public override val coroutineScope: CoroutineScope,
  public override val lifecycleOwner: LifecycleOwner,
) : SnackbarHostEnv
