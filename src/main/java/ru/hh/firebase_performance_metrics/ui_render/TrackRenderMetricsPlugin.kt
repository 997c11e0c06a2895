package ru.hh.firebase_performance_metrics.ui_render

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import plugin.FragmentPlugin
import plugin.FragmentRef

/**
 * Measures how long the fragment's screen [screenName] takes from making its view to its first
 * resume, once per view, and logs it.
 */
fun FragmentRef.trackRenderMetrics(screenName: String) {
    addPlugin(object : FragmentPlugin {
        private var startMs: Long? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            startMs = SystemClock.uptimeMillis()
            return null
        }

        override fun onResume() {
            startMs?.let { Log.d("RenderMetrics", "$screenName shown in ${SystemClock.uptimeMillis() - it} ms") }
            startMs = null
        }
    })
}

/**
 * [trackRenderMetrics] under the name the fragments call it by.
 */
fun FragmentRef.addRenderMetricsTrackerPlugin(screenName: String) = trackRenderMetrics(screenName)
