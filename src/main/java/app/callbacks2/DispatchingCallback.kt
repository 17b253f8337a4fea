/*
 * A single callback class that implements many unrelated callback interfaces, so that one object
 * can be handed to a database query, a task chain, an activity-result launcher, a chip group, a
 * refresh layout or a camera future. Most overrides switch on kind, and each branch casts target
 * to the one type that branch expects. A kind paired with a target of another type fails with a
 * ClassCastException on the first call. Any kind not listed falls into the else branch of that
 * method. execute, handle and onSession ignore kind entirely.
 */
package app.callbacks2

import android.database.Cursor
import android.location.LocationManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ProcessingImageReader
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import authcallbacks.AuthCallback
import capture.CaptureResultWaiter
import checks.Checks
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.material.chip.ChipGroup
import crashlytics.Logger
import crashlytics.NativeComponent
import crashlytics.NativeComponentProxy
import crashreports.ReportWithSessionId
import eventstore.EventStore
import eventstore.StoreOperation
import events.Events
import inject.Deferred
import inject.Provider
import installations.InstallationTokenResult
import interop.CaptureRequestOptionsControl
import java.net.HttpURLConnection
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import location.LocationSettings
import net.openid.appauth.AuthorizationException
import oauth.AdditionalParams
import oauth.AuthResponse
import oauth.CodeVerifiers
import oauth.TokenExchangeRequest
import org.json.JSONException
import org.json.JSONObject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.jo.JOVerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.JalsaRoEvent
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.JalsaRoScreen
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog
import pl.velvenix.wfppit.ui.countries.jo.verification.model.JOSimCardVerificationFlowData
import pl.velvenix.wfppit.ui.countries.jo.verification.simcards.JOSimCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdBeneficiaryScreen
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeCardsBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen
import pl.velvenix.wfppit.ui.redemption.cards.redeemed.RedeemedScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreen
import processing.ProcessorPipeline
import remoteconfig.RemoteConfig
import synchronization.SynchronizationGuard
import tasks.Continuation
import tasks.SuccessContinuation
import tasks.Task
import tasks.TaskCompletionSource
import tasks.Tasks
import workaround.RepeatingRequestStartWaiter

/**
 * Shared callback object: every interface call is routed by [kind] to the [target] it was created for.
 */
class DispatchingCallback(
    val kind: Int,
    val target: Any
) : CaptureResultWaiter.SessionListener,
    CallbackToFutureAdapter.Resolver<Any?>,
    ProcessingImageReader.e_2,
    SynchronizationGuard.CriticalSection<Any?>,
    EventStore.Function<Cursor, Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    ActivityResultCallback<Any?>,
    ChipGroup.OnCheckedChangeListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Walks the cursor until moveToNext returns false, so an empty cursor does nothing; both
     * branches return null, and all their work is side effects on target.
     */
    override fun apply(cursor: Cursor): Any? {
        when (kind) {
            10 -> {
                val store = target as EventStore
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val logSource = cursor.getString(1)
                    // Each row gives a count from column 0 and a log source from column 1,
                    // recorded with reason MESSAGE_TOO_OLD.
                    store.recordLogEventDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource)
                }
                return null
            }
            else -> {
                // Any kind other than 10 merges rows into the caller's map keyed by the column 0
                // long; keys already in the map keep their existing sets.
                @Suppress("UNCHECKED_CAST")
                val target = (this.target as MutableMap<Long, MutableSet<EventStore.Metadata>>)

                while (cursor.moveToNext()) {
                    val background_process_uid = cursor.getLong(0)
                    // Get-or-create: for example, rows (5, "a", "b") and (5, "c", "d") leave a
                    // single key 5 whose set holds both Metadata values.
                    var sessionUids = target[background_process_uid]
                    if (sessionUids == null) {
                        sessionUids = HashSet()
                        target[background_process_uid] = sessionUids
                    }

                    sessionUids.add(EventStore.Metadata(
                        cursor.getString(1),
                        cursor.getString(2)
                    ))
                }
                return null
            }
        }
    }

    /**
     * Kind 20 handles the login activity's authorization result; every other kind treats the
     * result as a permission map for JalsaRoScreen.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            20 -> {
                val activity = target as LoginActivity
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK; any other result code, or a result with no data
                // intent, returns without doing anything.
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    if (data != null) {
                        // A missing extra gives null, but malformed JSON throws
                        // IllegalArgumentException out of this callback instead of reaching the
                        // error-report branch.
                        val response = if (!data.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                            null
                        } else {
                            try {
                                val stringExtra = data.getStringExtra("net.openid.appauth.AuthorizationResponse")
                                AuthResponse.fromJson(JSONObject(stringExtra))
                            } catch (e: JSONException) {
                                throw IllegalArgumentException("Intent contains malformed auth response", e)
                            }
                        }
                        // Parsed in the same way as the response extra, with an extra non-empty
                        // check on the JSON string first.
                        val exception = if (!data.hasExtra("net.openid.appauth.AuthorizationException")) {
                            null
                        } else {
                            try {
                                val stringExtra = data.getStringExtra("net.openid.appauth.AuthorizationException")
                                Checks.checkNotEmpty("jsonStr cannot be null or empty", stringExtra)
                                AuthorizationException.fromJson(JSONObject(stringExtra))
                            } catch (e: JSONException) {
                                throw IllegalArgumentException("Intent contains malformed exception data", e)
                            }
                        }
                        // Only a parsed response with no exception goes on to token exchange; both
                        // null, exception only, or both present are reported through errorReporter
                        // with the exception's text.
                        if (exception == null && response != null) {
                            val vm = activity.vm
                            val authStateManager = vm.authStateManager
                            // The state is read, changed and written back with replace before the
                            // token request starts.
                            val state = authStateManager.current()
                            Checks.checkArgument(
                                "exactly one of authResponse or authException should be non-null",
                                !(exception != null)
                            )
                            val request = response.request
                            if (exception != null) {
                                if (exception.type == 1) {
                                    state.g = exception
                                }
                            } else {
                                state.d = response
                                state.c = null
                                state.e = null
                                state.a = null
                                state.g = null
                                // The response's scope wins; when it is null the request's scope
                                // is stored instead.
                                val scope = response.scope
                                state.b = scope ?: request.scope
                            }
                            authStateManager.replace(state)
                            if (exception == null) {
                                // Exchange the authorization code for tokens.
                                val map = Collections.emptyMap<String, String>()
                                Checks.checkNotNull(map, "additionalExchangeParameters cannot be null")
                                // A response without an authorization code throws
                                // IllegalStateException before any request is built.
                                val authorizationCode = response.authorizationCode
                                    ?: throw IllegalStateException("authorizationCode not available for exchange request")
                                val configuration = request.configuration
                                val clientId = request.clientId
                                Checks.checkNotEmpty("clientId cannot be null or empty", clientId)
                                LinkedHashMap<String, String>()
                                Checks.checkNotEmpty("grantType cannot be null or empty", "authorization_code")
                                // The redirect URI is optional for the scheme check here, but the
                                // exchange itself requires it (see below).
                                val redirectUri = request.redirectUri
                                if (redirectUri != null) {
                                    Checks.checkNotNull(redirectUri.scheme, "redirectUri must have a scheme")
                                }
                                val codeVerifier = request.codeVerifier
                                if (codeVerifier != null) {
                                    CodeVerifiers.check(codeVerifier)
                                }
                                Checks.checkNullOrNotEmpty("authorization code must not be empty", authorizationCode)
                                val parameters = AdditionalParams.check(map, TokenExchangeRequest.BUILT_IN_PARAMS)
                                val nonce = request.nonce
                                // An empty nonce is passed on as null.
                                val checkedNonce = if (TextUtils.isEmpty(nonce)) null else nonce
                                // Thrown only after the other checks have passed, so a null
                                // redirect URI still reaches the earlier validations first.
                                if (redirectUri == null) {
                                    throw IllegalStateException("no redirect URI specified on token request for code exchange")
                                }
                                val tokenRequest = TokenExchangeRequest(
                                    configuration, clientId, checkedNonce, "authorization_code", redirectUri, null,
                                    authorizationCode, null, codeVerifier, Collections.unmodifiableMap(parameters)
                                )
                                val callback = AuthCallback(18, vm)
                                // The token response arrives asynchronously through the
                                // AuthCallback built with vm.
                                vm.authService.performTokenRequest(tokenRequest, callback)
                            } else {
                                vm.logger.error("proceedWithOauthResponse error: {}", exception)
                                Events.post(vm.errorEvents, exception, null)
                            }
                        } else {
                            val message = "exception: $exception"
                            activity.errorReporter.report(message)
                        }
                    }
                }
            }
            else -> {
                val screen = target as JalsaRoScreen
                @Suppress("UNCHECKED_CAST")
                val permissions = result as Map<String, Boolean>
                // A single false value shows the nearby-permissions dialog and stops. An empty map
                // passes all(), so it goes on to the location check.
                if (!permissions.entries.all { it.value }) {
                    screen.vm.events.emit(JalsaRoEvent.ShowPermissionsDialog(MeshPermissionsDialog.Type.NEARBY))
                    return
                }
                val systemService = screen.W().getSystemService("location")
                // With permissions granted, the mesh session starts only when system location is
                // on; otherwise the location dialog is shown.
                if (!LocationSettings.isLocationEnabled(systemService as LocationManager)) {
                    screen.vm.events.emit(JalsaRoEvent.ShowPermissionsDialog(MeshPermissionsDialog.Type.LOCATION))
                } else {
                    screen.vm.meshSession.start()
                }
            }
        }
    }

    /**
     * Kinds 25, 27 and 28 name their screens explicitly; any other kind is treated as
     * SRFHandedOverScreen.
     */
    override fun onRefresh() {
        when (kind) {
            25 -> (target as ReturnedScreen).vm.refresh()
            27 -> (target as RedeemedScreen).vm.refresh()
            28 -> (target as SRFCardsHeldScreen).srfRefreshHelper.refresh()
            else -> (target as SRFHandedOverScreen).srfRefreshHelper.refresh()
        }
    }

    /**
     * Ignores kind: the target must be a StoreOperation, and its result is returned unchanged.
     */
    override fun execute(): Any? =
        (target as StoreOperation).perform()

    /**
     * Kind 13 finishes a report enqueue and returns true or false. Kind 14 only releases a latch.
     * Every other kind copies the task's outcome into a TaskCompletionSource.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            13 -> {
                return if (task.isSuccessful()) {
                    val report = task.getResult() as ReportWithSessionId
                    val logger = Logger.DEFAULT_LOGGER
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId())
                    val file = report.getReportFile()
                    // A failed delete is only logged as a warning; the result is still true
                    // because the enqueue succeeded.
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.path)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + file.path, null)
                    }
                    true
                } else {
                    Log.w(
                        "FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                        task.getException()
                    )
                    false
                }
            }
            // Counted down whether the task succeeded or failed, so a thread waiting on the latch
            // wakes either way.
            14 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val source = target as TaskCompletionSource<Any?>
                // A task that is neither successful nor carrying an exception leaves the source as
                // it was.
                if (task.isSuccessful()) {
                    source.setResult(task.getResult())
                } else if (task.getException() != null) {
                    source.setException(task.getException())
                }
                return null
            }
        }
    }

    /**
     * Ignores kind. It runs once the deferred native component is provided and publishes it
     * through the proxy's availableComponent.
     */
    override fun handle(provider: Provider<Any?>) {
        val proxy = target as NativeComponentProxy
        // The debug line is written only when the tag is loggable at level 3, which is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val component = provider.get() as NativeComponent
        proxy.availableComponent.set(component)
    }

    /**
     * Kind 22 turns a chip selection into a verification result. Kinds 23 and 24, and any other
     * kind, just ask their screen to refresh its fields or visibility.
     */
    override fun onCheckedChanged(group: ChipGroup?, checkedId: Int) {
        when (kind) {
            22 -> {
                val me = (target as JOSimCardVerificationScreen).simCardViewModel
                // NO_ID means the selection was cleared; the flow state is left unchanged.
                if (checkedId != View.NO_ID) {
                    val state = JOSimCardVerificationFlowData.VerificationState.PHOTO_MATCH_CHECKED
                    // Both outcomes mark PHOTO_MATCH_CHECKED. The yes chip gives SUCCESSFUL with
                    // no reason; any other chip id gives UNSUCCESSFUL with PHOTO_NOT_MATCHED.
                    me.updateState(
                        if (checkedId == R.id.yesChip)
                            (me.currentState() as JOSimCardVerificationFlowData).setVerificationState(state)
                                .setStatus(JOVerificationStatusType.SUCCESSFUL)
                                .setUnsuccessfulReason(null)
                        else
                            (me.currentState() as JOSimCardVerificationFlowData).setVerificationState(state)
                                .setStatus(JOVerificationStatusType.UNSUCCESSFUL)
                                .setUnsuccessfulReason(JOVerificationUnsuccessfulReason.PHOTO_NOT_MATCHED)
                    )
                }
            }
            23 -> (target as NEPersonalIdBeneficiaryScreen).updatedTextfields()
            24 -> (target as NGDistributeCardsBeneficiaryScreen).updateVisibility()
            else -> (target as DistributeCardsBeneficiaryScreen).updateVisibility()
        }
    }

    /**
     * Hands the future's completer to the target and returns a string that only labels the future;
     * the branches differ in where the completer goes.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            1 -> {
                (target as CaptureResultWaiter).completer = completer
                "waitFor3AResult"
            }
            3 -> {
                val me = target as RepeatingRequestStartWaiter
                me.startCompleter = completer
                "WaitForRepeatingRequestStart[$me]"
            }
            4 -> {
                val me = target as CaptureRequestOptionsControl
                // Unlike the other kinds, the completer is not stored here but passed with the
                // target to a runnable on the target's executor.
                val runnable = androidx.camera.camera2.internal.c_2(7, me, completer)
                me.executor.execute(runnable)
                "addCaptureRequestOptions"
            }
            5 -> {
                val me = target as ProcessorPipeline
                // The completer is assigned while holding the pipeline's lock, so code
                // synchronizing on the same lock sees it set or unset as a whole.
                synchronized(me.lock) {
                    me.closeCompleter = completer
                    "CaptureProcessorPipeline-close"
                }
            }
            else -> {
                val me = target as ProcessingImageReader
                synchronized(me.a) {
                    me.k = completer
                    "ProcessingImageReader-close"
                }
            }
        }
    }

    /**
     * Kind 16 ignores result and chains to the config's activate task. Kind 17 returns an
     * already-completed task holding target.
     */
    override fun then(result: Any?): Task<Any?> {
        return when (kind) {
            16 -> {
                @Suppress("UNCHECKED_CAST")
                (target as RemoteConfig).activate() as Task<Any?>
            }
            17 -> Tasks.forResult<Any?>(target)
            else -> {
                // Any other kind expects an installation token result and a connection that has
                // not yet been sent, so the auth header can still be added.
                val connection = target as HttpURLConnection
                val token = result as InstallationTokenResult
                connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token.getToken())
                // The header is the only effect; the returned task is already complete with null.
                Tasks.forResult<Any?>(null)
            }
        }
    }

    /**
     * Ignores kind and forwards the session to the static handler together with target.
     */
    override fun onSession(session: androidx.camera.camera2.internal.n_2) {
        CaptureSessionHandler.handleSession(target as CaptureSessionHandler, session)
    }
}
