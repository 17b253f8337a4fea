/*
 * Routes many unrelated callback interfaces through one object, using the constructor's integer
 * kind to pick a branch and casting target to whatever type that branch expects. The callbacks
 * include an OAuth token response, which then either reuses the current access token or issues a
 * refresh_token grant, and activity results for a keyguard unlock and for mesh permission
 * requests. Others are swipe-to-refresh and chip-group changes on screens, Remote Config
 * activation, component factories, and CameraX future-completer and image-reader callbacks. The
 * overrides a, e, j, k and beginDatabaseTransaction ignore kind, and nothing changes between calls
 * because kind and target are both read-only. A kind paired with the wrong target fails with a
 * ClassCastException at the cast.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CaptureRequest
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.h0_2
import androidx.camera.core.impl.n0_2
import androidx.camera.core.impl.r0_2
import androidx.camera.core.l_2
import androidx.compose.ui.node.w_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.b0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.abt.AbtException
import com.google.firebase.remoteconfig.RemoteConfigRegistrar

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

import na.m_2

import net.openid.appauth.AuthorizationException

import org.json.JSONException

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.screens.lockscreen.LockedScreen
import pl.velvenix.wfppit.ui.common.screens.login.FreshTokenAction
import pl.velvenix.wfppit.ui.common.screens.login.LoginViewModel
import pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog.MeshPermissionsDialog
import pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog.MeshSearchHubDialog
import pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog.MeshSearchHubDialogDirections
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen
import pl.velvenix.wfppit.ui.verificationflow.VerificationScreen

import app.callbacks2.k_2
import app.callbacks2.q1_2
import app.callbacks2.t_2
import app.callbacks2.v0_2

import t7.q_2
import t7.r_2

import w5.j_2

import x.c0_2
import x.i0_2
import x.o_2

/**
 * Kind numbers are only meaningful inside each method's own when, so kind 0 selects one branch in
 * f, a different one in h and another in i. The target is cast without any check on every call.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any,
) :
    t7.e_2<Any?>,
    CallbackToFutureAdapter.b_2<Any?>,
    l_2.h_2.b_2,
    b0_2,
    r4.a_2.a_3<Any?>,
    x7.a_2,
    w5.a_2<Any?, Any?>,
    androidx.activity.result.a_2<Any?>,
    net.openid.appauth.c_2.b_2,
    ChipGroup.c_2,
    SwipeRefreshLayout.f_2,
    com.google.android.material.tabs.e_2.b_2,
    h0_2.a_2 {

    /**
     * Hands response and exception to updatedState.c and stores the result back in the state
     * manager first, so the refresh decision below reads the updated state. On success,
     * FreshTokenAction receives either the current access token or the outcome of a refresh
     * request. On failure, only a log entry and a user message are produced.
     */
    override fun a(response: net.openid.appauth.f_2?, exception: AuthorizationException?) {
        val viewModel = this.target as LoginViewModel
        val stateManager = viewModel.authStateManager
        val updatedState = stateManager.getCurrent()
        updatedState.c(response, exception)
        stateManager.replace(updatedState)
        // Declared outside the branches because only the known-expiration path below assigns it.
        var expiresAt: Long? = null
        if (exception == null) {
            val authState = viewModel.authStateManager.getCurrent()
            val service = viewModel.authService
            val action = FreshTokenAction(viewModel)
            val additionalParams: Map<String, String> = Collections.emptyMap()
            a1.d_2.m(service, "service cannot be null")
            a1.d_2.m(additionalParams, "additional params cannot be null")
            // The current access token is used unless a refresh is forced, it is missing or it expires within a minute
            var needsRefresh = authState.j
            if (!needsRefresh) {
                val lastException = authState.g
                val expiration: Long?
                if (lastException == null) {
                    val tokenResponse = authState.e
                    if (tokenResponse != null && tokenResponse.c != null) {
                        expiration = tokenResponse.d
                    } else {
                        val authResponse = authState.d
                        if (authResponse != null && authResponse.w != null) {
                            expiration = authResponse.x
                        } else {
                            expiration = null
                        }
                    }
                } else {
                    expiration = null
                }
                if (expiration == null) {
                    // With no known expiration, a refresh is needed only when authState.a() yields
                    // null.
                    needsRefresh = authState.a() == null
                } else {
                    // Repeats the lookup above. A non-null expiration implies authState.g was null
                    // and one of the two sources was set, so expiresAt is assigned and the
                    // non-null assertion below holds.
                    if (lastException == null) {
                        val tokenResponse = authState.e
                        if (tokenResponse != null && tokenResponse.c != null) {
                            expiresAt = tokenResponse.d
                        } else {
                            val authResponse = authState.d
                            if (authResponse != null && authResponse.w != null) {
                                expiresAt = authResponse.x
                            }
                        }
                    }
                    // Example: with the clock at 1,000,000 ms and expiresAt at 1,050,000, the test
                    // 1,050,000 <= 1,060,000 is true, so a refresh is requested even though the
                    // token still has 50 seconds left.
                    needsRefresh = expiresAt!! <= System.currentTimeMillis() + 60000L
                }
            }
            if (!needsRefresh) {
                val accessToken = authState.a()
                if (authState.g == null) {
                    val tokenResponse = authState.e
                    if (tokenResponse != null) {
                        val idToken = tokenResponse.e
                    }
                }
                // The action gets the current token with no exception, and the return means no
                // refresh request is sent.
                action.a(accessToken, null)
                return
            }
            // Without authState.a no refresh request can be built, so the action is completed at
            // once with an exception made from AuthorizationException.a_2.b.
            if (authState.a == null) {
                action.a(
                    null,
                    AuthorizationException.f(
                        AuthorizationException.a_2.b,
                        IllegalStateException("No refresh token available and token have expired")
                    )
                )
            } else {
                a1.d_2.m(authState.h, "pending actions sync object cannot be null")
                val syncObject = authState.h
                // The first caller creates the pending list in authState.i and goes on to send the
                // request. A caller that finds the list already present only appends its action
                // and returns, so overlapping calls share one outstanding refresh.
                synchronized(syncObject) {
                    val pendingActions = authState.i
                    if (pendingActions != null) {
                        pendingActions.add(action)
                        return
                    }
                    val list = ArrayList<net.openid.appauth.b_2.a_2>()
                    authState.i = list
                    list.add(action)
                }
                // Checked again after the lock is released; this path throws instead of reporting
                // through the action.
                if (authState.a == null) {
                    throw IllegalStateException("No refresh token available for refresh request")
                }
                val authResponse = authState.d
                    ?: throw IllegalStateException("No authorization configuration available for refresh request")
                // The configuration and client id come from the request stored inside the earlier
                // authorization response authState.d.
                val request = authResponse.s
                val configuration = request.a
                val clientId = request.b
                a1.d_2.l("clientId cannot be null or empty", clientId)
                LinkedHashMap<String, String>()
                a1.d_2.l("grantType cannot be null or empty", "refresh_token")
                if (!TextUtils.isEmpty(null)) {
                    throw NullPointerException()
                }
                val refreshToken = authState.a
                if (refreshToken != null) {
                    a1.d_2.l("refresh token cannot be empty if defined", refreshToken)
                }
                // additionalParams is the empty map created above, so only what na.a_2.b derives
                // with m_2.k ends up in params.
                val params = na.a_2.b(additionalParams, m_2.k)
                a1.d_2.m(refreshToken, "refresh token must be specified for grant_type = refresh_token")
                // The grant type is "refresh_token" with the stored refresh token; every other
                // optional field of m_2 is null.
                service.b(
                    m_2(
                        configuration, clientId, null, "refresh_token", null, null, null, refreshToken, null,
                        Collections.unmodifiableMap(params)
                    ),
                    net.openid.appauth.a_2(authState)
                )
            }
        } else {
            // Nothing is added to the pending actions on this path, so no FreshTokenAction runs.
            viewModel.logger.e("performTokenRequest error: {}", exception)
            // Compared by reference against one specific constant: that case shows the
            // date/time-settings login message, and every other exception goes to a3.c_2.B1.
            if (exception == AuthorizationException.b_2.f)
                a3.c_2.C1(viewModel.context, R.string.login_failed_date_time_settings, arrayOf<Any>(), false, null, 12)
            else
                a3.c_2.B1(viewModel.context, exception, null)
        }
    }

    /**
     * Kind 17 receives the result of the keyguard confirmation as an ActivityResult. Every other
     * kind is treated as a map of permission names to grant results for MeshSearchHubDialog.
     */
    override fun b(o: Any?) {
        when (this.kind) {
            17 -> {
                val screen = this.target as LockedScreen
                val activityResult = o as ActivityResult
                // Only RESULT_OK unlocks; a cancelled or failed check only logs and leaves the
                // lock screen in place.
                if (activityResult.s == Activity.RESULT_OK) {
                    screen.userSessionReader.isLoggedIn = false
                    screen.viewModel.onUnlocked()
                    w_2.r(screen).p()
                } else {
                    screen.logger.m("KeyGuard authentication failed")
                }
            }

            else -> {
                val dialog = this.target as MeshSearchHubDialog
                val permissions = o as Map<String, Boolean>
                // An empty map falls through to the location check, just like a map where all
                // permissions were granted. For example, {A=true, B=false} opens the NEARBY
                // permissions dialog and returns.
                if (permissions.isNotEmpty() && permissions.any { !it.value }) {
                    dialog.vm.navigator.navigate(
                        MeshSearchHubDialogDirections.ShowMeshPermissionsDialog(
                            MeshPermissionsDialog.Type.NEARBY
                        )
                    )
                    return
                }
                val systemService = dialog.W().getSystemService(Context.LOCATION_SERVICE)
                val locationManager = systemService as LocationManager
                // When c2.a_2.a rejects the LocationManager, the LOCATION dialog opens instead of
                // restarting the search.
                if (!c2.a_2.a(locationManager)) {
                    dialog.vm.navigator.navigate(
                        MeshSearchHubDialogDirections.ShowMeshPermissionsDialog(
                            MeshPermissionsDialog.Type.LOCATION
                        )
                    )
                } else
                    dialog.vm.restartSearch()
            }
        }
    }

    /**
     * Swipe-to-refresh handler: kinds 21 and 22 ask the view model to sync, while 24 and any
     * unlisted kind use the screen's srfRefreshHelper. An unlisted kind is therefore always cast
     * to SRFReceiveCardsScreen.
     */
    override fun c() {
        when (this.kind) {
            21 -> {
                val screen = this.target as DistributedScreen
                screen.vm.performSync()
            }

            22 -> {
                val screen = this.target as ForDistributionScreen
                screen.vm.performSync()
            }

            24 -> {
                val screen = this.target as SRFHandedOverScreen
                screen.srfRefreshHelper.refresh()
            }

            else -> {
                val screen = this.target as SRFReceiveCardsScreen
                screen.srfRefreshHelper.refresh()
            }
        }
    }

    /**
     * Only kind 11 returns a value; the kind 12 branch and the default branch return null after
     * their side effects.
     */
    override fun d(): Any? {
        when (this.kind) {
            11 -> {
                return (this.target as q4.d_2).k()
            }

            12 -> {
                (this.target as p4.e_2).i.j()
                return null
            }

            else -> {
                val initializer = this.target as p4.g_2
                // Calls initializer.c.a with 1 once per element of initializer.b.S(); an empty
                // result does nothing and null is still returned.
                for (transportContext in initializer.b.S()) {
                    initializer.c.a(transportContext, 1)
                }
                return null
            }
        }
    }

    /**
     * Continuation whose result is just task.j(). When that is true, the cached value in
     * cacheClient is reset and the storage file is deleted, each under its own object's lock,
     * before the experiments are pushed to abTesting.
     */
    override fun e(task: w5.g_2<Any?>): Any? {
        val remoteConfig = this.target as w8.d_2
        val activated: Boolean
        if (task.j()) {
            val cacheClient = remoteConfig.d
            synchronized(cacheClient) {
                cacheClient.c = j_2.e(null)
            }
            val storageClient = cacheClient.b
            synchronized(storageClient) {
                storageClient.a.deleteFile(storageClient.b)
            }
            // The experiments are read from the task's value in field d and converted by w8.d_2.c.
            // JSON and ABT failures are only logged and do not change the returned value.
            if (task.g() != null) {
                val experiments = (task.g() as com.google.firebase.remoteconfig.internal.b_2).d
                val abTesting = remoteConfig.b
                if (abTesting != null) {
                    try {
                        abTesting.b(w8.d_2.c(experiments))
                    } catch (e: JSONException) {
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Could not parse ABT experiments from the JSON response.",
                            e
                        )
                    } catch (e: AbtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }
            } else {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Activated configs written to disk are null."
                )
            }
            // True even when the task value was null or the experiments could not be applied.
            activated = true
        } else {
            activated = false
        }
        return activated
    }

    /**
     * Component factory: kind 0 builds o8.d_2 from the container's Context, m7.e_2, o8.e_2 and
     * v8.g_2 entries plus the Executor registered under the qualifier held in target. Kind 1
     * delegates to RemoteConfigRegistrar. Any other kind returns target itself and ignores the
     * container.
     */
    override fun f(container: r_2): Any? {
        when (this.kind) {
            0 -> {
                val executorQualifier = this.target as q_2<*>
                return o8.d_2(
                    container.a(Context::class.java),
                    container.a(m7.e_2::class.java).c(),
                    container.d(q_2.a(o8.e_2::class.java)),
                    container.f(v8.g_2::class.java),
                    container.c(executorQualifier) as Executor
                )
            }

            1 -> {
                return RemoteConfigRegistrar.a(this.target as q_2<*>, container)
            }

            else -> {
                return this.target
            }
        }
    }

    /**
     * Kind 20 only refreshes visibility and ignores which chip changed. Any other kind reports
     * whether the checked chip is binding.chips.firstChip.
     */
    override fun g(group: ChipGroup, checkedId: Int) {
        when (this.kind) {
            20 -> {
                val screen = this.target as NESearchByBeneficiaryScreen
                screen.updateVisibility()
            }

            else -> {
                val screen = this.target as VerificationScreen
                // With nothing checked the id is View.NO_ID, findViewById returns null, null
                // differs from firstChip, and false is passed on.
                val chip = group.findViewById<Chip>(checkedId)
                // Throws if the binding has already been cleared when the callback fires.
                val binding = screen.binding!!
                if (chip == binding.chips.firstChip)
                    screen.viewModel.onFirstChipChecked(true)
                else
                    screen.viewModel.onFirstChipChecked(false)
            }
        }
    }

    /**
     * Each branch stores the completer or hands it to work on the target, and returns a label for
     * the resulting future. Any kind other than 0–3 and 5–7 falls to the TextureView branch.
     */
    override fun h(completer: CallbackToFutureAdapter.a_2<Any?>): String {
        when (this.kind) {
            0 -> {
                val cameraControl = this.target as k_2
                val task = androidx.camera.camera2.internal.c_2(0, cameraControl, completer)
                cameraControl.c.execute(task)
                return "updateSessionConfigAsync"
            }

            1 -> {
                val aePreCapture = this.target as t_2.a_2
                val control = aePreCapture.a.h
                // When control.b is false the future fails immediately with
                // OperationCanceledException and no capture request is queued.
                if (!control.b) {
                    completer.b(
                        CameraControl.OperationCanceledException(
                            "Camera is not active."
                        )
                    )
                } else {
                    // Builds a single request carrying CONTROL_AE_PRECAPTURE_TRIGGER_START on
                    // control.c, with a v0_2 callback around the completer, and submits it through
                    // control.a.q.
                    val builder = androidx.camera.core.impl.s_2.a_2()
                    builder.c = control.c
                    builder.e = true
                    val options = n0_2.C()
                    options.F(
                        q.a_2.B(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER),
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
                    )
                    builder.c(q.a_2(r0_2.B(options)))
                    builder.b(v0_2(completer))
                    control.a.q(listOf(builder.d()))
                }
                // Set whether or not the camera was active, after either branch above.
                aePreCapture.b.b = true
                return "AePreCapture"
            }

            2 -> {
                (this.target as t_2.f_2).a.j.a(completer, true)
                return "TorchOn"
            }

            3 -> {
                val control = this.target as w.b_2
                val task = r.i_2(6, control, completer)
                control.d.execute(task)
                return "clearCaptureRequestOptions"
            }

            5 -> {
                val surface = this.target as DeferrableSurface
                // The completer is written under surface.a, the same lock object used for the
                // field elsewhere in the surface.
                synchronized(surface.a) {
                    surface.d = completer
                }
                return "DeferrableSurface-termination($surface)"
            }

            6 -> {
                val future = this.target as c7.a_2
                a0.f_2.g(false, future, completer, a3.c_2.b0())
                return "nonCancellationPropagating[$future]"
            }

            7 -> {
                val processor = this.target as b0.j_2
                synchronized(processor.b) {
                    // Returning from inside synchronized still releases processor.b.
                    processor.i = completer
                    return "YuvToJpegProcessor-close"
                }
            }

            else -> {
                (this.target as androidx.camera.view.e_2).k.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * Kind 0 queues each non-null image on control.a. Kind 1 posts the image to the pipeline's
     * executor. Kind 2 completes the completer held in target with the next image. Any other kind
     * calls processor.g while holding processor.m.
     */
    override fun i(imageReader: h0_2) {
        when (this.kind) {
            0 -> {
                val control = this.target as q1_2
                val image = imageReader.c()
                if (image != null) {
                    control.a.add(image)
                }
            }

            1 -> {
                val pipeline = this.target as o_2
                val image = imageReader.i()
                try {
                    pipeline.d.execute(x.b_2(1, pipeline, image))
                } catch (e: RejectedExecutionException) {
                    c0_2.b(
                        "CaptureProcessorPipeline",
                        "The executor for post-processing might have been shutting down or terminated!"
                    )
                    image.close()
                }
            }

            2 -> {
                val completer = this.target as CallbackToFutureAdapter.a_2<Any?>
                try {
                    val image = imageReader.c()
                    if (image != null) {
                        // When completer.a returns false the image is not handed on, so it is
                        // closed here.
                        if (!completer.a(image))
                            image.close()
                    } else {
                        // A null image and an IllegalStateException from acquiring it both fail
                        // the future instead of leaving it pending.
                        completer.b(IllegalStateException("Unable to acquire image"))
                    }
                } catch (e: IllegalStateException) {
                    completer.b(e)
                }
            }

            else -> {
                val processor = this.target as i0_2
                synchronized(processor.m) {
                    processor.g(imageReader)
                }
            }
        }
    }

    override fun j(bundle: Bundle?) {
        val receiver = this.target as v7.b_2
        receiver.a.j(bundle)
    }

    /**
     * The arguments reach a0 in reverse order: key first, then bundle.
     */
    override fun k(bundle: Bundle?, key: String) {
        val listener = this.target as z9.p_2
        listener.a0(key, bundle)
    }

    /**
     * Ignores kind. SQLiteDatabase requires every beginTransaction to be matched by an
     * endTransaction on the same thread, and changes are kept only if setTransactionSuccessful is
     * called before that end.
     */
    fun beginDatabaseTransaction(): Any? {
        val database = this.target as SQLiteDatabase
        database.beginTransaction()
        return null
    }
}
