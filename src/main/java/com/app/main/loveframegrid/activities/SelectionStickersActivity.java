/*
 * Shows a pull-to-refresh grid of stickers from one of five categories and returns the tapped
 * sticker through DataSingletonHelper. Each category row handler sets type and calls newLoadData,
 * which resets page and refills mData from selectListData. The StickerAdapter is bound to that
 * same mData list, so every change to the list is followed by notifyDataSetChanged. onCreate must
 * create mData and the adapter before it selects the first category, because that call already
 * fills the list. A tap on a sticker stores its string in selectedSticker and closes the activity;
 * leaving by back without a tap leaves the value null, as onCreate set it.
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
import com.app.main.loveframegrid.adapters.StickerAdapter;
import com.app.main.loveframegrid.api.StickerApi;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.enums.SnackbarType;

import java.util.ArrayList;

public class SelectionStickersActivity extends Activity
        implements PullToRefreshBase.OnRefreshListener2<GridView>, AdapterView.OnItemClickListener {

    @InjectView(R.id.llStickerEmotions)
    LinearLayout llStickerEmotions;
    @InjectView(R.id.llStickerChristmas)
    LinearLayout llStickerChristmas;
    @InjectView(R.id.llStickerHalloween)
    LinearLayout llStickerHalloween;
    @InjectView(R.id.llStickerTextBalloon)
    LinearLayout llStickerTextBalloon;
    @InjectView(R.id.llStickerFaceChat)
    LinearLayout llStickerFaceChat;
    @InjectView(R.id.adView)
    AdView mAdView;

    private PullToRefreshGridView mPullRefreshGridView;
    private GridView mGridView;
    private StickerAdapter mAdapter;
    private ArrayList<String> mData;

    /**
     * Category index from 1 to 5, set by the five row handlers and read by selectListData; any
     * other value yields no stickers.
     */
    private int type;
    /**
     * Next page to load, reset to 1 on every reload. StickerApi gives a whole category as page 1,
     * so a pull-up past it appends nothing.
     */
    private int page;

    @OnClick(R.id.llStickerEmotions)
    public void onStickerEmotionsClick(LinearLayout ll) {
        type = 1;
        newLoadData();
        // The highlight is applied after newLoadData because that method first clears every row's
        // background to transparent.
        ll.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    @OnClick(R.id.llStickerChristmas)
    public void onStickerChristmasClick(LinearLayout ll) {
        type = 2;
        newLoadData();
        ll.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    @OnClick(R.id.llStickerHalloween)
    public void onStickerHalloweenClick(LinearLayout ll) {
        type = 3;
        newLoadData();
        ll.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    @OnClick(R.id.llStickerTextBalloon)
    public void onStickerTextBalloonClick(LinearLayout ll) {
        type = 4;
        newLoadData();
        ll.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    @OnClick(R.id.llStickerFaceChat)
    public void onStickerFaceChatClick(LinearLayout ll) {
        type = 5;
        newLoadData();
        ll.setBackgroundColor(getResources().getColor(R.color.tool_selected));
    }

    /**
     * Shared by every category handler: it un-highlights all five rows, then replaces the grid
     * contents with the first page of the current type. The injected fields must already be set,
     * or the first line throws.
     */
    protected void newLoadData() {
        llStickerChristmas.setBackgroundColor(Color.TRANSPARENT);
        llStickerEmotions.setBackgroundColor(Color.TRANSPARENT);
        llStickerHalloween.setBackgroundColor(Color.TRANSPARENT);
        llStickerTextBalloon.setBackgroundColor(Color.TRANSPARENT);
        llStickerFaceChat.setBackgroundColor(Color.TRANSPARENT);
        // page must be reset here. Without it a second category switch would get an empty list:
        // after the first load page is already 2, and selectListData returns nothing once page is
        // past 1.
        page = 1;
        mData.clear();
        mData.addAll(selectListData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stickers_selection);
        // Injection must come before anything that touches the annotated fields, including mAdView
        // below and the category handler call.
        ButterKnife.inject(this);

        // Load ads
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Cleared on every open so that a pick left from an earlier visit is not read as this
        // visit's result.
        DataSingletonHelper.getInstance().selectedSticker = null;
        type = 1;
        page = 1;
        mData = new ArrayList<String>();

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshGridView = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
        // Stickers go into the inner GridView's adapter, while the refresh and item-click
        // listeners are set on the pull-to-refresh wrapper.
        mGridView = mPullRefreshGridView.getRefreshableView();
        mPullRefreshGridView.setOnRefreshListener(this);
        mPullRefreshGridView.setOnItemClickListener(this);

        mAdapter = new StickerAdapter(this, mData);
        mGridView.setAdapter(mAdapter);

        // Initial load: selects the emotions category exactly as a tap would, highlighting its row
        // and filling mData.
        onStickerEmotionsClick(llStickerEmotions);

        // Check connect network
        if (!NetworkHelper.isNetworkAvailable(this)) {
            Snackbar.with(getApplicationContext()) // context
                    .text(getString(R.string.notification_network_no_available)) // text to display
                    .position(Snackbar.SnackbarPosition.TOP)
                    .type(SnackbarType.MULTI_LINE)
                    .actionLabel(getString(R.string.button_close))
                    .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                    .show(this);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Pull-down repeats newLoadData's reload without touching the row highlights. It ends the
        // refresh indicator at once because the load completes within this call.
        page = 1;
        mData.clear();
        mData.addAll(selectListData());
        mAdapter.notifyDataSetChanged();
        mPullRefreshGridView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Pull up appends after a background step; the refresh indicator is stopped in
        // onPostExecute.
        new GetDataTask().execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mData directly, the same list the adapter displays.
        DataSingletonHelper.getInstance().selectedSticker = mData.get(position);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The transition is set right after super.onBackPressed has finished the activity; that is
        // when Android applies a pending transition override.
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_out);
    }

    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            // The result is unused; onPostExecute appends to the list the adapter is bound to, on
            // the UI thread, and refreshes the views.
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // onRefreshComplete must run even when nothing was appended, or the pull-up indicator
            // stays on screen.
            mData.addAll(selectListData());
            mAdapter.notifyDataSetChanged();
            mPullRefreshGridView.onRefreshComplete();

            super.onPostExecute(result);
        }
    }

    /**
     * Maps type 1 to 5 onto the StickerApi lists; unknown types and pages after the first give an
     * empty list.
     */
    ArrayList<String> selectListData() {
        // page++ compares the old value and then advances it, so every call moves page forward,
        // including calls that return empty. Example: after newLoadData page is 2; a pull-up then
        // calls with 2, gets an empty list and leaves page at 3.
        return page++ > 1 ? new ArrayList<String>() :
                type == 1 ? StickerApi.getGetAllEmotions() :
                type == 2 ? StickerApi.getGetAllChritmas() :
                        type == 3 ? StickerApi.getGetAllHalloween() :
                                type == 4 ? StickerApi.getGetAllTextBalloon() :
                                        type == 5 ? StickerApi.getGetAllFaceChat() : new ArrayList<String>();
    }

}
