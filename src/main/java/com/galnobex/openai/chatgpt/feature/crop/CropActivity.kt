/*
 * Lets the user crop a picture passed in the intent's data Uri, then returns the cropped file's
 * Uri as the activity result. The activity injects itself when a context becomes available, so the
 * adapter and helpers exist before onCreate builds the views. The crop view's listener fades the
 * picture in and sets isLoaded, which gates the angle label and the controls. Done crops to a PNG
 * in filesDir.
 */
package com.galnobex.openai.chatgpt.feature.crop

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.ActivityComponent
import app.prefs.SettingsPrefs
import app.theme.ColorManager
import app.ui.BaseThemedActivity
import app.ui.adapter.AspectRatioAdapter
import app.ui.binding.ActivityCropBinding
import app.util.ActivityUtils
import app.util.AudioLogger
import app.util.ContextUtils
import app.util.ScreenUtils
import app.util.ViewUtils
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import com.galnobex.openai.chatgpt.R
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.TransformImageView
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class CropActivity : BaseThemedActivity<ActivityCropBinding>(
    ActivityCropBinding::inflate
), GeneratedComponentManager<Any> {

    /**
     * This is read lazily from the launching intent, and onCreate closes the screen at once when
     * it is null.
     */
    private val inputUri: Uri?
            by lazy { intent.data }
    /**
     * inject() assigns this, and it runs before onCreate attaches the adapter to the ratio list.
     */
    @Inject
    lateinit var aspectRatioAdapter: AspectRatioAdapter
    var isProcessing = false
    var isChanged = false
    /** Set once this screen is injected (ActivityInjector kind 1's flag). */
    @JvmField
    var injected = false
    /** Set once the picture has faded in; the angle label and the controls wait for it. */
    var isLoaded = false
    private val componentManager by lazy { ActivityComponentManager(this) }
    val cropView: GestureCropImageView
            by lazy { binding.ucropView.cropImageView }
    val transformListener = object : TransformImageView.TransformImageListener {
        override fun onLoadComplete() {
            // The container fades to full opacity over 250 ms after a 250 ms delay. Only when the
            // fade ends does isLoaded become true, so rotate and scale callbacks that arrive
            // earlier leave the label and controls untouched.
            binding.cropContainer.animate().alpha(1.0f).setDuration(250L).setStartDelay(250L)
                .withEndAction { isLoaded = true }.start()
        }
        // A picture that can't be loaded closes the screen with a failed result.
        override fun onLoadFailure(e: Exception) {
            AudioLogger.log("onLoadFailure: $e")
            setResult(RESULT_CANCELED)
            Toast.makeText(this@CropActivity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show()
            ActivityUtils.finishActivity(this@CropActivity)
        }
        override fun onRotate(currentAngle: Float) {
            if (isLoaded) {
                // The default locale is used, so an angle of 12.345 shows as 12.3°, or as 12,3°
                // where a comma is the decimal sign.
                binding.angleText.text = String.format(Locale.getDefault(), "%.1f°", currentAngle)
                binding.controls.isVisible = true
            }
        }
        override fun onScale(currentScale: Float) {
            if (isLoaded) binding.controls.isVisible = true
        }
    }
    // The cropped picture goes back to the caller as the result's data.
    val cropCallback = object : BitmapCropCallback {
        // The offsets and size are ignored; only the saved file's Uri goes back.
        override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
            setResult(RESULT_OK, Intent().setData(resultUri))
            ActivityUtils.finishActivity(this@CropActivity)
        }
        // Unlike a load failure, a crop failure only shows a toast and leaves the screen open.
        override fun onCropFailure(t: Throwable) {
            AudioLogger.log("onCropFailure: $t")
            ContextUtils.toast(this@CropActivity, getString(R.string.error_something_went_wrong))
        }
    }

    init {
        // The activity injects itself once it has a context (ActivityInjector kind 1 does the same
        // but compiles only with all seven screens).
        addOnContextAvailableListener { inject() }
    }

    fun inject() {
        // The flag turns repeated context-available calls into no-ops, so the helpers are fetched
        // once per instance.
        if (!injected) {
            injected = true
            val injector = (generatedComponent() as ActivityComponent).singletonComponent
            lsPrefs = injector.lsPreferences.get() as SettingsPrefs
            colorManager = injector.storage.get() as ColorManager
            // The adapter gets its own get() from the storage provider rather than the
            // colorManager field.
            aspectRatioAdapter = AspectRatioAdapter(injector.storage.get() as ColorManager)
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no picture, the screen shows an error and closes before any view is wired or any
        // output file is named.
        if (inputUri == null) {
            ContextUtils.toast(this, getString(R.string.error_something_went_wrong))
            ActivityUtils.finishActivity(this)
            return
        }

        binding.toolbar.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.topMargin = ScreenUtils.statusBarHeight(this@CropActivity).takeIf { it != 0 }
                    ?: ContextUtils.dimen(this@CropActivity, R.dimen.dp24).toInt()
                layoutParams = params
            }
            cropView.apply {
                setTransformImageListener(transformListener)
                // Each opening names a new output file in filesDir after the current time in
                // milliseconds.
                val output = File(filesDir, "${System.currentTimeMillis()}.png").toUri()
                setImageUri(inputUri!!, output)

                setRotateEnabled(true)
                // The crop frame starts square until a ratio is picked.
                setTargetAspectRatio(1f)
            }
        }

        binding.recyclerAspectRatio.apply {
            layoutManager = LinearLayoutManager(this@CropActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = aspectRatioAdapter
        }

        // Each ratio picked sets the frame's aspect, and the subscription ends with the lifecycle
        // scope.
        aspectRatioAdapter.clicks
            .autoDispose(scope())
            .subscribe {
                cropView.setTargetAspectRatio(it)
            }

        // Back closes without calling setResult, so the caller gets the default RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        ViewUtils.clicks(binding.close, { v ->
            finish()
        }, 3)

        // Scaling and rotation are turned back on, and zoomOutImage(1f) is called both before and
        // after the 90-degree turn to the left.
        ViewUtils.clicks(binding.rotateLeft, { v ->
            cropView.setScaleEnabled(true)
            cropView.setRotateEnabled(true)
            cropView.zoomOutImage(1f)
            cropView.postRotate(-90f)
            cropView.zoomOutImage(1f)
        }, 3)

        ViewUtils.clicks(binding.rotateRight, { v ->
            cropView.setScaleEnabled(true)
            cropView.setRotateEnabled(true)
            cropView.zoomOutImage(1f)
            cropView.postRotate(90f)
            cropView.zoomOutImage(1f)
        }, 3)

        // This rotates by minus the current angle, so a picture at 37.5° turns back to 0°.
        ViewUtils.clicks(binding.reset, { v ->
            cropView.setScaleEnabled(true)
            cropView.setRotateEnabled(true)
            cropView.zoomOutImage(1f)
            cropView.postRotate(-cropView.currentAngle)
        }, 3)

        binding.rotateWheel.setScrollingListener {
            // Wheel deltas are scaled by 0.1 and negated, so a scroll of 20 turns the picture by
            // -2°.
            cropView.postRotate(-(it * 0.1).toFloat())
        }

        // This turns 90 degrees left without the enable and zoom calls, and passes 1 instead of 3.
        ViewUtils.clicks(binding.rotate, { v ->
            cropView.postRotate(-90f)
        }, 1)

        // Crops to a PNG at quality 100, and cropCallback then either returns the file or shows an
        // error.
        ViewUtils.clicks(binding.done, { v ->
            cropView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, cropCallback)
        }, 3)
    }

}
