/*
 * Persists an authentication session in SharedPreferences: flags, selections, timestamps,
 * JSON-encoded user, offices and permissions, and an AppAuth state, each under its own key. The
 * principal and the user are also exposed as LiveData objects. These are loaded from preferences
 * on first access and then kept in step by setUser, setFlowState and clearSession, which write
 * preferences first and then set the value. Writing flow or idToken first copies the old value to
 * a previous-value key, which currentFlow and accessToken read. clearSession removes the
 * principal, the user and a set of session-bound keys in one edit.
 */
package pl.velvenix.wfppit.session

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.UUID
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import net.openid.appauth.AuthState
import org.joda.time.DateTime
import org.json.JSONException
import org.slf4j.LoggerFactory
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.utils.CrashlyticsTag
import pl.velvenix.wfppit.utils.Permission
import pl.velvenix.wfppit.utils.PermissionWrapper
import prefs.getPreferenceDate
import prefs.putPreferenceDate
import usersession.currentUser

/**
 * Every property reads preferences on each access, so nothing is cached here except the two
 * LiveData objects and the keys.
 */
class PersistentUserSession(
    private val preferences: SharedPreferences
) : AuthSession {
    private val logger = LoggerFactory.getLogger(javaClass)
    /**
     * Keys and properties are paired below; for example, userName uses this key. Changing any key
     * string makes values already saved on a device unreadable.
     */
    private val lastSyncKey = "last_sync_key"
    private val lastFailedSyncKey = "last_failed_sync_key"
    private val appVersionKey = "app_version_key"
    private val instanceIdKey = "instance_id_key"

    private val paymentInstrumentsLastRefreshTimeKey =
        "payment_instruments_last_refresh_time_key"
    private val nestedPaymentInstrumentsLastRefreshTimeKey =
        "nested_payment_instruments_last_refresh_time_key"
    private val beneficiariesLastRefreshTimeKey =
        "beneficiaries_last_refresh_time_key"
    private val disbursementTransactionsLastRefreshTimeKey =
        "disbursement_transactions_last_refresh_time_key"
    private val disbursementAlreadyDistributedEventsLastRefreshTimeKey =
        "disbursement_already_distributed_events_last_refresh_time_key"
    private val disbursementGovernorateInfoLastRefreshTimeKey =
        "disbursement_governorate_info_last_refresh_time_key"
    private val verificationDataLastRefreshTimeKey =
        "verification_data_last_refresh_time_key"

    private val lastScreenChangeTimeKey = "last_screen_change_time"
    private val screenLockStateKey = "screen_lock_state_key"
    private val usingPit2EndpointsKey = "using_pit_2_endpoints_key"
    private val flowKey = "flow_key"
    private val subFlowKey = "sub_flow_key"
    private val piSubTypeKey = "pi_sub_type_key"
    private val itemTypeKey = "item_type_key"
    private val synchronizedPiSubTypeKey = "synchronized_pi_sub_type_key"
    private val syncOnlySelectedSubTypeKey = "sync_only_selected_sub_type_key"
    private val officesKey = "offices_key"
    private val siteIdKey = "site_id_key"
    private val previousFlowTypeKey = "previous_flow_type_key"
    private val previousSiteIdKey = "previous_site_id_key"
    private val permissionsKey = "permissions_key"
    private val authStateKey = "auth_state_key"
    private val customUrlKey = "custom_url_key"
    /**
     * Class.toString() yields "class " plus the fully qualified name, so renaming or moving this
     * class changes these three keys and loses the stored principal and user.
     */
    private val authenticatedPrincipalAccessTokenKey =
        PersistentUserSession::class.java.toString() + ".authenticatedPrincipal.accessToken"
    private val authenticatedPrincipalUserKey =
        PersistentUserSession::class.java.toString() + ".authenticatedPrincipal.user"
    private val authenticatedPrincipalUsernameKey =
        PersistentUserSession::class.java.toString() + ".authenticatedPrincipal.username"
    private val availablePiTypeKey = "available_pi_type_key"

    /**
     * Built on the first read of sessionState. A blank or missing token, or a missing username,
     * yields a null principal. Later changes arrive only through setFlowState and clearSession,
     * which set the LiveData directly rather than rereading preferences.
     */
    private val authenticatedPrincipalLiveData: Lazy<MutableLiveData<AuthenticatedPrincipal?>> =
        lazy {
            val accessToken = preferences.getString(authenticatedPrincipalAccessTokenKey, null)
            val username = preferences.getString(authenticatedPrincipalUsernameKey, null)
            val principal = if (accessToken == null || accessToken.isBlank()) {
                null
            } else if (username == null) {
                null
            } else {
                AuthenticatedPrincipal(accessToken, username)
            }
            MutableLiveData(principal)
        }
    /**
     * The block uses json, which is declared further down. This works because a lazy block runs
     * only on first access, after construction has initialised json.
     */
    private val authenticatedUserLiveData: Lazy<MutableLiveData<User?>> =
        lazy {
            val userJson = preferences.getString(authenticatedPrincipalUserKey, null)
            val user: User? = if (userJson == null || userJson.isBlank()) {
                null
            } else {
                // Malformed JSON is not caught here, so the exception from decodeFromString
                // reaches whoever first reads userLiveData.
                json.decodeFromString<User?>(userJson)
            }
            MutableLiveData(user)
        }

    /**
     * ignoreUnknownKeys lets stored JSON that carries fields User or Office no longer declare
     * still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override val sessionState: MutableLiveData<AuthenticatedPrincipal?>
        get() = authenticatedPrincipalLiveData.value

    override val userLiveData: MutableLiveData<User?>
        get() = authenticatedUserLiveData.value

    override val sessionId: String
        get() {
            val id = preferences.getString(instanceIdKey, null)
            if (id != null) {
                return id
            }
            // Generated once and kept under instanceIdKey. apply() updates the in-memory map at
            // once, so the next read returns the same id even before the disk write finishes.
            val newId = UUID.randomUUID().toString()
            preferences.edit().putString(instanceIdKey, newId).apply()
            return newId
        }

    /**
     * Reads the same key that clearState writes, so after clearState this returns that fixed
     * string.
     */
    override val refreshToken: String?
        get() = preferences.getString(appVersionKey, null)

    override fun setSupportsCountry(supportsCountry: Boolean) {
        // Goes through the isPremium setter, so the flag lands under usingPit2EndpointsKey.
        isPremium = supportsCountry
    }

    override fun clearState() {
        preferences.edit().putString(appVersionKey, "924").apply()
    }

    override var flow: FlowType
        get() {
            return try {
                val flow = preferences.getString(
                    flowKey,
                    FlowType.NOT_SELECTED.name
                )
                // A null put removes a key, so getString falls back to the default and the !!
                // holds. A stored name that FlowType no longer declares makes valueOf throw
                // IllegalArgumentException, which the catch below maps to NOT_SELECTED.
                FlowType.valueOf(flow!!)
            } catch (e: IllegalArgumentException) {
                FlowType.NOT_SELECTED
            }
        }
        set(storedFlowType) {
        logger.info("setFlow: {}", storedFlowType.name)
        // The old flow is read through the getter before the edit and saved as the previous flow.
        // Setting A, then B, leaves previous=A and current=B; setting the same value twice makes
        // both equal.
        preferences.edit()
            .putString(previousFlowTypeKey, flow.name)
            .putString(flowKey, storedFlowType.name)
            .apply()
    }

    /**
     * Returns the flow that was active before the last flow assignment, not the stored current
     * one.
     */
    override val currentFlow: FlowType
        get() {
            return try {
                val flow = preferences.getString(
                    previousFlowTypeKey,
                    FlowType.NOT_SELECTED.name
                )
                FlowType.valueOf(flow!!)
            } catch (e: IllegalArgumentException) {
                FlowType.NOT_SELECTED
            }
        }

    override var subFlow: SubFlowType
        get() {
            return try {
                val flow = preferences.getString(
                    subFlowKey,
                    "NOT_SELECTED"
                )
                SubFlowType.valueOf(flow!!)
            } catch (e: IllegalArgumentException) {
                SubFlowType.NOT_SELECTED
            }
        }
        set(subFlow) {
            logger.info("setSubFlow: {}", subFlow.name)
            preferences.edit().putString(subFlowKey, subFlow.name).apply()
        }

    override val itemType: ItemType
        get() {
            val selectedItemType = preferences.getString(itemTypeKey, null)
            return if (selectedItemType != null) {
                // There is no fallback here: a stored name that is not an ItemType constant makes
                // valueOf throw. An absent key, including after selectedSubType is set to null,
                // gives BANK_CARDS_AND_PINS.
                ItemType.valueOf(selectedItemType)
            } else {
                ItemType.BANK_CARDS_AND_PINS
            }
        }

    override var selectedSubType: PaymentInstrumentSubType?
        get() {
            val selectedSubTypeCode = preferences.getString(piSubTypeKey, null)
            // null unless exactly one sub type carries the stored code
            return PaymentInstrumentSubType.values().singleOrNull { it.code == selectedSubTypeCode }
        }
        set(piSubType) {
            // A null sub type stores a null code, which removes the key, so the getter then
            // returns null.
            preferences.edit().putString(
                piSubTypeKey,
                piSubType?.code
            ).apply()
            // the item type follows the selected sub type
            preferences.edit().putString(
                itemTypeKey,
                piSubType?.toItemSubType()?.name
            ).apply()
        }

    /**
     * Uses the same code lookup as selectedSubType but a separate key, and setting it leaves
     * itemType untouched.
     */
    override var defaultSubType: PaymentInstrumentSubType?
        get() {
            val code = preferences.getString(synchronizedPiSubTypeKey, null)
            return PaymentInstrumentSubType.values().singleOrNull { it.code == code }
        }
        set(piSubType) {
            preferences.edit().putString(
                synchronizedPiSubTypeKey,
                piSubType?.code
            ).apply()
        }

    /**
     * Stored under syncOnlySelectedSubTypeKey; false when never set.
     */
    override var isOffline: Boolean
        get() = preferences.getBoolean(syncOnlySelectedSubTypeKey, false)
        set(value) {
            preferences.edit()
                .putBoolean(syncOnlySelectedSubTypeKey, value)
                .apply()
        }

    override var isPremium: Boolean
        get() = preferences.getBoolean(usingPit2EndpointsKey, false)
        set(value) {
            preferences.edit()
                .putBoolean(usingPit2EndpointsKey, value)
                .apply()
        }

    /**
     * Stored under screenLockStateKey; false when never set.
     */
    override var isLoggedIn: Boolean
        get() = preferences.getBoolean(screenLockStateKey, false)
        set(value) {
            preferences.edit()
                .putBoolean(screenLockStateKey, value)
                .apply()
        }

    override var idToken: String
        get() {
            return preferences.getString(siteIdKey, "") ?: ""
        }
        set(value) {
            // Copies the current value into previousSiteIdKey before overwriting, so accessToken
            // lags one assignment behind: setting "a", then "b", makes accessToken return "a".
            preferences.edit()
                .putString(previousSiteIdKey, idToken)
                .putString(siteIdKey, value)
                .apply()
        }

    override val accessToken: String
        get() = preferences.getString(previousSiteIdKey, "") ?: ""

    /**
     * currentUser() is called on every read; each of these falls back to "" when it yields no
     * user.
     */
    override val accountId: String
        get() = currentUser()?.officeId ?: ""

    override val email: String
        get() = currentUser()?.lastName ?: ""

    /**
     * trim drops the separating space when a part is missing: first name "Ann" with no last name
     * gives "Ann", and both missing gives "".
     */
    override val fullName: String
        get() = "${currentUser()?.firstName ?: ""} ${currentUser()?.lastName ?: ""}".trim()

    /** The logged-in user's id; "" when no user is stored. */
    override val userId: String
        get() = currentUser()?.id ?: ""

    override var offices: List<Office>
        get() {
            val officesJson = preferences.getString(officesKey, null)
            // Blank or missing JSON yields an empty list. Malformed JSON is not caught, so
            // decodeFromString's exception reaches the caller.
            val offices: List<Office> = if (officesJson == null || officesJson.isBlank()) {
                emptyList()
            } else {
                json.decodeFromString<List<Office>>(officesJson)
            }
            return offices
        }

        set(officeList) {
        // The whole list is encoded each time; an empty list is stored as "[]" and reads back as
        // empty.
        val officesJson = json.encodeToString(officeList)
        preferences.edit().putString(
            officesKey,
            officesJson
        ).apply()
    }

    override var permissions: List<CodifiedEnum<Permission, String>>
        get() {
            val permissionsJson = preferences.getString(permissionsKey, null)
            return if (permissionsJson == null || permissionsJson.isBlank()) {
                emptyList()
            } else {
                // The list is stored wrapped in PermissionWrapper, so the getter must decode the
                // same wrapper type the setter encodes.
                json.decodeFromString<PermissionWrapper>(permissionsJson).permissions
            }
        }

        set(permissions) {
        val permissionsJson = json.encodeToString(PermissionWrapper(permissions))
        preferences.edit().putString(
            permissionsKey,
            permissionsJson
        ).apply()
    }

    override var userName: String?
        get() {
            // Returns "" rather than null when unset, even though the type is nullable.
            return preferences.getString(lastSyncKey, "") ?: ""
        }
        set(lastSync) {
            preferences.edit().putString(lastSyncKey, lastSync).apply()
            // Mirrors the value into Crashlytics as a custom key on every set; null is sent as "".
            FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticsTag.LAST_SYNC_TIME.getValue(), lastSync ?: "")
        }

    override var currency: String?
        get() = preferences.getString(lastFailedSyncKey, null)
        set(lastFailedSync) {
            preferences.edit().putString(
                lastFailedSyncKey,
                lastFailedSync
            ).apply()
        }

    override var customUrl: String?
        get() = preferences.getString(customUrlKey, null)
        set(customUrl) {
            preferences.edit().putString(
                customUrlKey,
                customUrl
            ).apply()
        }

    override var lastActivity: DateTime?
        get() {
            // When getPreferenceDate yields null, this returns the current time, so an unset value
            // reads as activity just now.
            return getPreferenceDate(
                preferences,
                lastScreenChangeTimeKey
            ) ?: DateTime()
        }
        set(lastScreenChangeTime) {
            putPreferenceDate(
                preferences,
                lastScreenChangeTimeKey,
                lastScreenChangeTime
            )
        }

    /**
     * This and the six timestamp properties below each use one refresh-time key. reset overwrites
     * all seven keys; clearData clears only this key, and clearCache only the one behind deadline.
     */
    override var serverTime: DateTime?
        get() = getPreferenceDate(
            preferences,
            paymentInstrumentsLastRefreshTimeKey
        )
        set(time) {
            putPreferenceDate(
                preferences,
                paymentInstrumentsLastRefreshTimeKey,
                time
            )
        }

    override var deadline: DateTime?
        get() = getPreferenceDate(
            preferences,
            nestedPaymentInstrumentsLastRefreshTimeKey
        )
        set(time) {
            putPreferenceDate(
                preferences,
                nestedPaymentInstrumentsLastRefreshTimeKey,
                time
            )
        }

    override var loginTime: DateTime?
        get() = getPreferenceDate(preferences, beneficiariesLastRefreshTimeKey)
        set(time) {
            putPreferenceDate(
                preferences,
                beneficiariesLastRefreshTimeKey,
                time
            )
        }

    override var createdAt: DateTime?
        get() = getPreferenceDate(
            preferences,
            disbursementTransactionsLastRefreshTimeKey
        )
        set(time) {
            putPreferenceDate(
                preferences,
                disbursementTransactionsLastRefreshTimeKey,
                time
            )
        }

    override var tokenExpiry: DateTime?
        get() = getPreferenceDate(
            preferences,
            disbursementAlreadyDistributedEventsLastRefreshTimeKey
        )
        set(time) {
            putPreferenceDate(
                preferences,
                disbursementAlreadyDistributedEventsLastRefreshTimeKey,
                time
            )
        }

    override var expiry: DateTime?
        get() = getPreferenceDate(
            preferences,
            disbursementGovernorateInfoLastRefreshTimeKey
        )
        set(time) {
            putPreferenceDate(
                preferences,
                disbursementGovernorateInfoLastRefreshTimeKey,
                time
            )
        }

    override var refreshTime: DateTime?
        get() = getPreferenceDate(
            preferences,
            verificationDataLastRefreshTimeKey
        )
        set(time) {
            putPreferenceDate(
                preferences,
                verificationDataLastRefreshTimeKey,
                time
            )
        }

    override var authState: AuthState?
        get() {
            val authStateJson = preferences.getString(authStateKey, null)
            // Stored JSON that fails to parse yields null instead of throwing, so callers treat it
            // as no saved auth state.
            return try {
                if (authStateJson != null) {
                    AuthState.jsonDeserialize(authStateJson)
                } else {
                    null
                }
            } catch (ex: JSONException) {
                null
            }
        }

        set(authState) {
        // commit() blocks until the write is done, and a false result raises
        // IllegalStateException. A null authState stores null, which removes the key.
        val editor = preferences.edit()
        val stateJson = authState?.jsonSerializeString()
        editor.putString(authStateKey, stateJson)
        if (!editor.commit()) {
            throw IllegalStateException("Failed to write auth state to storage")
        }
    }

    /**
     * Each key gets its own edit and apply. Keys are set to "" rather than removed, and no other
     * session value is touched.
     */
    override fun reset() {
        preferences.edit().putString(
            paymentInstrumentsLastRefreshTimeKey,
            ""
        ).apply()

        preferences.edit().putString(
            nestedPaymentInstrumentsLastRefreshTimeKey,
            ""
        ).apply()

        preferences.edit().putString(
            beneficiariesLastRefreshTimeKey,
            ""
        ).apply()

        preferences.edit().putString(
            disbursementTransactionsLastRefreshTimeKey,
            ""
        ).apply()

        preferences.edit().putString(
            disbursementGovernorateInfoLastRefreshTimeKey,
            ""
        ).apply()

        preferences.edit().putString(
            disbursementAlreadyDistributedEventsLastRefreshTimeKey,
            ""
        ).apply()

        preferences.edit().putString(
            verificationDataLastRefreshTimeKey,
            ""
        ).apply()
    }

    /**
     * Clears only the key behind serverTime.
     */
    override fun clearData() {
        preferences.edit().putString(
            paymentInstrumentsLastRefreshTimeKey,
            ""
        ).apply()
    }

    /**
     * Clears only the key behind deadline.
     */
    override fun clearCache() {
        preferences.edit().putString(
            nestedPaymentInstrumentsLastRefreshTimeKey,
            ""
        ).apply()
    }

    override fun setUser(authenticatedUser: User?) {
        logger.info("userAuthenticatedAndFetched {}", authenticatedUser)
        // Preferences are written before the LiveData is set, so an observer that rereads
        // preferences sees the new user.
        preferences.edit().also { editor ->
            writeUserToEditor(editor, authenticatedUser)
        }.apply()
        // Setting value directly calls LiveData.setValue, which throws when called off the main
        // thread.
        authenticatedUserLiveData.value.value = authenticatedUser
    }

    override fun setFlowState(authenticatedPrincipal: AuthenticatedPrincipal?) {
        logger.info("principalAuthenticated {}", authenticatedPrincipal?.username)
        // The principal is written first, then sessionState observers receive it.
        preferences.edit().also { editor ->
            updatePrincipalInEditor(editor, authenticatedPrincipal)
        }.apply()
        authenticatedPrincipalLiveData.value.value = authenticatedPrincipal
    }

    override fun clearSession() {
        logger.info("userLoggedOut")
        // Both removals go through one editor and a single apply, so the principal and the user
        // are cleared together.
        preferences.edit().also { editor ->
            updatePrincipalInEditor(editor, null)
            writeUserToEditor(editor, null)
        }.apply()
        authenticatedPrincipalLiveData.value.value = null
        authenticatedUserLiveData.value.value = null
    }

    // A null principal also drops the settings bound to the logged-in session
    private fun updatePrincipalInEditor(
        editor: SharedPreferences.Editor,
        authenticatedPrincipal: AuthenticatedPrincipal?
    ) {
        val accessTokenKey = authenticatedPrincipalAccessTokenKey
        val usernameKey = authenticatedPrincipalUsernameKey
        if (authenticatedPrincipal == null) {
            editor.remove(accessTokenKey)
            editor.remove(usernameKey)

            // previousFlowTypeKey, subFlowKey, authStateKey, instanceIdKey and the timestamp keys
            // are not removed. As a result, currentFlow, subFlow, authState and sessionId survive
            // logout.
            editor.remove(flowKey)
            editor.remove(siteIdKey)
            editor.remove(previousSiteIdKey)

            editor.remove(lastSyncKey)

            editor.remove(permissionsKey)
            editor.remove(officesKey)
            editor.remove(availablePiTypeKey)
            editor.remove(piSubTypeKey)
            editor.remove(itemTypeKey)
        } else {
            editor.putString(accessTokenKey, authenticatedPrincipal.accessToken)
            editor.putString(usernameKey, authenticatedPrincipal.username)
        }
    }

    private fun writeUserToEditor(
        editor: SharedPreferences.Editor,
        authenticatedUser: User?
    ) {
        val userKey = authenticatedPrincipalUserKey
        // The user's firstName is kept under this key and removed with the user; nothing in this
        // class reads it back.
        val databaseNameKey = "database_name_key"
        if (authenticatedUser == null) {
            editor.remove(userKey)
            editor.remove(databaseNameKey)
        } else {
            val userJson = json.encodeToString(authenticatedUser)
            editor.putString(userKey, userJson)
            editor.putString(databaseNameKey, authenticatedUser.firstName)
        }
    }
}

// The stored item-type name is read back with ItemType.valueOf, so each sub type maps to an ItemType
private fun PaymentInstrumentSubType.toItemSubType(): ItemType = when (this) {
    // Each card sub type maps to its own item type. Any other sub type falls to the else branch as
    // BANK_CARDS_AND_PINS, the same value itemType returns when no key is stored.
    PaymentInstrumentSubType.SCOPECARD -> ItemType.SCOPECARD
    PaymentInstrumentSubType.SCOPECARD_LIGHT -> ItemType.SCOPECARD_LIGHT
    PaymentInstrumentSubType.VIBES_CARD -> ItemType.VIBES_CARDS
    else -> ItemType.BANK_CARDS_AND_PINS
}
