/*
 * Builds the action that gives a card once a witness is added. The four witness strings go into a
 * Bundle under keys named like the properties, and the Bundle is built each time arguments is
 * read.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

/**
 * Private constructor: only the companion's direction factory is used.
 */
class NESearchByAddWitnessScreenDirections private constructor() {
    /**
     * As a data class, two directions holding the same four strings are equal.
     */
    data class GiveCardFromAddWitness(
        val selectedDocType: String,
        val witnessNumberId: String,
        val witnessFirstName: String,
        val witnessLastName: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.giveCardFromAddWitness

        /**
         * Each read builds a new Bundle, so a change to one returned Bundle never reaches the next
         * one or the properties.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("selectedDocType", this.selectedDocType)
                result.putString("witnessNumberId", this.witnessNumberId)
                result.putString("witnessFirstName", this.witnessFirstName)
                result.putString("witnessLastName", this.witnessLastName)
                return result
            }
    }

    companion object {
        fun giveCardFromAddWitness(
            selectedDocType: String,
            witnessNumberId: String,
            witnessFirstName: String,
            witnessLastName: String
        ): NavDirections = GiveCardFromAddWitness(selectedDocType, witnessNumberId, witnessFirstName, witnessLastName)
    }
}
