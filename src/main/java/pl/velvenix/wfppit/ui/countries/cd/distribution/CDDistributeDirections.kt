package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import androidx.navigation.NavDirections

class CDDistributeDirections private constructor() {
    /**
     * A direction made from a raw action id; missing arguments navigate with an empty bundle.
     */
    class ResultsNavigation(override val actionId: Int, arguments: Bundle?) : NavDirections {
        override val arguments: Bundle = arguments ?: Bundle()
    }
}
