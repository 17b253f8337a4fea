package pl.velvenix.wfppit.utils

/**
 * Lets callers read strings without holding a Context; AndroidStringProvider implements it.
 */
interface StringProvider {
    fun formatString(resId: Int, vararg formatArgs: Any?): String
    fun getString(id: Int): String
    fun getDocumentTypes(): Array<String>
}
