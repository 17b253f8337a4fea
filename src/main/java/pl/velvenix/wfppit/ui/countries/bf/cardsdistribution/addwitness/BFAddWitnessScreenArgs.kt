/*
 * Reads the witness screen's single navigation argument, the flow data, from a Bundle. It rejects
 * a missing key, a null value, or a type a Bundle cannot carry.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addwitness

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

data class BFAddWitnessScreenArgs(
    val bfCardsTeldaTixData: BFCardsTeldaTixData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BFAddWitnessScreenArgs {
            // Set first so that Parcelable flow data is unmarshalled with a class loader that
            // knows the app's classes.
            bundle.classLoader = BFAddWitnessScreenArgs::class.java.classLoader
            if (!bundle.containsKey("bfCardsTeldaTixData")) {
                throw IllegalArgumentException("Required argument \"bfCardsTeldaTixData\" is" + " missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java) && !Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
                throw UnsupportedOperationException("${BFCardsTeldaTixData::class.java.name} must" + " implement Parcelable or Serializable or must be an Enum.")
            }
            // A wrong stored type throws ClassCastException from the cast; only an explicit null
            // reaches the elvis branch.
            val flowData = bundle.get("bfCardsTeldaTixData") as BFCardsTeldaTixData?
                ?: throw IllegalArgumentException("Argument \"bfCardsTeldaTixData\" is marked as non-null but was passed a null value.")
            return BFAddWitnessScreenArgs(flowData)
        }
    }
}
