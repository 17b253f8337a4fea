package pl.velvenix.wfppit.mvvm

import androidx.lifecycle.Observer

/**
 * The sole purpose of this class is to use lambdas with LiveData.
 */
class FunctionObserver<T>(private val observer: (T) -> Unit) : Observer<T> {
    /**
     * Every change is forwarded to the lambda with no filtering.
     */
    override fun onChanged(t: T) {
        observer(t)
    }
}
