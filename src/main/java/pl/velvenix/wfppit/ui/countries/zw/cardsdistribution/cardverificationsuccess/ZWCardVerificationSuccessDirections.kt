/*
 * Builds the navigation action from the card-verification-success screen to the distribution
 * confirmation screen, carrying one ZWCardsTeldaTixData value. The action id is fixed, and
 * arguments packs the data into a Bundle under the key "zwCardsTeldaTixData". Reading arguments
 * throws UnsupportedOperationException when the data type is neither Parcelable nor Serializable.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

class ZWCardVerificationSuccessDirections private constructor() {
  public companion object

  public data class ShowZWDistributionConfirmationScreen(
    public val zwCardsTeldaTixData: ZWCardsTeldaTixData,
  ) : NavDirections {
    public override val actionId: Int = R.id.showZWDistributionConfirmationScreen

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes a caller makes to one
        // returned Bundle do not show up in the next.
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is always stored
        // with putParcelable under "zwCardsTeldaTixData".
        if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
          result.putParcelable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java)) {
          result.putSerializable("zwCardsTeldaTixData", this.zwCardsTeldaTixData as Serializable)
        } else {
          throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
