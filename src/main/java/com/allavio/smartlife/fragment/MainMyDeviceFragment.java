/*
 * Supplies a device page whose layout is inflated at most once per fragment instance.
 */
package com.allavio.smartlife.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.smartlife.xth.R;

/**
 * 设备fragment
 *
 */
public class MainMyDeviceFragment extends Fragment{
    
    public View myDevice_view;
    
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in myDevice_view, so when the fragment's view is created
        // again, the same View object is returned instead of a fresh one.
        if (myDevice_view == null) {
            myDevice_view = inflater.inflate(R.layout.activity_main_viewpager_item_mydevice_layout,null);
        }
        return myDevice_view;
    }

}
