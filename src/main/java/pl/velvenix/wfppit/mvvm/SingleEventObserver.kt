/*
 * Forwards a change only while the event is pending, and clears the flag so that a single delivery
 * consumes it.
 */
package pl.velvenix.wfppit.mvvm

import androidx.lifecycle.Observer

class SingleEventObserver<T>(private val event: SingleLiveEvent<T>, private val observer: Observer<in T>) : Observer<T> {
    override fun onChanged(value: T) {
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
