/*
 * Turns an EditText's text into an RxJava Observable that stops listening when disposed.
 */
package app.search2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.Observable

/** The field's text: the current one on subscribing, then each change. */
internal fun EditText.textChanges(): Observable<CharSequence> = Observable.create { emitter ->
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            emitter.onNext(s)
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
    emitter.setCancellable { removeTextChangedListener(watcher) }
    // The current text goes out before the watcher is added, so a subscriber gets a first value
    // even if the user never types.
    emitter.onNext(text)
    addTextChangedListener(watcher)
}
