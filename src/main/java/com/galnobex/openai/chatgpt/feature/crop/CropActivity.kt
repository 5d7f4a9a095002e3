package com.galnobex.openai.chatgpt.feature.crop

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseThemedActivity
import app.ui.adapter.AspectRatioAdapter
import app.ui.binding.ActivityCropBinding
import app.util.ActivityUtils
import app.util.ContextUtils
import app.util.ScreenUtils
import app.util.ViewUtils
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import com.galnobex.openai.chatgpt.R
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.TransformImageView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class CropActivity : BaseThemedActivity<ActivityCropBinding>(
    ActivityCropBinding::inflate
) {

    private val inputUri: Uri?
            by lazy { intent.data }
    @Inject
    lateinit var aspectRatioAdapter: AspectRatioAdapter
    var isProcessing = false
    var isChanged = false
    val cropView: GestureCropImageView
            by lazy { binding.ucropView.cropImageView }
    val transformListener = object : TransformImageView.TransformImageListener {
        override fun onLoadComplete() {}
        override fun onLoadFailure(e: Exception) {}
        override fun onRotate(currentAngle: Float) {}
        override fun onScale(currentScale: Float) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no input URI there is nothing to crop, so the activity closes before any view setup
        // that would dereference it.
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
                // The output name is the current time in milliseconds, so each crop writes a new
                // file in filesDir and earlier ones are not overwritten.
                val output = File(filesDir, "${System.currentTimeMillis()}.png").toUri()
                setImageUri(inputUri!!, output)

                setRotateEnabled(true)
                // Cropping starts at a 1:1 ratio until the adapter emits another ratio.
                setTargetAspectRatio(1f)
            }
        }

        binding.recyclerAspectRatio.apply {
            layoutManager = LinearLayoutManager(this@CropActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = aspectRatioAdapter
        }

        // The subscription is tied to the activity lifecycle through autoDispose, so it ends when
        // the activity does.
        aspectRatioAdapter.onAspectRatio
            .autoDispose(scope())
            .subscribe {
                cropView.setTargetAspectRatio(it.data)
            }

        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        ViewUtils.clicks(binding.close, { v ->
            finish()
        }, 3)

        ViewUtils.clicks(binding.rotateLeft, { v ->
            cropView.setScaleEnabled(true)
            cropView.setRotateEnabled(true)
            // Zooming out before and after the rotation refits the image to the crop bounds once
            // it turns by 90 degrees.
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

        ViewUtils.clicks(binding.reset, { v ->
            cropView.setScaleEnabled(false)
            cropView.setRotateEnabled(false)
            cropView.zoomOutImage(1f)
            cropView.postRotate(-90f)
        }, 3)

        binding.rotateWheel.setScrollingListener {
            // Wheel movement is scaled by 0.1 and negated, so a scroll of 50 turns the image by -5
            // degrees.
            cropView.postRotate(-(it * 0.1).toFloat())
        }

        ViewUtils.clicks(binding.rotate, { v ->
            cropView.postRotate(-90f)
        }, 1)

        ViewUtils.clicks(binding.done, { v ->
            cropView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, null)
        }, 3)
    }

}
