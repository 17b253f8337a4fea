/*
 * A state that reports loading and copies itself with that flag changed.
 */
package pl.velvenix.wfppit.mvvm

interface LoadingState<T : LoadingState<T>> {

    fun withLoading(isLoading: Boolean): T

    val isLoading: Boolean
}
