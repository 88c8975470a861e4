/*
 * Lets the user pick a frame image: five category buttons choose which PhotoCopyright list fills a
 * pull-to-refresh grid, and tapping a cell builds that frame's address, stores it in
 * DataSingletonHelper.selectedFrame and closes the screen. type and page are shared state: the
 * click handlers set type, newLoadData and onPullDownToRefresh reset page to 1 and reload, and
 * each selectListData call fetches the current page then advances page, so a pull up appends the
 * next page. onCreate must build mData and the adapter before it triggers the first load, which
 * opens on the nature category.
 */
package com.app.main.loveframegrid.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import teldania.helpers.NetworkHelper;

import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.adapters.FrameAdapter;
import com.app.main.loveframegrid.api.PhotoCopyright;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;
import com.app.main.loveframegrid.helpers.SecurityHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.enums.SnackbarType;

import java.util.ArrayList;

public class SelectionFrameActivity extends Activity implements PullToRefreshBase.OnRefreshListener2<GridView>, AdapterView.OnItemClickListener {

    static final int MENU_SET_MODE = 0;
    private ArrayList<String> mData;

    /**
     * Category code from 1 to 5 set by the buttons; selectListData and seletetFile both branch on
     * it, and any other value yields an empty list or an empty address.
     */
    private int type;
    /**
     * Next page to request; selectListData reads it and then increments it, so it is 2 right after
     * a fresh load.
     */
    private int page;
    /**
     * Items asked for per load, so one fresh load plus one pull up has requested 60 cells in all.
     */
    private int pageSize = 30;

    private GridView mGridView;
    private PullToRefreshGridView mPullRefreshGridView;
    private FrameAdapter mAdapter;

    @InjectView(R.id.llPhotoFrameNature)
    LinearLayout llPhotoFrameNature;
    @InjectView(R.id.llPhotoFrameCute)
    LinearLayout llPhotoFrameCute;
    @InjectView(R.id.llPhotoFunny)
    LinearLayout llPhotoFunny;
    @InjectView(R.id.llPhotoLovely)
    LinearLayout llPhotoLovely;
    @InjectView(R.id.llPhotoTrending)
    LinearLayout llPhotoTrending;
    @InjectView(R.id.adView)
    AdView mAdView;

    /**
     * Each handler sets type before newLoadData because the reload reads it, and highlights only
     * afterwards because newLoadData clears all five backgrounds, which would erase a highlight
     * set earlier.
     */
    @OnClick(R.id.llPhotoTrending)
    public void onTrendingClick(LinearLayout llPhotoTrending) {
        type = 1;
        newLoadData();
        llPhotoTrending.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    @OnClick(R.id.llPhotoLovely)
    public void onLovelyClick(LinearLayout llPhotoLovely) {
        type = 2;
        newLoadData();
        llPhotoLovely.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    @OnClick(R.id.llPhotoFunny)
    public void onFunnyClick(LinearLayout llPhotoFunny) {
        type = 3;
        newLoadData();
        llPhotoFunny.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    @OnClick(R.id.llPhotoFrameCute)
    public void onCuteClick(LinearLayout llPhotoFrameCute) {
        type = 4;
        newLoadData();
        llPhotoFrameCute.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    @OnClick(R.id.llPhotoFrameNature)
    public void onNatureClick(LinearLayout llPhotoFrameNature) {
        type = 5;
        newLoadData();
        llPhotoFrameNature.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    /**
     * Resets every button's highlight, then replaces the grid with page 1 of the current type.
     */
    protected void newLoadData() {
        llPhotoFrameCute.setBackgroundColor(Color.TRANSPARENT);
        llPhotoFrameNature.setBackgroundColor(Color.TRANSPARENT);
        llPhotoTrending.setBackgroundColor(Color.TRANSPARENT);
        llPhotoLovely.setBackgroundColor(Color.TRANSPARENT);
        llPhotoFunny.setBackgroundColor(Color.TRANSPARENT);

        page = 1;
        // mData is changed in place and the adapter is then notified, instead of the adapter being
        // given a new list.
        mData.clear();
        mData.addAll(selectListData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_selection);
        ButterKnife.inject(this);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Clears any earlier choice, so leaving without tapping a cell leaves selectedFrame null.
        DataSingletonHelper.getInstance().selectedFrame = null;

        // onNatureClick below overwrites these starting values, setting type to 5 and loading page
        // 1.
        type = 1;
        page = 1;

        // Must exist before the adapter is built and before the first load clears and fills it.
        mData = new ArrayList<>();

        mPullRefreshGridView = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
        mGridView = mPullRefreshGridView.getRefreshableView();

        mPullRefreshGridView.setOnRefreshListener(this);
        mPullRefreshGridView.setOnItemClickListener(this);

        mAdapter = new FrameAdapter(this, mData);
        mGridView.setAdapter(mAdapter);

        // Loads the first category and highlights its button; it needs the injected views, mData
        // and mAdapter, so it runs after all three are set.
        onNatureClick(llPhotoFrameNature);

        // Without a network the grid is still set up; only a banner at the top with a close action
        // warns the user, and it stays until dismissed.
        if (!NetworkHelper.isNetworkAvailable(this)) {
            Snackbar.with(getApplicationContext())
                    .text(getString(R.string.notification_network_no_available))
                    .position(Snackbar.SnackbarPosition.TOP)
                    .type(SnackbarType.MULTI_LINE)
                    .actionLabel(getString(R.string.button_close))
                    .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                    .show(this);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Same reload as newLoadData but the button highlights are kept, and the refresh ends at
        // once because selectListData returns its list directly.
        page = 1;
        mData.clear();
        mData.addAll(selectListData());
        mAdapter.notifyDataSetChanged();
        mPullRefreshGridView.onRefreshComplete();
    }

    /**
     * Appends the next page of the current category after a background step.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // A new task is made for each pull up because an AsyncTask instance can run only once.
        new GetDataTask().execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions start at 0 and file numbers at 1, so position 2 selects file 3; cells
        // added by later pages continue the count, so position 30 gives file 31.
        int file = position + 1;
        DataSingletonHelper.getInstance().selectedFrame = seletetFile(file);
        // Closes through the overridden onBackPressed so the same fade and zoom transition plays.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after super.onBackPressed starts finishing the activity, so the transition
        // applies to this exit.
        overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_out);
    }

    /**
     * Appends the next page on the UI thread once the background step is done, so the adapter's
     * list, the category and the page counter change only there.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            // The result is unused. onPostExecute appends the page and refreshes the view.
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // Appends rather than clears, so the pages already shown stay above the new one.
            mData.addAll(selectListData());
            // Call onRefreshComplete when the list has been refreshed.
            mAdapter.notifyDataSetChanged();
            mPullRefreshGridView.onRefreshComplete();
            super.onPostExecute(result);
        }
    }

    /*
    * Select path image
    */
    ArrayList<String> selectListData() {
        // Passes page to the fetch for the current type and then increments it; with type 3 and
        // page 2 it asks getGetFunnyFrame for page 2 of 30 and leaves page at 3. An unknown type
        // returns a new empty list and leaves page unchanged.
        return type == 1 ? PhotoCopyright.getTrending(page++, pageSize) :
                type == 2 ? PhotoCopyright.getGetLovelyFrame(page++, pageSize) :
                        type == 3 ? PhotoCopyright.getGetFunnyFrame(page++, pageSize) :
                                type == 4 ? PhotoCopyright.getGetCuteFrame(page++, pageSize) :
                                        type == 5 ? PhotoCopyright.getGetNatureFrame(page++, pageSize) :
                                                new ArrayList<String>();
    }

    /*
    * Select Frame image
    */
    String seletetFile(int file) {
        // For types 1 to 3 the address is the category's base URL, an MD5 of a per-category folder
        // key, a slash, an MD5 of a key ending in the 1-based file number, then .png. Types 4 and
        // 5 place the number in parentheses in a fixed address, so file 7 ends in (7).png. Any
        // other type gives an empty string.
        return type == 1 ? PhotoCopyright.URL_TRENDING + SecurityHelper.getMD5String("maxsize1") + "/" + SecurityHelper.getMD5String("Trending.maxsize1." + file) + ".png" :
                type == 2 ? PhotoCopyright.URL_GETLOVEFRAME + SecurityHelper.getMD5String("maxsize2") + "/" + SecurityHelper.getMD5String("GetLovelyFrame.maxsize2." + file) + ".png" :
                        type == 3 ? PhotoCopyright.URL_GETFUNNYFRAME + SecurityHelper.getMD5String("maxsize3") + "/" + SecurityHelper.getMD5String("GetFunnyFrame.maxsize3." + file) + ".png" :
                                type == 4 ? "http://www.framehost.example/studio/LoveFrameGird/api/v1.0/GetCuteFrame/data/cute(" + file + ").png" :
                                        type == 5 ? "http://www.framehost.example/studio/LoveFrameGird/api/v1.0/GetNatureFrame/data/nature(" + file + ").png" :
                                                "";
    }
}
