/*
 * Builds the navigation actions that leave the name search and the household selection. Three
 * NavDirections data classes each pair an action id with a one-entry argument Bundle under the key
 * "bfCardsTeldaTixData". Each getter checks at runtime whether the argument class is Parcelable or
 * Serializable, prefers Parcelable, and throws UnsupportedOperationException if it is neither. The
 * private constructor stops the outer class from being instantiated. Only the household action has
 * a companion factory; the view model constructs the other two directly.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.searchbyname

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

class BFSelectHouseholdDirections private constructor() {
  data class ShowBFSelectHouseholdScreen(val bfCardsTeldaTixData: BFCardsDistributionCollectorFlowData) : NavDirections {
    /**
     * The NavController resolves this action id against the current destination, so the id must be
     * an action reachable from there.
     */
    public override val actionId: Int = R.id.showBFSelectHouseholdScreen

    /**
     * A new Bundle is built on every read of arguments.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BFCardsDistributionCollectorFlowData::class.java)) {
          // The key matches the property that BFSelectHouseholdScreen reads through
          // BFSelectHouseholdScreenArgs.
          result.putParcelable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BFCardsDistributionCollectorFlowData::class.java)) {
          result.putSerializable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as
              Serializable)
        } else {
          // This throws when the arguments are read, which happens at navigation time rather than
          // at construction.
          throw UnsupportedOperationException(BFCardsDistributionCollectorFlowData::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries BFCardsTeldaTixData rather than the collector variant; the destination's
   * declared argument type must match.
   */
  data class ShowBFCollectorIdMissingScreen(val bfCardsTeldaTixData: BFCardsTeldaTixData) :
      NavDirections {
    /**
     * It uses the same argument key as the other actions, but the value is the card-carrying
     * BFCardsTeldaTixData.
     */
    public override val actionId: Int = R.id.showBFCollectorIdMissingScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
          result.putParcelable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
          result.putSerializable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as
              Serializable)
        } else {
          throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The view model chooses this action only when the beneficiary's idNumber is neither null nor
   * blank.
   */
  data class ShowBFDocumentVerificationScreen(val bfCardsTeldaTixData: BFCardsTeldaTixData) :
      NavDirections {
    public override val actionId: Int = R.id.showBFDocumentVerificationScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
          result.putParcelable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BFCardsTeldaTixData::class.java)) {
          result.putSerializable("bfCardsTeldaTixData", this.bfCardsTeldaTixData as Serializable)
        } else {
          throw UnsupportedOperationException(BFCardsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The return type is declared as NavDirections, so callers see only the action id and the
     * arguments.
     */
    fun showBFSelectHouseholdScreen(bfCardsTeldaTixData: BFCardsDistributionCollectorFlowData): NavDirections =
      ShowBFSelectHouseholdScreen(bfCardsTeldaTixData)
  }
}
