/*
 * Builds the navigation action from the add-cards screen to the scanner screen. It packs the
 * scanner action type and the optional conflict card ids into the arguments Bundle.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerActionType

class AddCardsScreenDirections private constructor() {

	data class ShowAddReturnScannerScreen(
		val actionType: ScannerActionType = ScannerActionType.UNDO_DISTRIBUTION,
		val conflictItemsIds: Array<String>?
	) : NavDirections {

		override val actionId: Int
			get() = R.id.showAddReturnScannerScreen

		override val arguments: Bundle
			get() {
				val result = Bundle()
				// The type checks pick how actionType is stored: as a Parcelable if the class
				// implements that, otherwise as a Serializable. Kotlin enums always implement
				// Serializable, so an enum never reaches the throw.
				if (Parcelable::class.java.isAssignableFrom(ScannerActionType::class.java)) {
					result.putParcelable("actionType", this.actionType as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(ScannerActionType::class.java)) {
					result.putSerializable("actionType", this.actionType as Serializable)
				} else {
					throw UnsupportedOperationException(ScannerActionType::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// A null array is put under the key as it stands.
				result.putStringArray("conflictItemsIds", this.conflictItemsIds)
				return result
			}

	}

	companion object {

		fun showAddReturnScannerScreen(actionType: ScannerActionType =
				ScannerActionType.UNDO_DISTRIBUTION, conflictItemsIds: Array<String>?): NavDirections
				= ShowAddReturnScannerScreen(actionType, conflictItemsIds)

	}

}
