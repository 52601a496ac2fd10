/*
 * Shows the video capture screen: it inflates its binding lazily, checks the CAMERA permission
 * once the view exists, and either starts the camera or launches a permission request handled by
 * PermissionResultCallback. startCamera resets the controls and finishes setup in a runnable on
 * the main executor once the provider future completes. A background HandlerThread drives
 * updateTimer, which reposts itself each second while isTimerRunning stays true. onDestroy stops
 * that thread and the executor.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lanmetor.messages.smstexting.R
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CaptureVideoFragment : Fragment() {

    /**
     * Declared without an initializer, so the init block below must assign it.
     */
    var videoCapture: Ji0

    // Video capture use case around a recorder limited to a single quality
    init {
        val encoderFactory = E00.X
        val mediaSpecBuilder = vf.a()
        val quality = Ef.h
        val fallbackStrategy = hf.c
        jQ.j(quality, "quality cannot be null")
        jQ.j(fallbackStrategy, "fallbackStrategy cannot be null")
        jQ.e("Invalid quality: $quality", Ef.j.contains(quality))
        val qualitySelector = GW(Arrays.asList(quality), fallbackStrategy)
        // A null value ends construction with this exception, so the fragment cannot be created
        // without a video spec.
        val videoSpec = mediaSpecBuilder.b as fg?
            ?: throw IllegalStateException("Property \"videoSpec\" has not been set")
        val videoSpecBuilder = D50()
        videoSpecBuilder.a = videoSpec.a
        videoSpecBuilder.b = videoSpec.b
        videoSpecBuilder.c = videoSpec.c
        videoSpecBuilder.d = videoSpec.d
        // This runs after the copy of the four fields, so the quality selector replaces whatever
        // value the existing spec held.
        videoSpecBuilder.a = qualitySelector
        mediaSpecBuilder.b = videoSpecBuilder.d()
        val output = E00(mediaSpecBuilder.m(), encoderFactory, encoderFactory)
        val builder = a50(output)
        videoCapture = Ji0(Li0(mW.a(builder.a as oT)))
    }

    var activeRecording: ActiveRecording? = null
    var camera: CameraInfoHolder? = null
    var recorder: CameraStateHolder? = null

    val TAG = "CaptureVideoFragment"
    var outputPath: String = ""
    var isFlashOn = false
    var cameraSelector: sl? = null
    var isFrontCamera = false
    var isFocusing = false
    lateinit var cameraExecutor: ExecutorService
    var callback: CameraActivityCallback? = null

    lateinit var handlerThread: HandlerThread
    lateinit var handler: Handler
    var cameraReady = false
    var isPaused = false

    var recordingStartTime: Long = 0
    var isTimerRunning = false

    /**
     * Inflated on first access and then reused, so every call to onCreateView returns the same
     * root view.
     */
    val binding: CaptureVideoBinding by lazy { CaptureVideoBinding.inflate(layoutInflater) }
    fun binding(): CaptureVideoBinding = binding

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment reaches the started state.
     */
    val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(this, 1)
    )

    val fragmentAction = FragmentAction(this, 0)

    fun startCamera() {
        // Initialize camera executor
        cameraExecutor = Executors.newSingleThreadExecutor()

        // Hide the progress indicator and the pause/stop controls, show the capture button
        binding.progressIndicator.visibility = View.GONE
        binding.pauseCaptureButton.visibility = View.INVISIBLE
        binding.stopCaptureButton.visibility = View.GONE
        binding.captureButton.visibility = View.VISIBLE

        // Get camera provider
        val cameraProviderFuture = vY.b(requireContext())

        // CameraTaskRunnable runs on the main thread once the future completes, after startCamera
        // has already returned.
        cameraProviderFuture.addListener(CameraTaskRunnable(2,cameraProviderFuture,this@CaptureVideoFragment), ContextCompat.getMainExecutor(requireContext()))

    }


    var pendingRecording: RecordingState? = null



    /**
     * Runs on the background handler, so handler must exist and the fragment must be attached, or
     * requireActivity throws. For example, 125,400 ms after recordingStartTime the duration
     * truncates to 125 s, which shows as 02:05.
     */
    fun updateTimer() {
        if (isTimerRunning) {
            val currentTime = System.currentTimeMillis()
            val recordingDuration = (currentTime - recordingStartTime) / 1000
            val minutes = recordingDuration / 60
            val seconds = recordingDuration % 60
            requireActivity().runOnUiThread {
                binding.timerText.text = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
            }
            // It schedules itself again only while isTimerRunning is true. Clearing the flag lets
            // the next pending call end the loop.
            handler.postDelayed({ updateTimer() }, 1000)
        }
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // CameraActivityCallback.
        callback = context as CameraActivityCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        handlerThread.quit()
        // The executor is created only in startCamera, which never runs if permission is refused.
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Check permissions and start camera when the view is created
        if (REQUIRED_PERMISSIONS.all {
                ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
            }) {
            startCamera()
        } else {
            requestPermissionLauncher.launch(REQUIRED_PERMISSIONS.toTypedArray())
        }
        // startCamera does not touch the handler, so creating the thread after the permission
        // check is still early enough for updateTimer.
        handlerThread = HandlerThread("CameraBackground").also { it.start() }
        handler = Handler(handlerThread.looper)
        binding.flashButton.setOnClickListener {
            isFlashOn = !isFlashOn
            binding.flashButton.setImageResource(if (isFlashOn) R.drawable.flash_on else R.drawable.flash_off)
        }

        binding.stopCaptureButton.setOnClickListener(IndexedClickListener(1))

        // Set up click listeners
        binding.captureButton.setOnClickListener(CaptureVideoClickListener(this, 3))

        binding.pauseCaptureButton.setOnClickListener(CaptureVideoClickListener(this, 4))

        binding.audioButton.setOnClickListener {
            // Toggle audio (placeholder)
            Toast.makeText(context, "Audio toggled", Toast.LENGTH_SHORT).show()
        }

        binding.microphoneButton.setOnClickListener {
            // Toggle microphone (placeholder)
            Toast.makeText(context, "Microphone toggled", Toast.LENGTH_SHORT).show()
        }

        binding.overlayButton.setOnClickListener {
            // Overlay action (placeholder)
            Toast.makeText(context, "Overlay clicked", Toast.LENGTH_SHORT).show()
        }

        binding.actionButton.setOnClickListener(CaptureVideoClickListener(this, 1))

        // Set up zoom slider listener
        binding.zoomSlider.setCustomTouchListener(ZoomSliderListener(this, 1))

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    companion object {
        /**
         * all() checks every entry, and only the denied case launches the request.
         */
        val REQUIRED_PERMISSIONS = listOf(Manifest.permission.CAMERA)
    }

}
