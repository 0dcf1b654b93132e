/*
 * Shows a three-page swipeable list of records, where each page is a FragmentRecordList given a
 * search type plus the credit ID card number and token taken from the launching intent. initView
 * reads the intent extras first, then builds the tab titles and fragments, hands both lists to
 * RecordPagerAdapter, selects the starting page and links the TabLayout to the ViewPager.
 * Fragments the fragment manager still holds under a page's tag are reused rather than created
 * again. Once layout has run, every tab is given an equal share of the width with fixed side
 * margins.
 */
package com.evvitia.iousave.www.activity

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.res.Resources
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMIOUList
import com.evvitia.iousave.www.adapter.RecordPagerAdapter
import com.evvitia.iousave.www.binding.MainTabBinding
import com.evvitia.iousave.www.fragment.FragmentRecordList
import java.lang.reflect.Field
import javax.inject.Inject

class ActivityCreditDetailsList : BaseActivityDagger<MainTabBinding>() {
    @set:Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var iouListViewModel: VMIOUList

    /**
     * Set only from intent extras, and may stay null; the value at the moment setupFragments runs
     * is copied into each page's arguments.
     */
    private var creditIdCardNo: String? = null
    private var creditToken: String? = null
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()
    /**
     * Item ids per page position, combined with the view pager's id through
     * BaseActivity.makeFragmentTag to find an existing fragment for that page.
     */
    private val tabIds = arrayOf(0L, 1L, 2L)

    private fun initTabTitles() {
        tabTitles.clear()
        tabTitles.add("借款")
        tabTitles.add("借出")
        tabTitles.add("逾期")
    }

    private fun setupFragments() {
        // When the binding is not available, 0 stands in as the container id inside the lookup
        // tags.
        val viewId = binding?.viewPager?.id ?: 0

        val args1 = Bundle()
        args1.putSerializable("KEY_BUNDLE_SEARCH_TYPE", FragmentRecordList.SearchType.AS_BORROWER)
        args1.putString("KEY_BUNDLE_CREDIT_ID_CARD_NO", creditIdCardNo)
        args1.putString("KEY_BUNDLE_CREDIT_TOKEN", creditToken)
        val recordListBorrower = supportFragmentManager.findFragmentByTag(BaseActivity.makeFragmentTag(viewId, tabIds[0])) as? FragmentRecordList
                ?: FragmentRecordList()
        recordListBorrower.arguments = args1

        val args2 = Bundle()
        args2.putSerializable("KEY_BUNDLE_SEARCH_TYPE", FragmentRecordList.SearchType.AS_LENDER)
        args2.putString("KEY_BUNDLE_CREDIT_ID_CARD_NO", creditIdCardNo)
        args2.putString("KEY_BUNDLE_CREDIT_TOKEN", creditToken)
        val recordListLender = supportFragmentManager.findFragmentByTag(BaseActivity.makeFragmentTag(viewId, tabIds[1])) as? FragmentRecordList
                ?: FragmentRecordList()
        recordListLender.arguments = args2

        val args3 = Bundle()
        args3.putSerializable("KEY_BUNDLE_SEARCH_TYPE", FragmentRecordList.SearchType.BE_OVERDUE)
        args3.putString("KEY_BUNDLE_CREDIT_ID_CARD_NO", creditIdCardNo)
        args3.putString("KEY_BUNDLE_CREDIT_TOKEN", creditToken)
        val recordListOverdue = supportFragmentManager.findFragmentByTag(BaseActivity.makeFragmentTag(viewId, tabIds[2])) as? FragmentRecordList
                ?: FragmentRecordList()
        recordListOverdue.arguments = args3

        // Clearing first keeps repeated calls from appending duplicates; the order here must match
        // tabTitles and tabIds, because page position indexes all three.
        fragments.clear()
        fragments.add(recordListBorrower)
        fragments.add(recordListLender)
        fragments.add(recordListOverdue)
    }

    /**
     * Also fills creditIdCardNo and creditToken as a side effect; returns the starting tab index,
     * or 0 when that extra is absent. Each key is checked on its own, so a missing key leaves its
     * field unchanged.
     */
    private fun readIntentExtras(): Int {
        var iouType = 0

        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("KEY_BUNDLE_CREDIT_ID_CARD_NO")) {
                creditIdCardNo = intent?.extras?.getString("KEY_BUNDLE_CREDIT_ID_CARD_NO")
            }
        }
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("KEY_BUNDLE_CREDIT_TOKEN")) {
                creditToken = intent?.extras?.getString("KEY_BUNDLE_CREDIT_TOKEN")
            }
        }

        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("KEY_BUNDLE_RECORD_TAB")) {
                iouType = intent?.extras?.getInt("KEY_BUNDLE_RECORD_TAB") ?: 0
            }
        }
        return iouType
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentLayout(R.layout.activity_iou_list, "记录")
        iouListViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMIOUList::class.java)

        // Must run before setupFragments, since the fragments copy the credit fields into their
        // bundles.
        val iouType = readIntentExtras()
        initTabTitles()
        setupFragments()
        val adapter = RecordPagerAdapter(supportFragmentManager, tabTitles, fragments)
        binding?.tabLayout?.tabMode = TabLayout.MODE_FIXED
        // Posting defers the margin change until after setupWithViewPager below has created the
        // tab views; run directly, the tab strip would still be empty.
        binding?.tabLayout?.post {
            binding?.tabLayout?.let { applyTabMargins(it, 30f, 30f) }
        }
        binding?.viewPager?.adapter = adapter
        // The intent's tab value is used directly as the page index, e.g. 2 opens the third page.
        binding?.viewPager?.currentItem = iouType
        // Called after the adapter is set so the tabs take their titles from the adapter.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    /**
     * Margins are given in dp and converted to pixels with the system display metrics, e.g. 30dp
     * at density 2.0 becomes 60px on each side. Width 0 with weight 1 makes all tabs share the
     * remaining width equally.
     */
    fun applyTabMargins(tabs: TabLayout, left: Float, right: Float) {
        // The tab views live in the private "slidingTabIndicator" layout, reached by reflection
        var tabLayoutField: Field? = null
        try {
            tabLayoutField = tabs.javaClass.getDeclaredField("slidingTabIndicator")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        tabLayoutField?.isAccessible = true

        var mTabStrip: LinearLayout? = null
        try {
            mTabStrip = tabLayoutField?.get(tabs) as LinearLayout
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val leftDp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, Resources.getSystem().displayMetrics))
        val rightDp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, Resources.getSystem().displayMetrics))
        // If the reflective lookup failed, mTabStrip is null and the loop runs zero times, so the
        // tabs keep their default layout.
        for (i in 0 until (mTabStrip?.childCount ?: 0)) {
            val childView = mTabStrip?.getChildAt(i)
            childView?.setPadding(0, 0, 0, 0)
            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            params.leftMargin = leftDp
            params.rightMargin = rightDp
            childView?.layoutParams = params
            childView?.invalidate()
        }
    }

    override fun setupStatusBarView(container: View?, layout: RelativeLayout?) {
        super.setupStatusBarView(container, layout)
        // The status bar layout is shown after the base class setup runs.
        layout?.visibility = View.VISIBLE
    }
}
