/*
 * Builds the navigation action from the add/edit ID screen to card verification, packing the flow
 * data into a Bundle under the key zwCardsTeldaTixData.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addeditid

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

/**
 * The private constructor means callers go through the companion factory only.
 */
class ZWAddEditIdScreenDirections private constructor() {
  public data class ShowZWCardVerificationScreen(
    public val zwCardsTeldaTixData: ZWCardsTeldaTixData
  ) : NavDirections {
    public override val actionId: Int = R.id.showZWCardVerificationScreen

    /**
     * A new Bundle is built on every read of arguments.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both is stored with putParcelable; a type
        // that is neither throws on every read.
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

  public companion object {
    public fun showZWCardVerificationScreen(zwCardsTeldaTixData: ZWCardsTeldaTixData): NavDirections =
        ShowZWCardVerificationScreen(zwCardsTeldaTixData)
  }
}
