/*
 * Builds the navigation action that opens the site-choosing dialog, packing the flow type and an
 * optional custom title into its argument bundle under fixed keys.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.FlowType

class HomeScreenDirections private constructor() {
    companion object
    data class ShowChooseSiteDialog(val flowType: FlowType,val customTitle: String?) : NavDirections {
        override val actionId: Int
            get() = R.id.showChooseSiteDialog
        override val arguments: Bundle
            get() {
                // A new bundle is built on each read; the flow type is stored as Parcelable if its
                // class implements that, else as Serializable, which covers any enum.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
                    result.putParcelable("flowType", this.flowType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
                    result.putSerializable("flowType", this.flowType as Serializable)
                } else {
                    throw UnsupportedOperationException((FlowType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."))
                }
                // A null title is stored as a null string under the same key.
                result.putString("customTitle", this.customTitle)
                return result
            }
    }
}
