package ru.hh.shared.core.ui.framework.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Binds the field both ways: each text of [uiStates] that differs from the field's is put in it (the cursor at its
 * end), and each text typed goes to [eventConsumer]; the texts put in are not sent back. Disposing ends both.
 */
fun EditText.bindWith(uiStates: Observable<String>, eventConsumer: (String) -> Unit): Disposable {
    var settingState = false
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            if (!settingState) eventConsumer(s?.toString().orEmpty())
        }
    }
    addTextChangedListener(watcher)
    val states = uiStates.subscribe { text ->
        if (text != this.text.toString()) {
            settingState = true
            setText(text)
            setSelection(this.text.length)
            settingState = false
        }
    }
    return CompositeDisposable(states, Disposables.fromAction { removeTextChangedListener(watcher) })
}
