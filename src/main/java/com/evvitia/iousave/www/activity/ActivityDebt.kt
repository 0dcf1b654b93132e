/*
 * Shows the user's IOUs in six tabbed lists and lets them select and delete IOUs while an animated
 * editing mode is on. initView gets both ViewModels, observes the config to decide whether the
 * edit button appears, attaches the tab fragments to the ViewPager, and wires the delete action:
 * it gathers the checked ids from the visible tab and hands them to the transaction-password
 * screen. When that screen reports a successful delete, onActivityResult refreshes every list.
 * Toggling edit mode animates the shared offset, and each animation frame goes through a handler
 * that pushes the offset into every list adapter.
 */
package com.evvitia.iousave.www.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.app.Fragment
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMCfg
import com.evvitia.iousave.www.ViewModel.VMIOUList
import com.evvitia.iousave.www.adapter.AdapterIOU
import com.evvitia.iousave.www.adapter.RecordPagerAdapter
import com.evvitia.iousave.www.binding.MainTabBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Cfg
import com.evvitia.iousave.www.fragment.FragmentIOUList
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.Screen
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject
import retrofit2.Response

class ActivityDebt : BaseActivityDagger<MainTabBinding>() {
    /**
     * Result codes are compared by ordinal in onActivityResult: DeleteIOUYes refreshes the lists
     * and DeleteIOUNo does nothing.
     */
    enum class Res {
        Useless, S1, DeleteIOUYes, DeleteIOUNo
    }

    enum class Req {
        Q1
    }
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private var iouListViewModel: VMIOUList? = null
    private var cfgViewModel: VMCfg? = null
    /**
     * titles and fragments must be filled before the pager adapter is built, because the adapter
     * receives both lists and pairs them by index.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setContentLayout(R.layout.activity_iou_list, "我的凭证")
        iouListViewModel = ViewModelProviders.of(this, factory)
                .get(VMIOUList::class.java)
        cfgViewModel = ViewModelProviders.of(this, factory)
                .get(VMCfg::class.java)
        // The observer can only reveal the edit button when showEditIousBtn is true; nothing here
        // hides it again.
        cfgViewModel?.cfg?.observe(this, object : Observer<Cfg> {
            override fun onChanged(cfg: Cfg?) {
                if (cfg?.showEditIousBtn == true)
                    showRightButton()
            }
        })

        initTitles()
        setupFragments()

        val adapter = RecordPagerAdapter(supportFragmentManager, titles, fragments)
        binding?.viewPager?.adapter = adapter
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        binding?.cancelButton?.setOnClickListener {
            // Falls back to -1 when the binding or pager is null, so the range checks below end
            // the click without indexing fragments.
            var idx = binding?.viewPager?.currentItem ?: -1
            if (idx < 0) return@setOnClickListener
            if (idx >= fragments.size) return@setOnClickListener
            val frag = fragments[idx]
            // Only IOUs checked in the currently visible tab are collected; checks in other tabs
            // are ignored, and null ids can be added.
            val b = ArrayList<String?>() //ids
            if (frag is FragmentIOUList) {
                for (iou in frag.iouList) {
                    if (iou.ui?.checked == true)
                        b.add(iou.id)
                }
            }
            if (b.isEmpty()) {
                showToast("请选择您要删除的借条")
                return@setOnClickListener
            }
            // The confirmation shows how many IOUs are selected; only the positive button
            // continues to the password screen.
            AlertDialog.Builder(this@ActivityDebt)
                    .setTitle(R.string.notice)
                    .setMessage("当前已选中" + b.size + "张借条，删除的借条将无法恢复，请谨慎操作！")
                    .setPositiveButton(R.string.yes) { dialog, which ->
                        dialog.dismiss()
                        val bd = Bundle()
                        bd.putSerializable("KEY_BUNDLE_PSW_ACTION_REQUEST_JSON", b)
                        bd.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE", ActivityInputTransactionPassword.Type.DeleteIOU)
                        // The request code is ActivityIOUDetails.Req.Normal.ordinal, which is the
                        // value onActivityResult matches before reading the result code.
                        navigateTo(ActivityInputTransactionPassword::class.java, bd, ActivityIOUDetails.Req.Normal.ordinal)
                    }.setNegativeButton(R.string.no) { dialog, which -> dialog.dismiss() }
                    .show()
        }
    }

    override fun setupStatusBarView(view: View?, layout: RelativeLayout?) {
        super.setupStatusBarView(view, layout)
        // Forces the status bar layout visible after the base class has configured it.
        layout?.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ActivityIOUDetails.Req.Normal.ordinal) {
            when (resultCode) {
                // Every list fragment is refreshed, not just the visible one, because a deleted
                // IOU may appear in several tabs.
                Res.DeleteIOUYes.ordinal -> {
                    for (f in fragments) {
                        if (f is FragmentIOUList)
                            f.refresh()
                    }
                }
                Res.DeleteIOUNo.ordinal -> {

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Config is fetched again on each resume. A successful body goes to setCfg, which feeds
        // the LiveData observed in initView; a null body or payload leaves the config unchanged.
        cfgViewModel?.fetchCfg()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<Cfg>>>() {
                    override fun onSuccess(data: Response<ApiResponse2<Cfg>>) {
                        val response = data.body()
                        response?.payload?.let {
                            cfgViewModel?.setCfg(it)
                        }
                    }
                }));
    }

    /**
     * Title order must match the fragment order in setupFragments, since the pager pairs titles[i]
     * with fragments[i]; clearing first prevents duplicates on a repeated call.
     */
    private fun initTitles() {
        titles.clear()
        titles.add("全部")
        titles.add("未生效")
        titles.add("待确定")
        titles.add("生效中")
        titles.add("已逾期")
        titles.add("已还清")
    }

    /**
     * This can run on every config change, so it resets the listener and syncs the label with the
     * current editing state.
     */
    private fun showRightButton() {
        val rightBtn = findViewById<TextView>(R.id.right)
        rightBtn?.visibility = View.VISIBLE
        rightBtn?.setOnClickListener {
            toggleEditing()
        }
        updateEditButton(editing)
    }

    private fun toggleEditing() {
        setEditing(!editing)
    }

    /**
     * In editing mode the button reads cancel and the header layout is shown; otherwise it reads
     * edit and the header is gone.
     */
    private fun updateEditButton(rightMostEnabled: Boolean) {
        val rightBtn = findViewById<TextView>(R.id.right)
        rightBtn?.text = if (rightMostEnabled) "取消" else "编辑"
        var bindingVisibility = binding?.headerLayout
        bindingVisibility?.visibility = if (rightMostEnabled) View.VISIBLE else View.GONE
    }

    /**
     * State is stored before the button is updated and the animation starts, because both read the
     * new value.
     */
    private fun setEditing(editing: Boolean) {
        this.editing = editing
        updateEditButton(this.editing)
        onEditToggled.invoke(this.editing)
    }

    /**
     * Kept so that a second toggle can cancel the running animation before starting a new one,
     * leaving only one animator writing offset.
     */
    private var animator: ValueAnimator? = null

    private var editing: Boolean = false

    // Slides the list items open or closed, scaled to the screen width
    private var onEditToggled: ((Boolean) -> Unit) = {to ->
        val _distance = Math.round(120 *
                (Screen.widthRatio ?: 1F))
        val _offset = if (to) +_distance else 0
        animator?.cancel()
        animator = ObjectAnimator.ofInt(offset, _offset)
        animator?.duration = Math.round((Math.abs(_offset - offset) * 200)
                .toFloat()/_distance
        ).toLong()
        animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            // Duration scales with the remaining travel: with widthRatio 1.5 the distance is
            // round(120*1.5)=180, so opening from 0 takes |180-0|*200/180 = 200 ms, and reversing
            // from offset 90 takes 90*200/180 = 100 ms. A null widthRatio uses 1, giving 120.
            override fun onAnimationUpdate(animator: ValueAnimator) {
                offset = animator?.animatedValue as Int
                // Each frame posts an empty message, and the handler then applies the new offset
                // to the list adapters on the handler's thread.
                handler4.sendEmptyMessage(0)
            }
        })
        animator?.start()
    }

    /**
     * Index-aligned with titles and with the pager position; the delete button reads it by
     * currentItem.
     */
    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    private fun setupFragments() {
        // The pager id is part of each fragment tag and falls back to 0 when the binding is null.
        val tabLayoutId = binding?.viewPager?.id ?: 0
        val bundle = Bundle()
        bundle.putSerializable("KEY_BUNDLE_SEARCH_TYPE",
                FragmentIOUList.SearchType.ALL)
        // Reuses a fragment the FragmentManager already holds under the tag built from the pager
        // id and searchTypes[0]; otherwise it creates a new one. Arguments are set in either case.
        var fragment = supportFragmentManager.findFragmentByTag(BaseActivity.makeFragmentTag(tabLayoutId,
                searchTypes[0]
        ))
        var fragmentIOUList: FragmentIOUList? = null
        if (fragment is FragmentIOUList) {
            fragmentIOUList = fragment
        } else {
            fragmentIOUList = FragmentIOUList()
        }
        fragmentIOUList?.setArguments(bundle)

        val bundle1 = Bundle()
        bundle1.putSerializable("KEY_BUNDLE_SEARCH_TYPE",
                FragmentIOUList.SearchType.NOT_IN_EFFECT)
        val fragment1 = supportFragmentManager.findFragmentByTag(BaseActivity.makeFragmentTag(tabLayoutId,
                searchTypes[1]))
        val fragmentIOUList1 = if (fragment1 is FragmentIOUList)
            fragment1 else FragmentIOUList()
        fragmentIOUList1.arguments = bundle1

        val bundle2 = Bundle()
        bundle2.putSerializable("KEY_BUNDLE_SEARCH_TYPE",
                FragmentIOUList.SearchType.NEED_CONFIRM)
        val fragment2 = supportFragmentManager.findFragmentByTag(BaseActivity.makeFragmentTag(tabLayoutId,
                searchTypes[2]))
        val fragmentIOUList2 = if (fragment2 is FragmentIOUList)
            fragment2 else FragmentIOUList()
        fragmentIOUList2.arguments = bundle2

        val bundle3 = Bundle()
        bundle3.putSerializable("KEY_BUNDLE_SEARCH_TYPE",
                FragmentIOUList.SearchType.IN_EFFECT)
        val fragment3 = supportFragmentManager.findFragmentByTag(BaseActivity.makeFragmentTag(tabLayoutId,
                searchTypes[3]))
        val fragmentIOUList3 = if (fragment3 is FragmentIOUList)
            fragment3 else FragmentIOUList()
        fragmentIOUList3.arguments = bundle3

        val bundle4 = Bundle()
        bundle4.putSerializable("KEY_BUNDLE_SEARCH_TYPE",
                FragmentIOUList.SearchType.BE_OVERDUE)
        val fragment4 = supportFragmentManager.findFragmentByTag(BaseActivity.makeFragmentTag(tabLayoutId,
                searchTypes[4]))
        val fragmentIOUList4 = if (fragment4 is FragmentIOUList)
            fragment4 else FragmentIOUList()
        fragmentIOUList4.arguments = bundle4

        val bundle5 = Bundle()
        bundle5.putSerializable("KEY_BUNDLE_SEARCH_TYPE",
                FragmentIOUList.SearchType.BE_REPAID)
        val fragment5 = supportFragmentManager.findFragmentByTag(BaseActivity.makeFragmentTag(tabLayoutId,
                searchTypes[5]))
        val fragmentIOUList5 = if (fragment5 is FragmentIOUList)
            fragment5 else FragmentIOUList()
        fragmentIOUList5.arguments = bundle5

        // The order ALL, NOT_IN_EFFECT, NEED_CONFIRM, IN_EFFECT, BE_OVERDUE, BE_REPAID matches the
        // titles added in initTitles.
        fragments.clear()
        fragments.add(fragmentIOUList!!)
        fragments.add(fragmentIOUList1)
        fragments.add(fragmentIOUList2)
        fragments.add(fragmentIOUList3)
        fragments.add(fragmentIOUList4)
        fragments.add(fragmentIOUList5)
    }

    /**
     * Used only as tag suffixes in setupFragments, where index i is paired with fragment i.
     */
    private val searchTypes = arrayOf(0L, 1L, 2L, 3L, 4L, 5L)

    /**
     * Holds the activity through a WeakReference, so queued messages do not keep a finished
     * activity reachable; once the activity is collected, messages are ignored.
     */
    private class RefreshHandler(ctx:ActivityDebt) : Handler() {
        private val activityRef = WeakReference<ActivityDebt>(ctx)
        override fun handleMessage(msg: Message) {
            activityRef.get()?.apply {
                for (f in fragments) {
                    if (f !is FragmentIOUList)
                        continue
                    // Only list fragments whose view exists and whose adapter is an AdapterIOU
                    // receive the offset; the others are skipped.
                    if (f.binding?.recyclerView?.adapter is AdapterIOU)
                        (f.binding?.recyclerView?.adapter as AdapterIOU)
                                .refreshScrollPosition(activityRef.get()?.offset ?: 0)
                }
            }
        }
    }

    /**
     * Created while the activity instance is initialized, so it uses the Looper of the thread that
     * constructs the activity. onEditToggled refers to it only when the lambda runs, after
     * initialization.
     */
    private val handler4 = RefreshHandler(this)

    /**
     * The current slide offset: 0 when editing is off, and it moves toward the scaled distance
     * while editing. It is written by the animator and read by RefreshHandler.
     */
    var offset: Int = 0

}
