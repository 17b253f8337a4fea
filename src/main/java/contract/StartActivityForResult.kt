package contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

/**
 * An [ActivityResultContract] that takes the [Intent] as `input` to start a new
 * `Activity` and returning the response.
 */
class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * Launches the caller's intent unchanged.
     */
    override fun createIntent(context: ComponentActivity, input: Intent): Intent = input
    /**
     * Wraps the code and intent without checking them, so cancelled results are returned too.
     */
    override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
