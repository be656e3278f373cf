// Stand-in for the stark video editor's cut screen: a fragment that shows the cut's start and end times.
package com.stark.ve.cut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.stark.ve.databinding.FragmentVeCutOperationBinding;

public class CutOperationFragment extends Fragment {
    public Object mDataBinding;
    public long mCutStartTime, mCutEndTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentVeCutOperationBinding binding = new FragmentVeCutOperationBinding(inflater.getContext());
        mDataBinding = binding;
        return binding.root;
    }
}
