/*
 * Adapts an Activity's context to StringProvider, resolving plain and formatted strings by
 * resource id and reading the document_types string array from resources.
 */
package pl.velvenix.wfppit.utils

import android.app.Activity
import android.content.Context
import pl.velvenix.wfppit.cbt.R

class AndroidStringProvider(activity: Activity) : StringProvider {
    private val context: Context = activity
    override fun formatString(resId: Int, vararg formatArgs: Any?): String =  context.getString(resId, *formatArgs)
    override fun getDocumentTypes(): Array<String> = context.resources.getStringArray(R.array.document_types)
    override fun getString(resId: Int): String = context.getString(resId)
}
