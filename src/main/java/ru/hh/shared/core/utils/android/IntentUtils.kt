package ru.hh.shared.core.utils.android

import android.content.Intent

object IntentUtils {

    /**
     * True when every bit of [flag] is set on [intent].
     */
    fun hasFlag(intent: Intent, flag: Int): Boolean = intent.flags and flag == flag
}
