/*
 * Holds a value that may be assigned through setValue only once; a second call throws
 * UnsupportedOperationException.
 */
package pl.velvenix.wfppit.utils

class SetOnceValue<T> {
    var isSet = false
    var value: T? = null

    fun setValue(value: String?) {
        if (isSet) {
            throw UnsupportedOperationException("Value was already set!")
        }
        isSet = true
        this.value = value as T?
    }
}
