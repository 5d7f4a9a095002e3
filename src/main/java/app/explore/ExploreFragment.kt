package app.explore

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.galnobex.openai.chatgpt.R
import app.chat2.AiTool
import app.chat2.SummarizeMode
import app.menu.MediaSourceSheetFragment
import app.prefs.AppPrefs
import app.prefs.SettingsPrefs
import app.ui.BindingFragment
import app.ui.binding.ExploreBinding
import app.util.ContextHelper
import app.util.StatusBarUtils
import app.util.ActivityLaunchers
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

@AndroidEntryPoint
class ExploreFragment : BindingFragment<ExploreBinding>(ExploreBinding::inflate) {

    @Inject
    lateinit var sheetMediaSource: MediaSourceSheetFragment
    @Inject
    lateinit var prefs: AppPrefs
    @Inject
    lateinit var lsPrefs: SettingsPrefs
    @Inject
    lateinit var viewExploreAdapter: ExploreAdapter

    /**
     * Shared between the camera and picker flows; the most recent capture or pick overwrites it.
     */
    var fileUri: Uri? = null
    /**
     * Decides how later results are routed; null or any unhandled mode makes the result jobs do
     * nothing.
     */
    var summarizeMode: SummarizeMode? = null

    // Launchers for Activity Result API
    val imagesLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
        if (isSaved) {
            // A false result means no picture was saved, so the empty file behind fileUri is not
            // processed.
            delayedLaunch(Dispatchers.Main, ::openFileUriJob)
        }
    }

    val filesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Crop and OCR results come back here, so they are routed by summarizeMode in
        // pickImagesResultJob.
        delayedLaunch(Dispatchers.Main) { pickImagesResultJob(it) }
    }

    val folderLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            fileUri = uri
            delayedLaunch(Dispatchers.Main, ::openFileUriJob)
        }
    }

    val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        delayedLaunch(Dispatchers.Main) { summarizeFilesJob(it) }
    }

    override fun setup() {
        activity?.run {
            (binding.viewHeader.layoutParams as ViewGroup.MarginLayoutParams).apply {
                val statusBarHeight = StatusBarUtils.getStatusBarHeight(this@run)

                // Fall back to the header height when the status bar height is unknown
                topMargin = if (statusBarHeight == 0)
                    ContextHelper.getDimension(this@run, R.dimen.height_header).toInt()
                else statusBarHeight

                // The params are assigned back so the new margin is applied.
                binding.viewHeader.layoutParams = this
            }

            binding.viewBanner.visible(!prefs.shouldHideBanner())

            binding.recyclerView.apply {
                setHasFixedSize(true)
                adapter = viewExploreAdapter
            }

            binding.root.animate(1.0F, 1000L)
        }

        setOnClickListener(binding.viewBanner, ::toggleBannerJob)
    }

    override fun setupListeners() = with(viewExploreAdapter) {
        lsPrefs.data.subscribeOnIoAndClear(this@ExploreFragment, ::toggleSwipeAction)
        itemClicks.subscribeAndClear(this@ExploreFragment, ::onItemClicked)
        longClicks.subscribeAndClear(this@ExploreFragment, ::onItemLongClicked)

        sheetMediaSource.apply {
            // The first option opens the camera and the second opens the gallery picker.
            onFirstClick.subscribeAndClear(this@ExploreFragment) {
                delayedLaunch(Dispatchers.Main) { saveFileUriJob() }
            }

            onSecondClick.subscribeAndClear(this@ExploreFragment) {
                delayedLaunch(Dispatchers.Main) { launchImagePickerJob() }
            }
        }

        prefs.run {
            // Merge shared preferences
            combine(instructionSubscribe, answerFormatSubscribe).subscribeAndClear(
                this@ExploreFragment, ::togglePromptAddon
            )
        }
    }

    /**
     * Hilt's code generator, which would fill the @Inject fields, isn't run here: the fragment's
     * component fills them once the fragment is attached to its activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ExploreInjector.inject(this)
    }

    /**
     * A tool's tap: the picture tools show the media-source sheet (camera or gallery) and remember
     * what to do with the picture, the files tool opens the document picker, the art tool the chat.
     */
    fun onItemClicked(tool: AiTool) {
        when (tool) {
            AiTool.TextFromImage, AiTool.SummarizeImages -> {
                summarizeMode = if (tool == AiTool.TextFromImage) SummarizeMode.OcrText else SummarizeMode.Images
                if (!sheetMediaSource.isAdded) sheetMediaSource.show(childFragmentManager, null)
            }
            AiTool.SummarizeFiles -> ActivityLaunchers.openDocumentPicker(this, shareLauncher)
            else -> activity?.let { ActivityLaunchers.`startCompose$default`(it, tool, -1, null, 6) }
        }
    }

    /** A long press does what a tap does. */
    fun onItemLongClicked(tool: AiTool) = onItemClicked(tool)

    /** The banner opens the purchase screen. */
    fun toggleBannerJob() {
        activity?.let { ActivityLaunchers.startIap(it) }
    }

    /** A theme change draws the tools again. */
    fun toggleSwipeAction(@Suppress("UNUSED_PARAMETER") themeMode: Int) {
        viewExploreAdapter.notifyDataSetChanged()
    }

    /** A change of the premium flags shows or hides the banner. */
    fun togglePromptAddon(@Suppress("UNUSED_PARAMETER") flags: Pair<Boolean, Boolean>) {
        binding.viewBanner.visible(!prefs.shouldHideBanner())
    }
}
