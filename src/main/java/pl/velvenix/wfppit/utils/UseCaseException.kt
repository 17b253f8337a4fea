package pl.velvenix.wfppit.utils

import androidx.annotation.StringRes

/**
 * A use case failure that the screen shows to the user as the string resource [messageResId].
 */
class UseCaseException(
    @StringRes val messageResId: Int,
    cause: Throwable? = null
) : Exception(cause)
