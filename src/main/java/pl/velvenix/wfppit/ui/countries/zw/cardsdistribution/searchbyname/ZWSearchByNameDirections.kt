/*
 * Defines the navigation actions that leave the name-search screen, each an immutable value
 * wrapping one flow-data argument. Each action exposes its destination id and builds an argument
 * Bundle on every read of arguments. The data is stored under the key "zwCardsTeldaTixData" as
 * Parcelable or Serializable, chosen by checking the argument's class at run time. Equality,
 * hashing and text form depend only on that one argument. The select-household action is reached
 * through the companion factory, while the view model builds the other two with their
 * constructors.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.searchbyname

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData

/**
 * The private constructor stops the outer class from being instantiated; it only groups the action
 * classes and the companion factory.
 */
class ZWSearchByNameDirections private constructor() {
  class ShowZWSelectHouseholdScreen(
    public val zwCardsTeldaTixData: ZWCardsDistributionCollectorFlowData
  ) : NavDirections {
    public override val actionId: Int = R.id.showZWSelectHouseholdScreen


    /**
     * A new Bundle is filled on each read, so changing a returned Bundle does not alter the
     * action. The Parcelable test runs first, so a class implementing both interfaces is stored as
     * Parcelable. A class implementing neither makes this getter throw
     * UnsupportedOperationException instead of yielding arguments.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ZWCardsDistributionCollectorFlowData::class.java))
            {
          // The key must match the one the destination reads its argument from, or the receiving
          // screen will not find the data.
          result.putParcelable("zwCardsTeldaTixData",
                      this.zwCardsTeldaTixData as Parcelable)
        }
 else if (Serializable::class.java.isAssignableFrom(ZWCardsDistributionCollectorFlowData::class.java))
            {
          result.putSerializable("zwCardsTeldaTixData",
                      this.zwCardsTeldaTixData as Serializable)
        }
 else {
          throw UnsupportedOperationException(ZWCardsDistributionCollectorFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * The class check comes first, so a different action holding equal data is never equal to this
     * one; after that only the wrapped data decides.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ShowZWSelectHouseholdScreen

        if (zwCardsTeldaTixData != other.zwCardsTeldaTixData) return false

        return true
    }

    /**
     * Delegates to the data's hash, which keeps it consistent with equals using that field alone.
     */
    public override fun hashCode(): Int {
        var result = zwCardsTeldaTixData.hashCode()
        return result
    }

    public override fun toString(): String {
        return "ShowZWSelectHouseholdScreen(zwCardsTeldaTixData=${zwCardsTeldaTixData})"
    }
}

  /**
   * Unlike ShowZWSelectHouseholdScreen, this action carries ZWCardsTeldaTixData rather
   * than the collector variant.
   */
  class ShowZWDocumentVerificationScreen(
    public val zwCardsTeldaTixData: ZWCardsTeldaTixData
  ) : NavDirections {
    public override val actionId: Int = R.id.showZWDocumentVerificationScreen


    /**
     * Uses the same Parcelable-then-Serializable choice and the same key as the household action,
     * tested here against ZWCardsTeldaTixData.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java))
            {
          result.putParcelable("zwCardsTeldaTixData",
                      this.zwCardsTeldaTixData as Parcelable)
        }
 else if (Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java))
            {
          result.putSerializable("zwCardsTeldaTixData",
                      this.zwCardsTeldaTixData as Serializable)
        }
 else {
          throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ShowZWDocumentVerificationScreen

        if (zwCardsTeldaTixData != other.zwCardsTeldaTixData) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = zwCardsTeldaTixData.hashCode()
        return result
    }

    public override fun toString(): String {
        return "ShowZWDocumentVerificationScreen(zwCardsTeldaTixData=${zwCardsTeldaTixData})"
    }
}

  /**
   * The view model builds this action when the beneficiary has no usable ID number; it carries the
   * same data type as the document-verification action.
   */
  class ShowZWCollectorIdMissingScreen(
    public val zwCardsTeldaTixData: ZWCardsTeldaTixData
  ) : NavDirections {
    public override val actionId: Int = R.id.showZWCollectorIdMissingScreen


    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java))
            {
          result.putParcelable("zwCardsTeldaTixData",
                      this.zwCardsTeldaTixData as Parcelable)
        }
 else if (Serializable::class.java.isAssignableFrom(ZWCardsTeldaTixData::class.java))
            {
          result.putSerializable("zwCardsTeldaTixData",
                      this.zwCardsTeldaTixData as Serializable)
        }
 else {
          throw UnsupportedOperationException(ZWCardsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ShowZWCollectorIdMissingScreen

        if (zwCardsTeldaTixData != other.zwCardsTeldaTixData) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = zwCardsTeldaTixData.hashCode()
        return result
    }

    public override fun toString(): String {
        return "ShowZWCollectorIdMissingScreen(zwCardsTeldaTixData=${zwCardsTeldaTixData})"
    }
}

  public companion object {
    /**
     * This is the companion's only factory. It returns the household action typed as
     * NavDirections, so callers see just the id and the arguments.
     */
    public fun showZWSelectHouseholdScreen(zwCardsTeldaTixData: ZWCardsDistributionCollectorFlowData): NavDirections =
      ShowZWSelectHouseholdScreen(zwCardsTeldaTixData)
  }
}
