/*
 * Shows the images found in the app's picture folder in two side-by-side scrolling lists, and
 * opens a detail screen for the one tapped. When the view is created, the folder listing is split
 * between a left and a right list. Each list gets its own CircularAdapter with its own item
 * height, and both go to the ListBuddiesLayout. A tap is traced back to its file by list side and
 * position. That file is stored in DataSingletonHelper before DetailActivity starts, so the detail
 * screen must read the selection from there.
 */
package com.app.main.loveframegrid.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.activities.DetailActivity;
import com.app.main.loveframegrid.adapters.CircularAdapter;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;
import com.app.main.loveframegrid.helpers.FileManagerHelper;
import com.jpardogo.listbuddies.lib.views.ListBuddiesLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryFragment extends Fragment implements ListBuddiesLayout.OnBuddyItemClickListener {

    private CircularAdapter mAdapterLeft;
    private CircularAdapter mAdapterRight;
    ListBuddiesLayout mListBuddies;
    private List<File> dataLeft;
    private List<File> dataRight;

    public PhotoGalleryFragment() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_photo_gallery, container, false);
        mListBuddies = (ListBuddiesLayout) v.findViewById(R.id.listbuddies);
        // mListBuddies must already be found here, because setUpData calls setAdapters and
        // setOnItemClickListener on it.
        setUpData();
        return v;
    }

    private void setUpData() {

        List<File> data = FileManagerHelper.loadFilesFromPath(FileManagerHelper.getPhotoFramePath());
        dataLeft = new ArrayList<>();
        dataRight = new ArrayList<>();
        // Even indexes go left and odd ones go right. With five files, indexes 0, 2 and 4 go left
        // and 1 and 3 go right.
        for (int i = 0; i < data.size(); i++) {
            if (i % 2 == 0) {
                dataLeft.add(data.get(i));
            } else {
                dataRight.add(data.get(i));
            }
        }

        // With a single file, both sides show that same list, so the right side is not left empty.
        if (data.size() == 1) {
            dataLeft = data;
            dataRight = data;
        }

        mAdapterLeft = new CircularAdapter(getActivity(), getResources().getDimensionPixelSize(R.dimen.item_height_small), dataLeft);
        mAdapterRight = new CircularAdapter(getActivity(), getResources().getDimensionPixelSize(R.dimen.item_height_tall), dataRight);

        mListBuddies.setAdapters(mAdapterLeft, mAdapterRight);
        mListBuddies.setOnItemClickListener(this);
    }

    @Override
    public void onBuddyItemClicked(AdapterView<?> parent, View view, int buddy, int position, long id) {
        Intent i = new Intent(getActivity(), DetailActivity.class);
        DataSingletonHelper.getInstance().selectedFile = getImage(buddy, position);
        startActivity(i);
    }

    private File getImage(int buddy, int position) {

        // A buddy of 0 reads the left list and any other value reads the right one. position
        // indexes the same list that setUpData built for that side.
        if (buddy == 0) {
            return dataLeft.get(position);
        } else {
            return dataRight.get(position);
        }
    }

}
