/*
 * Shows the drawer's frame and grid entries; a tap starts the editor with a boolean extra naming
 * the picker it should open first.
 */
package com.app.main.loveframegrid.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.activities.PhotoFrameActivity;
import com.app.main.loveframegrid.activities.PhotoFrameInitActivity;

/**
 * The drawer's first section: one entry opens the editor on the frame picker, the other on the
 * grid picker.
 */
public class FrameFragment extends Fragment implements View.OnClickListener {

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public FrameFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_frame, container, false);
        v.findViewById(R.id.llPhotoFrame).setOnClickListener(this);
        v.findViewById(R.id.llPhotoGrid).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), PhotoFrameActivity.class);
        // Any view other than llPhotoFrame counts as the grid entry.
        intent.putExtra(v.getId() == R.id.llPhotoFrame ? PhotoFrameInitActivity.EXTRA_FROM_FRAME : PhotoFrameInitActivity.EXTRA_FROM_GRID, true);
        startActivity(intent);
    }
}
