/*
 * Runs the back camera for barcode scanning, with a preview shown in previewView and an image
 * analysis pass whose BarcodeAnalyzer forwards each result to barcodeListener. onCameraReady binds
 * both use cases to the lifecycle and stores camera. enableTorch and stopCamera act on that stored
 * camera, so they have no effect before binding. clearBarcodeAnalyzer and resumeBarcodeScanning
 * pause and restart analysis without unbinding.
 */
package pl.velvenix.wfppit.utils.camera

import android.content.Context
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import org.slf4j.LoggerFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class CameraUtils(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val barcodeRegex: String?
) {
    private val mainExecutor = ContextCompat.getMainExecutor(context)
    private val cameraFuture = ProcessCameraProvider.getInstance(context)
    /**
     * get() blocks until the provider is ready, so construction can wait on camera initialization.
     */
    private val cameraProvider: ProcessCameraProvider = cameraFuture.get()
    private val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private val logger = LoggerFactory.getLogger(CameraUtils::class.java)

    private val imageAnalysis =
        ImageAnalysis.Builder()
            .setTargetResolution(Size(1080, 1920))
            .build().also {
                // The lambda reads barcodeListener on each result, so a listener set after
                // construction still receives barcodes.
                it.setAnalyzer(mainExecutor, BarcodeAnalyzer(barcodeRegex) { barcode ->
                    barcodeListener?.invoke(barcode)
                })
            }

    private val preview = Preview.Builder()
        .build().also {
            it.setSurfaceProvider(previewView.surfaceProvider)
        }

    var camera: Camera? = null
    var barcodeListener: ((BarcodeResult) -> Unit)? = null

    fun enableTorch(enable : Boolean) {
        camera?.cameraControl?.enableTorch(enable)
    }

    fun clearBarcodeAnalyzer() {
        imageAnalysis.clearAnalyzer()
    }

    fun resumeBarcodeScanning() {
        // Builds a new analyzer with the same regex and the same forwarding to barcodeListener as
        // the one set at construction.
        imageAnalysis.setAnalyzer(mainExecutor, BarcodeAnalyzer(barcodeRegex) { barcode ->
            barcodeListener?.invoke(barcode)
        })
    }

    fun onCameraReady() {
        // Binds the preview and barcode analysis to the lifecycle once the provider is available
        cameraFuture.addListener({
            camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis)
        }, mainExecutor)
    }


    suspend fun stopCamera() {
        // The camera state is observed before unbinding so the CLOSED transition caused by
        // unbindAll is not missed, and the observer is removed once it fires.
        suspendCancellableCoroutine<Unit> {
                camera?.cameraInfo?.cameraState?.observe(lifecycleOwner) { cameraState ->
                    if (cameraState.type == CameraState.Type.CLOSED) {
                        it.resume(Unit)
                        camera?.cameraInfo?.cameraState?.removeObservers(lifecycleOwner)
                    }
                }
                cameraProvider.unbindAll()
            }

    }



}
