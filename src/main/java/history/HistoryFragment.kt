package history

import app.chat.MessageRepository
import app.helper.AdapterHelper
import app.menu.HistorySheetFragment
import app.model.Topic
import app.prefs.AppPrefsHolder
import app.ui.BindingFragment
import app.ui.binding.HistoryBinding
import app.util.ContextHelper
import app.util.StatusBarUtils
import app.util.ViewAnimUtils
import app.util.ViewUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import android.view.View
import android.view.ViewGroup
import com.galnobex.openai.chatgpt.R
import com.galnobex.openai.chatgpt.feature.main.main.history.HistoryViewModel
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDisposable
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.realm.Realm
import io.realm.Sort
import javax.inject.Inject
import kotlinx.coroutines.launch
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.chat2.AiTool
import app.util.ActivityLaunchers
import dagger.hilt.android.internal.managers.FragmentComponentManager
import topic.sync.TopicObservable

@AndroidEntryPoint
class HistoryFragment : BindingFragment<HistoryBinding>(HistoryBinding::inflate) {

    /**
     * Supplies the edit-title and delete click streams, the empty view slot and the data binding
     * used below.
     */
    @Inject lateinit var historyAdapter: ErrorCallbackFactory
    @Inject lateinit var topicRepo: MessageRepository
    @Inject lateinit var prefs: AppPrefsHolder
    @Inject lateinit var sheetMenuItemHistory: HistorySheetFragment
    @Inject lateinit var adapterHelper: AdapterHelper

    val historyViewModel: HistoryViewModel by viewModels()

    override fun setup() {
        // Each click launches in lifecycleScope, so a pending delay and dialog are cancelled if
        // the fragment's lifecycle ends first.
        historyAdapter.editTitleClicks
            .autoDisposable(scope())
            .subscribe { topicId -> lifecycleScope.launch(block = renameTopicDialog(topicId)) }
        historyAdapter.deleteClicks
            .autoDisposable(scope())
            .subscribe { topicId -> lifecycleScope.launch(block = deleteTopicDialog(topicId)) }
        // A tap on a conversation opens it in the chat; its menu button opens the item sheet.
        historyAdapter.topicClicks
            .autoDisposable(scope())
            .subscribe { topicId -> openTopic(topicId) }
        historyAdapter.menuClicks
            .autoDisposable(scope())
            .subscribe { topicId -> showItemSheet(topicId) }

        // refresh the banner whenever either preference changes
        Observable.merge(prefs.purchasedPref.observable, prefs.subscribedPref.observable)
            .autoDisposable(scope())
            .subscribe {
                // The banner is shown for every non-premium user and hidden otherwise, recomputed
                // from prefs rather than from the emitted value.
                getBinding().bannerView.visibility = if (!prefs.isPremium()) View.VISIBLE else View.GONE
            }
    }

    override fun setupListeners() {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            val tabLayout = getBinding().statusBarView
            val params = tabLayout.layoutParams as ViewGroup.MarginLayoutParams
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(activity)
            // fall back to a fixed dimension when the status bar height is unknown
            val margin = if (statusBarHeight == 0) ContextHelper.getDimension(activity, R.dimen.default_margin_bottom_state_bar).toInt() else statusBarHeight
            params.topMargin = margin
            tabLayout.layoutParams = params
            getBinding().bannerView.visibility = if (!this.prefs.isPremium()) View.VISIBLE else View.GONE

            val recyclerView = getBinding().recyclerView
            recyclerView.setHasFixedSize(true)
            // Two columns in a staggered grid let cards of different heights sit side by side.
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            val binding = getBinding()
            // The empty view is set before the adapter is attached, so the adapter has it when
            // data first arrives.
            historyAdapter.emptyView = binding.emptyView
            recyclerView.adapter = historyAdapter

            // Fades the root view in to full opacity over 1000 ms.
            ViewAnimUtils.animateAlpha(getBinding().root, 1.0f, 1000L, 26)
        }
        // topics that have a last message, newest first
        val results = Realm.getDefaultInstance()
            .where(Topic::class.java)
            .isNotNull("lastMessage")
            .sort("createdAt", Sort.DESCENDING)
            .findAllAsync()
        // The async query result starts empty and fills later; the adapter receives the live
        // result, not a snapshot.
        historyAdapter.updateData(results)

        // This is registered even when there is no activity, unlike the setup above.
        ViewUtils.setOnClick(getBinding().bannerView, { adapterHelper.showPremium() }, 1)
    }

    /** The delete use case (TopicObservable kind 0) of the delete dialog. */
    lateinit var deleteTopics: TopicObservable

    /** The factory of the fragment's view models (HistoryViewModel), from the app's graph. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    /**
     * Hilt's code generator, which would fill the @Inject fields, isn't run here: the fragment's
     * component fills them once the fragment is attached to its activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as HistoryFragmentInjector).inject(this)
    }

    /** Opens the stored conversation in the chat, with the tool it was made with. */
    fun openTopic(topicId: Long) {
        val activity = activity ?: return
        val topic = MessageRepository.findById(topicId) ?: return
        ActivityLaunchers.`startCompose$default`(activity, AiTool.values()[topic.toolIndex], topicId, null, 4)
    }

    /** Shows the item sheet of the conversation: its rows rename and delete it. */
    fun showItemSheet(topicId: Long) {
        val sheet = sheetMenuItemHistory
        sheet.selectedMode = TopicMenuAction(historyAdapter.editTitleClicks, topicId)
        sheet.defaultMode = TopicMenuAction(historyAdapter.deleteClicks, topicId)
        if (!sheet.isAdded) {
            sheet.show(childFragmentManager, null)
        }
    }
}
