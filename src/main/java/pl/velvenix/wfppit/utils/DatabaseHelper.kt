/*
 * Renames a database file, keeping it in the same directory as the path the context resolves for
 * oldName.
 */
package pl.velvenix.wfppit.utils

import android.content.Context
import java.io.File

class DatabaseHelper {

    companion object {

        fun renameDatabase(context: Context, oldName: String, newName: String) {
            val file = context.getDatabasePath(oldName)
            val path = file.parentFile
            file.renameTo(File(path, newName))
        }
    }
}
