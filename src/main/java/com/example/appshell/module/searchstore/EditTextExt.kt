/*
 * Turns an EditText's text changes into a cold Flow. Collecting it adds a TextWatcher, each change
 * sends the new text, and cancelling the collection removes the watcher.
 */
package com.example.appshell.module.searchstore

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The text of the EditText after every change, for as long as the flow is collected.
 */
fun EditText.onTextChanged(): Flow<CharSequence?> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Sends a String copy, so later edits to the Editable cannot change a value already
            // emitted. trySend does not suspend, so a value is dropped if the channel's buffer is
            // full.
            trySend(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }
    addTextChangedListener(watcher)
    // Suspends until the collector is cancelled, then removes the watcher.
    awaitClose { removeTextChangedListener(watcher) }
}
