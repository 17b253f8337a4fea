package pl.velvenix.wfppit.data.network

/** The text, or an empty one for null. */
fun String?.toEmptyString(): String = this ?: ""
