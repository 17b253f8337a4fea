package pl.velvenix.wfppit.mvvm

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 *
 * This LiveData only calls the observer if there's an explicit call to setValue().
 *
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * setValue sets this flag and the first observer to consume clears it, so each value is
     * delivered at most once.
     */
    val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // This is only a warning. Every observer is wrapped, but only the first to consume the
        // flag receives the value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // The wrapper is a different object, so removeObserver with the original observer will not
        // match it.
        super.observe(owner, SingleEventObserver(this, observer))
    }

    @MainThread
    public override fun setValue(value: T?) {
        // The flag must be set before dispatch, or observers would skip this value.
        pending.set(true)
        super.setValue(value)
    }

    /** Sends an event that carries no value. */
    @MainThread
    fun call() {
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
