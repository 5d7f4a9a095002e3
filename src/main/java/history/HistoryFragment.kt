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

    override fun setupObservers() {
        // Each click launches in lifecycleScope, so a pending delay and dialog are cancelled if
        // the fragment's lifecycle ends first.
        historyAdapter.editTitleClicks
            .autoDisposable(scope())
            .subscribe { topicId -> lifecycleScope.launch(block = renameTopicDialog(topicId)) }
        historyAdapter.deleteClicks
            .autoDisposable(scope())
            .subscribe { topicId -> lifecycleScope.launch(block = deleteTopicDialog(topicId)) }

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
}
