/*
 * Lets a class offer one coroutine exception handler for its coroutines.
 */
package pl.velvenix.wfppit.mvvm

import kotlinx.coroutines.CoroutineExceptionHandler

interface CoroutineExceptionHandlerOwner {
    val exceptionHandler: CoroutineExceptionHandler
}
