package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.navArgs
import app.searchverify.SearchByZenraVikData
import pl.velvenix.wfppit.cbt.databinding.LayoutCollectorInfoBinding
import pl.velvenix.wfppit.cbt.databinding.NeModifyIdScreenBinding
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.UseCaseException

// The modify-id screen and its save listener read the view model, the document types and the form under the names
// below; each one hands on to what the tree holds.

/** The screen's form, while its view stands (as the save listener reads it). */
internal val NESearchByModifyIdScreen.binding: NeModifyIdScreenBinding?
    get() = view?.let { NeModifyIdScreenBinding.bind(it) }

/** The screen's arguments: whether an ID is added or edited. */
internal val NESearchByModifyIdScreen.args: NESearchByModifyIdScreenArgs
    get() = navArgs<NESearchByModifyIdScreenArgs>().value

/** The toolbar's back arrow: leaves without saving, as the cancel button does. */
internal fun NESearchByModifyIdScreen.onCancel() = viewModel.navigator.navigateUp()

/** The modify-id screen's cancel (the merged screen click dispatcher's kind 13): back without saving. */
internal class NESearchByModifyIdCancelListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as NESearchByModifyIdScreen).viewModel.navigator.navigateUp()
    }
}

// The modify-id form's views under the short names the screen and its listener read them by.
internal fun NeModifyIdScreenBinding.a() = root
internal val NeModifyIdScreenBinding.c get() = beneficiaryInfo
internal val NeModifyIdScreenBinding.d get() = cancelBtn
internal val NeModifyIdScreenBinding.e get() = collectorInfo
internal val NeModifyIdScreenBinding.f get() = documentNumberEditText
internal val NeModifyIdScreenBinding.i get() = documentTypeSpinner
internal val NeModifyIdScreenBinding.j get() = saveBtn
internal val NeModifyIdScreenBinding.k get() = toolbar
internal val NeModifyIdScreenBinding.l get() = toolbarTitle
internal fun LayoutCollectorInfoBinding.b() = root
internal val LayoutCollectorInfoBinding.d get() = birthday
internal val LayoutCollectorInfoBinding.f get() = gender
internal val LayoutCollectorInfoBinding.h get() = phoneNumber

/** The flow state and its live data. */
internal var NESearchByZenraVikViewModel.data: SearchByZenraVikData
    get() = value
    set(data) { value = data }
internal val NESearchByZenraVikViewModel.dataLiveData get() = liveData
internal fun <T> BaseFragment.observeLiveData(liveData: LiveData<T>, callback: (T) -> Unit) = observe(liveData, callback)
internal val NESearchByZenraVikViewModel.soundResources get() = feedbackPlayer

internal fun NavigationController.back() = navigateBack()

// The collector document types without the household ID ("other" type): their names, a type's position, the type
// at a position, the document of a type.
internal fun DocumentHelper.listDocumentTypes(includeOther: Boolean) = listDocumentTypes(includeHouseholdId = includeOther)
internal fun DocumentHelper.getDocumentOrder(name: String?, includeOther: Boolean) =
    getDocumentOrder(name, defaultFallback = includeOther)
internal fun DocumentHelper.idTypeAt(position: Int, includeOther: Boolean) = getDocumentLabel(position, includeOther)
internal fun DocumentHelper.documentFor(idType: String) = findDocumentByType(idType)

internal fun FeedbackPlayer.error() = playError()
internal fun UseCaseException.toErrorState() = LabelSink.ErrorMessage(messageResId)
