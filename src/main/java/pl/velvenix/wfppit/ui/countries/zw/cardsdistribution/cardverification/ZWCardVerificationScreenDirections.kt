/*
 * Builds the navigation action from card verification to the card scanner, carrying the flow data.
 * The companion factory wraps the data in a private NavDirections. Its arguments getter writes the
 * data into a new Bundle under the key zwCardsTeldaTixData and picks the put method by the
 * interfaces the type implements.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

/**
 * The constructor is private, so only the companion factory is used.
 */
class ZWCardVerificationScreenDirections private constructor() {


    private data class ShowZWCardScannerScreen(
        val zwCardsTeldaTixData: ZWCardsTeldaTixData
    ) : NavDirections {
        override val actionId: Int = R.id.showZWCardScannerScreen

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type implementing both is stored as Parcelable.
                // A type implementing neither throws on every read of arguments, because each read
                // builds a fresh Bundle.
                if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                    result.putParcelable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
                    result.putSerializable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Serializable)
                } else {
                    throw UnsupportedOperationException("${ZWCardsTeldaTixData::class.java.name} must implement" +
                            " Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun showZWCardScannerScreen(
            zwCardsTeldaTixData: ZWCardsTeldaTixData
        ): NavDirections = ShowZWCardScannerScreen(zwCardsTeldaTixData)
    }
}
