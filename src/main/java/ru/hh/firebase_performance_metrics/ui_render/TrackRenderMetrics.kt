package ru.hh.firebase_performance_metrics.ui_render

import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos

/**
 * Measures how long the screen [screenName] takes from its first composition to its first drawn frame, once per
 * composition, and logs it.
 */
@Composable
fun TrackRenderMetrics(screenName: String) {
    val startMs = remember { SystemClock.uptimeMillis() }
    LaunchedEffect(screenName) {
        withFrameNanos { }
        Log.d("RenderMetrics", "$screenName first frame in ${SystemClock.uptimeMillis() - startMs} ms")
    }
}
