/*
 * Inactivity timer contract; its factory takes two timeouts and two callbacks and returns the
 * concrete InactivityInteractorImpl.
 */
package pl.velvenix.wfppit.utils

interface InactivityInteractor {
    fun start()
    fun cancel()

    interface InactivityInteractorFactory {
        fun create(firstTimeoutMillis: Long, secondTimeoutFromFirstMillis: Long, onFirstInactivityCallback: () -> Unit, onSecondInactivityCallback: () -> Unit): InactivityInteractorImpl
    }
}
