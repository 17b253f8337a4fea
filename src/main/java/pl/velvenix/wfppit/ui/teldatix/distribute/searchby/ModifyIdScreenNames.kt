package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.view.View
import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding
import pl.velvenix.wfppit.cbt.databinding.ModifyIdScreenBinding
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

// The modify-id screen reads its binding's views, the date format and the document under the names
// below; each one hands on to the member of the tree that holds it.

internal fun ModifyIdScreenBinding.a() = root
internal val ModifyIdScreenBinding.c get() = beneficiaryInfo
internal val ModifyIdScreenBinding.d get() = cancelBtn
internal val ModifyIdScreenBinding.e: LayoutCollectorInfoBinding get() = collectorInfo
internal val ModifyIdScreenBinding.f get() = documentNumberEditText
internal val ModifyIdScreenBinding.i get() = documentTypeSpinner
// j blanks the collector's ID and drops the document: the remove-ID button; the save button takes ModifyIdClickListener.
internal val ModifyIdScreenBinding.j get() = removeIdBtn
internal val ModifyIdScreenBinding.k get() = toolbar
internal val ModifyIdScreenBinding.l get() = toolbarTitle

internal fun String.formatSimpleDate() = pl.velvenix.wfppit.utils.formatSimpleDate(this)

/** The document's number is the id number entered for it. */
fun Document.updateIdNumber(idNumber: String) = updateNumber(idNumber)

/** The ID type code at a position of the type spinner, whose list is getIdTypes(withBirthCertificate). */
fun DocumentHelper.documentTypeAt(position: Int, withBirthCertificate: Boolean): String = getDocumentLabel(position, withBirthCertificate)

/** The document of an ID type, which the saved number fills. */
fun DocumentHelper.documentInfoFor(idType: String): Document = findDocumentByType(idType)

/**
 * The modify-id screen's cancel button, as the shared click dispatcher's kind 25 handles it (that
 * dispatcher also names screens that are not in the build): back to the screen before, the id as it was.
 */
class ModifyIdCancelClickListener(private val kind: Int, private val screen: ModifyIdScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            25 -> screen.distributeSharedVm.navigator.navigateUp()
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
