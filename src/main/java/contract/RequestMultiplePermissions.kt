/*
 * Requests several Android permissions through the Activity Results flow and maps each requested
 * name to whether it was granted. createIntent puts the names in an intent extra.
 * getSynchronousResult lets the caller skip launching; otherwise the returned intent goes to
 * parseResult, which rebuilds the map from the names and grant codes it carries.
 */
package contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import v1.a_2

/**
 * An [ActivityResultContract] for requesting multiple permissions, returning a map of
 * results where permissions requested as the keys and `true` as the value if that permission
 * has been granted or `false` if not.
 */
class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request is answered at once with an empty map, so nothing is launched.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap<String, Boolean>())
        }
        val allGranted = input.all { permission ->
            a_2.a(context, permission) == PackageManager.PERMISSION_GRANTED
        }
        // A single name not granted returns null, forcing a launch that asks for the whole array
        // again.
        return if (allGranted) {
            SynchronousResult(input.associateWith { true })
        } else {
            null
        }
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        // A result code other than OK, a null intent or a missing extra all give an empty map.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
            ?: return emptyMap()
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
            ?: return emptyMap()
        // zip pairs names and codes by position and stops at the shorter array, so three names
        // with two codes give two entries; a repeated name keeps its last result.
        val grantedResults = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        return permissions.toMutableList()
            .zip(grantedResults)
            .toMap()
    }
}
