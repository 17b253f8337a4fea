package contract

import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * This abstract class is the basis of all Activity Results API contracts.
 *
 * @param I the type of input needed to launch the contract
 * @param O the type of output returned by this contract
 */
abstract class ActivityResultContract<I, O> {
    /** Create an intent that can be used for [Activity#startActivityForResult]  */
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * Convert result obtained from [Activity#onActivityResult] to `O`.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /** Returns a result available without launching anything, or null. */
    open fun getSynchronousResult(context: ComponentActivity, input: I): SynchronousResult<O>? {
        // Null by default, so the contract is always launched unless a subclass answers up front.
        return null
    }

    /**
     * Indicates that results do not have to go through [parseResult]
     * parsing function.
     * @param T the type of the synchronous result of this contract.
     */
    class SynchronousResult<T> (val value: T)
}
