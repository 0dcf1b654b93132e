/*
 * Shows a full-screen pager of photos taken from intent extras. initView must first read the path
 * list and start index, then build one blank title and one PhotoFragment per path, then hand both
 * lists to a RecordPagerAdapter. imagePaths, imageIds, titles and fragments are shared between
 * these steps, so changing the order breaks the matching. A fragment already in the fragment
 * manager under the tag made from the pager id and the page id is reused instead of created again.
 */
package com.evvitia.iousave.www.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.adapter.RecordPagerAdapter;
import com.evvitia.iousave.www.binding.ViewPagerBinding;
import com.evvitia.iousave.www.fragment.PhotoFragment;

import java.io.Serializable;
import java.util.ArrayList;

public final class ActivityPhotos extends BaseActivityDagger<ViewPagerBinding>{
    /**
     * Replaced only when the list extra is an ArrayList. Otherwise it stays empty and the pager
     * has no pages.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Holds the position ids 0 to n-1, one per path. It stays null when no list extra was read,
     * and createFragments then skips every path.
     */
    private Long[] imageIds;

    /**
     * Stays 0 when the index extra is missing or is not an Integer.
     */
    private int currentIndex;

    private final ArrayList<Fragment> fragments = new ArrayList<>();

    private final ArrayList<String> titles = new ArrayList<>();

    /**
     * Gives one empty title per path, so the title count always equals the path count.
     */
    private void resetTitles() {
        titles.clear();
        for (String i : imagePaths) {
            titles.add("");
        }
    }

    private void readIntentExtras(@Nullable Bundle savedInstanceState) {
        if (getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().containsKey("KEY_BUNDLE_IMG_LIST")) {
            Serializable serializable = getIntent()!=null && getIntent().getExtras()!=null ? getIntent().getExtras().getSerializable("KEY_BUNDLE_IMG_LIST") : null;
            if (serializable instanceof ArrayList) {
                imagePaths.clear();
                // Elements are copied without a type check. They are cast to String only later, in
                // createFragments.
                imagePaths.addAll((ArrayList) serializable);

                Long[] imageIds = new Long[imagePaths.size()];
                int length = imageIds.length;
                for (int i=0;i<length;i++) {
                    // The ids are plain positions, so three paths give the ids 0, 1 and 2.
                    imageIds[i] = Long.valueOf((long) i);
                }
                this.imageIds = imageIds;
            }
        }
        if (getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().containsKey("KEY_BUNDLE_IMG_INDEX")) {
            Serializable serializable = getIntent()!=null && getIntent().getExtras()!=null ? getIntent().getExtras().getSerializable("KEY_BUNDLE_IMG_INDEX") : null;
            if (serializable instanceof Integer) {
                currentIndex = ((Number) serializable).intValue();
            }
        }
    }

    private void createFragments() {
        // Falls back to 0 when the pager is missing, and all fragment tags are then built from id
        // 0.
        int id = getBinding()!=null && getBinding().viewPager!=null ? getBinding().viewPager.getId() : 0;

        fragments.clear();
        int i = 0;
        for (Object o : imagePaths) {
            String path = (String) o;
            int index = i++;

            // A path with no matching id gets no fragment, so the fragments list can be shorter
            // than the titles list.
            if (index >= (imageIds!=null ? imageIds.length : 0)) continue;

            Bundle arguments = new Bundle();
            arguments.putSerializable("KEY_BUNDLE_IMG", path);


            // Builds the tag from the pager id and this page's id. A PhotoFragment already held
            // under that tag is then reused rather than added twice.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(BaseActivity.Companion.makeFragmentTag(id, imageIds!=null && imageIds[index]!=null ? imageIds[index].longValue() : 0));
            Fragment fragment2 = null;
            if (fragment!=null && fragment instanceof PhotoFragment) {
                fragment2 = (PhotoFragment) fragment;
            } else {
                fragment2 = new PhotoFragment();
            }
            // Arguments are set on reused fragments too, so every fragment carries the current
            // path.
            fragment2.setArguments(arguments);
            fragments.add(fragment2);
        }
    }

    private void setupViewPager() {
        RecordPagerAdapter pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager(), titles, fragments);
        if (getBinding()!=null && getBinding().viewPager!=null)getBinding().viewPager.setAdapter(pagerAdapter);

        // Runs after setAdapter so the index refers to the new adapter's pages.
        if (getBinding()!=null && getBinding().viewPager!=null) getBinding().viewPager.setCurrentItem(currentIndex);

        //缓存所有页面
        if (getBinding()!=null && getBinding().viewPager!=null) getBinding().viewPager.setOffscreenPageLimit(imagePaths.size());
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_photos, "");
        // The extras must be read before titles and fragments are built, because both depend on
        // imagePaths and imageIds.
        readIntentExtras(savedInstanceState);
        resetTitles();
        createFragments();
        setupViewPager();
    }

    @Override
    protected void setupStatusBarView (View statusBarView, RelativeLayout actionBarRoot) {
        super.setupStatusBarView(statusBarView, actionBarRoot);
        // Both the status bar and the action bar are hidden, so the photos fill the screen.
        if (statusBarView!=null) statusBarView.setVisibility(View.GONE);
        if (actionBarRoot!=null) actionBarRoot.setVisibility(View.GONE);
    }

}
