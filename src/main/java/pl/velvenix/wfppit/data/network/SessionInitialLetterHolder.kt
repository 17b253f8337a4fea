/*
 * Holds the user name's first character as LiveData, read once at construction; a null or empty
 * name gives 'Z'.
 */
package pl.velvenix.wfppit.data.network

import androidx.lifecycle.MutableLiveData
import pl.velvenix.wfppit.session.UserSessionReader

class SessionInitialLetterHolder(val session: UserSessionReader) {
    val initialLetter = MutableLiveData<Char>().apply {
         value = session.userName?.firstOrNull() ?: 'Z'
    }

}
