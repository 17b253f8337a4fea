/*
 * Supplies a fragment's arguments Bundle on demand as a Function0, and throws
 * IllegalStateException when the fragment has no arguments.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class NavArgsProducer(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
