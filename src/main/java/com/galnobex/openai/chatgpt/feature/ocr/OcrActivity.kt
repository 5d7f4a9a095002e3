/*
 * Lets the user crop and rotate the picture given in the launching intent's data, then runs text
 * recognition on it. onCreate wires a uCrop GestureCropImageView to the layout. The transform
 * listener reveals the controls once the image loads. The aspect-ratio list, the rotation wheel
 * and the buttons drive the crop view, and the confirm button crops to a PNG before passing its
 * URI to ocrAction. ocrAction shows an overlay and runs OcrProcessor in the lifecycle scope, and
 * showTextBlocks turns the recognised blocks into Items for ResultSharingCoroutine. inject fills
 * in the dependencies once, when a context becomes available, which is before onCreate uses the
 * adapter.
 */
package com.galnobex.openai.chatgpt.feature.ocr

import app.ui.adapter.AspectRatioAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import app.di.ActivityComponent
import app.model.Item
import app.ocr.OcrProcessor
import app.ocr.OcrSourceProvider
import app.ocr.ResultSharingCoroutine
import app.prefs.SettingsPrefs
import app.theme.ColorManager
import app.ui.BaseThemedActivity
import com.galnobex.openai.chatgpt.R
import com.google.mlkit.vision.text.Text
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.ui.binding.CropEditorBinding
import app.util.ActivityLaunchers
import app.util.ContextHelper
import util.StatusBarHelper
import util.setDebouncedClickListener
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OcrActivity : BaseThemedActivity<CropEditorBinding>(CropEditorBinding::inflate), GeneratedComponentManager<Any> {
  @Inject
  lateinit var aspectRatioAdapter: AspectRatioAdapter
  /**
   * Stops a second tap from starting another cropAndSaveImage; both crop callbacks clear it.
   */
  private var isCropping = false
  /**
   * Becomes true in onLoadComplete and is never reset; until then the crop button does nothing.
   */
  private var isImageLoaded = false
  /**
   * Resolved lazily on first access in onCreate; the result must be a GestureCropImageView or the
   * cast throws ClassCastException.
   */
  private val cropView: GestureCropImageView by lazy { OcrSourceProvider(this, 0).invoke() as GestureCropImageView }
  /** Set once this screen is injected (ActivityInjector kind 5's flag). */
  @JvmField
  var componentCreated = false
  /** Set once the picture has faded in; the angle label and the controls wait for it. */
  @JvmField
  var injected = false
  private val componentManager by lazy { ActivityComponentManager(this) }
  /**
   * The image to crop; if it is null, onCreate shows a message and finishes before touching the
   * crop view.
   */
  private val imageUri: Uri? by lazy { intent.data }

  /**
   * onScale and onRotate do nothing until injected is set, so the angle label and the controls
   * stay hidden during the fade-in.
   */
  private val transformListener = object : TransformImageView.TransformImageListener {
    override fun onScale(currentScale: Float) {
      if (injected) binding.linearView.isVisible = true
    }
    override fun onRotate(currentAngle: Float) {
      if (injected) {
        // Uses one decimal in the device locale, so 12.345 shows as "12.3°", or "12,3°" where a
        // comma is the decimal separator.
        binding.textView.text = String.format(Locale.getDefault(), "%.1f°", currentAngle)
        binding.linearView.isVisible = true
      }
    }
    override fun onLoadComplete() {
      isImageLoaded = true
      binding.imageView1.isVisible = true
      binding.progressWheelView.isVisible = true
      // The card fades to opaque over 500 ms after a 500 ms delay, so injected turns true about
      // one second after loading.
      binding.cardView.animate().alpha(1.0f).setDuration(500L).setStartDelay(500L).withEndAction { injected = true }.start()
    }
    // A picture that can't be loaded closes the screen with a failed result.
    override fun onLoadFailure(e: Exception) {
      Log.e("OcrActivity", e.stackTraceToString())
      // RESULT_CANCELED lets the caller tell this failure apart from a real result.
      setResult(RESULT_CANCELED)
      Toast.makeText(this@OcrActivity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show()
      ActivityLaunchers.finishActivity(this@OcrActivity)
    }
  }

  init {
    // The activity injects itself once it has a context (ActivityInjector kind 5 does the same but
    // compiles only with all seven screens).
    addOnContextAvailableListener { inject() }
  }

  fun inject() {
    // The flag makes repeated context-available callbacks a no-op, so the dependencies are
    // resolved only once.
    if (!componentCreated) {
      componentCreated = true
      val injector = (generatedComponent() as ActivityComponent).singletonComponent
      lsPrefs = injector.lsPreferences.get() as SettingsPrefs
      colorManager = injector.storage.get() as ColorManager
      // Writes the @Inject field directly with a new adapter built from the same storage provider.
      aspectRatioAdapter = AspectRatioAdapter(injector.storage.get() as ColorManager)
    }
  }

  /**
   * Delegates to ActivityComponentManager, whose lazy creation lets inject call this from the
   * context-available callback.
   */
  override fun generatedComponent(): Any = componentManager.generatedComponent()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Returning early means none of the listeners below are set up without an image.
    if (imageUri == null) {
      ContextHelper.showToast(this, getString(R.string.message_ocr_null))
      ActivityLaunchers.finishActivity(this)
      return
    }

    // 调整状态栏高度
    binding.relativeView.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = StatusBarHelper.getStatusBarHeight(this@OcrActivity).takeIf { it != 0 }?: ContextHelper.getDimension(this@OcrActivity, R.dimen.toolbar_margin_top).toInt() }
    cropView.setTransformImageListener(transformListener)
    // Each crop writes a new PNG in filesDir, named by the current time in milliseconds, so
    // earlier outputs are kept.
    val destUri = Uri.fromFile(File(filesDir, "${System.currentTimeMillis()}.png"))
    cropView.setImageUri(imageUri!!, destUri)
    cropView.isRotateEnabled = true
    // 1:1
    cropView.targetAspectRatio = 1.0f

    // 方向
    binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    binding.recyclerView.adapter = aspectRatioAdapter
    // Each ratio the adapter emits becomes the crop window's target ratio; autoDispose with
    // scope() ends the subscription with the lifecycle.
    aspectRatioAdapter.clicks.autoDispose(scope()).subscribe { ratio -> cropView.targetAspectRatio = ratio }
    // 按键响应
    onBackPressedDispatcher.addCallback(this) { ActivityLaunchers.finishActivity(this@OcrActivity) }
    binding.imageView1.setDebouncedClickListener { rotateImage() }
    // This reads the text of the uncropped source image. actionView1 reads the cropped file.
    binding.actionView3.setDebouncedClickListener { imageUri?.let { ocrAction(it) } }
    binding.actionView2.setDebouncedClickListener { ActivityLaunchers.finishActivity(this@OcrActivity) }
    binding.actionView1.setDebouncedClickListener {
      // Ignore taps until the image is loaded and while a crop is still running
      if (!isImageLoaded || isCropping) return@setDebouncedClickListener
      // Set before the asynchronous crop starts and cleared in both callbacks, so a failed crop
      // does not lock the button.
      isCropping = true
      cropView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100,
        object : BitmapCropCallback {
          override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
            isCropping = false
            // The cropped file's URI goes to recognition, not the source image.
            ocrAction(resultUri)
          }
          override fun onCropFailure(t: Throwable) {
            isCropping = false
            Log.e("ThrowableLogger", t.message?: t.javaClass.name);
            ContextHelper.showToast(this@OcrActivity, getString(R.string.message_file_protection))
          }
        })
    }
    // Starting a drag cancels running animations, and each scroll delta rotates by that amount. On
    // release, the image is fitted back to cover the crop bounds.
    binding.progressWheelView.setScrollingListener(object : HorizontalProgressWheelView.ScrollingListener {
      override fun onScrollStart() { cropView.cancelAllAnimations() }
      override fun onScrollEnd() { cropView.setImageToWrapCropBounds() }
      override fun onScroll(delta: Float, totalDistance: Float) { cropView.postRotate(delta) }
    })
    // These two buttons turn the image a quarter-turn in opposite directions without refitting it
    // to the crop bounds.
    binding.view.setDebouncedClickListener { cropView.postRotate(-90.0f) }
    binding.imageView2.setDebouncedClickListener { cropView.postRotate(90.0f) }
  }

  //旋转图片
  private fun rotateImage() {
    cropView.postRotate(90.0f)
    // Unlike the two quarter-turn buttons, this refits the image to the crop bounds after turning.
    cropView.setImageToWrapCropBounds()
  }

  // Reads the text of the image (OcrProcessor) while the overlay shows
  private fun ocrAction(uri: Uri) {
    // The overlay becomes visible before recognition starts; nothing in this class hides it again.
    binding.constraintView.isVisible = true
    // The coroutine belongs to lifecycleScope, so it is cancelled when the activity is destroyed.
    lifecycleScope.launch { OcrProcessor(this@OcrActivity, uri)(this) }
  }

  // Hands the recognised blocks back to the caller, one line each, in RESULT_EXTRA (ResultSharingCoroutine)
  fun showTextBlocks(blocks: List<Text.TextBlock>) {
    // Only each block's text is kept; an empty list gives an empty item list.
    val items = blocks.map { Item(it.text) }
    // ResultSharingCoroutine is used directly as the coroutine body, which needs the unchecked
    // cast to suspend CoroutineScope.() -> Unit.
    @Suppress("UNCHECKED_CAST")
    lifecycleScope.launch(block = ResultSharingCoroutine(this, items, null) as suspend CoroutineScope.() -> Unit)
  }
}
