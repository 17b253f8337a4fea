/*
 * Exposes the session state as LiveData with an unspecified element type.
 */
package pl.velvenix.wfppit.session

import androidx.lifecycle.LiveData

interface SessionStateSource {
    val sessionState: LiveData<*>
}
