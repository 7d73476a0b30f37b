package com.torsavex.keyboardthemes.keyboardforhuaweip8.views;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.IdentityHashMap;

/**
 * Pages are the caller's list itself. Every fragment gets its own item id, so pages inserted
 * later are created under a fresh tag instead of reusing the fragment that held that position.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> pages;
    private final IdentityHashMap<Fragment, Long> ids = new IdentityHashMap<>();
    private long nextId;

    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public long getItemId(int position) {
        Fragment fragment = pages.get(position);
        Long id = ids.get(fragment);
        if (id == null) {
            id = nextId++;
            ids.put(fragment, id);
        }
        return id;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = pages.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    public void addItem(Fragment fragment) {
        pages.add(fragment);
        notifyDataSetChanged();
    }

    public void addItem(Fragment fragment, int position) {
        pages.add(position, fragment);
        notifyDataSetChanged();
    }
}
