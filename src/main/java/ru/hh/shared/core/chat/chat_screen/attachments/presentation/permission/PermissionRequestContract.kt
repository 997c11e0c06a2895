/*
 * Pairs a caller-supplied value with whether a multiple-permission request was fully granted.
 * Subclasses store the value with setInput and reach the inner contract through
 * getRequestMultiplePermissions, and parseResult returns both.
 */
package ru.hh.shared.core.chat.chat_screen.attachments.presentation.permission

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

abstract class PermissionRequestContract<T> :
    ActivityResultContract<T, Pair<T, Boolean>>() {
    private val requestMultiplePermissions = ActivityResultContracts.RequestMultiplePermissions()

    /**
     * Stays null until setInput is called, so it must be set before parseResult runs.
     */
    private var input: T? = null
    protected fun setInput(input: T) {
        this.input = input
    }

    protected fun getRequestMultiplePermissions(): ActivityResultContracts.RequestMultiplePermissions {
        return requestMultiplePermissions
    }

    @Suppress("UNCHECKED_CAST")
    override fun parseResult(resultCode: Int, intent: Intent?): Pair<T, Boolean> {
        // True only if every permission was granted; an empty result map yields false.
        val result = requestMultiplePermissions
            .parseResult(resultCode, intent).values.let { it.isNotEmpty() && it.all { granted -> granted } } // group permission result
        // If setInput was never called, the unchecked cast returns null typed as T.
        return (input as T) to result
    }

    protected companion object
}
