/*
 * Declares the state a signed-in session keeps. This covers server and office settings, the
 * current flow and subflow, login and token timestamps, tokens and user identity, the chosen
 * payment subtype and the permission list. It also declares operations to clear or reset that
 * state. Its two default methods return the store itself and the payment subtypes derived from the
 * permissions.
 */
package pl.velvenix.wfppit.session

import androidx.lifecycle.LiveData
import org.joda.time.DateTime
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.utils.Permission
import factories.ActivityContextFactory

interface SessionStore {
    var customUrl: String?

    var offices: List<Office>

    var flow: FlowType
    var subFlow: SubFlowType

    var createdAt: DateTime?

    var expiry: DateTime?

    var tokenExpiry: DateTime?

    var refreshTime: DateTime?

    var userName: String?

    var isLoggedIn: Boolean

    var defaultSubType: PaymentInstrumentSubType?

    var isOffline: Boolean

    var lastActivity: DateTime?

    var loginTime: DateTime?

    var selectedSubType: PaymentInstrumentSubType?

    var currency: String?

    var serverTime: DateTime?

    val userLiveData: LiveData<*>

    val itemType: ItemType

    val isPremium: Boolean

    fun clearCache()

    fun clearData()

    fun reset()

    fun clearState()

    /**
     * CountrySessionConfig passes its chosen configuration's useNewSendAndReceiveEndpoints flag
     * here.
     */
    fun setSupportsCountry(supportsCountry: Boolean)

    val currentFlow: FlowType

    val email: String

    /**
     * paymentInstrumentSubTypes maps this list through ActivityContextFactory on every call, so
     * reassigning it changes that result at once.
     */
    var permissions: List<CodifiedEnum<Permission, String>>

    var deadline: DateTime?

    val refreshToken: String?

    var idToken: String

    val accessToken: String

    val userId: String

    /** The user's first and last name. */
    val fullName: String

    val sessionId: String

    val accountId: String

    /** The session as a whole, the form PaymentSubTypeProvider reads it in. */
    fun currentSession(): SessionStore = this

    /** The payment subtypes the session's permissions cover. */
    fun paymentInstrumentSubTypes(): List<PaymentInstrumentSubType> =
        ActivityContextFactory.getPaymentSubTypes(permissions)
}
