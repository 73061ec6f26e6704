/*
 * Picks a destination. The list starts with saved history places, each text change runs a Baidu
 * POI search in the current city for up to 20 results, and onGetPoiResult swaps the list to those
 * results. showingHistory records which list backs the adapter, so onItemClick reads from the
 * matching one. A picked search result is saved to history, and either kind of pick is returned
 * under "destination" with result code 200. Clearing the text brings the history back, with a
 * clear-history footer only when history is non-empty.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.adapter.PoiListAdapter;
import com.pelnetro.come2park.navigation.LocationUtils;
import com.pelnetro.come2park.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地点界面
 */
public class ChoosePlaceActivity extends BaseActivity
    implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener, OnGetPoiSearchResultListener
{
    /**
     * 搜索字符串输入框
     */
    private SearchBar searchBar;
    
    /**
     * 城市切换按钮
     */
    private TextView cityButton;
    
    /**
     * 关闭按钮
     */
    private TextView closeButton;
    
    /**
     * 搜索结果为空时提示
     */
    private TextView emptyText;
    
    /**
     * 地点列表
     */
    private ListView placeList;
    
    /**
     * 尾部-清除历史记录
     */
    private View footerView;
    
    /**
     * 清除历史记录按钮
     */
    private Button clearHistoryButton;
    
    /**
     * 位置搜索结果
     */
    private List<PoiInfo> searchResults = new ArrayList<>();
    
    /**
     * 历史搜索记录
     */
    private List<PoiInfo> historyPlaces = new ArrayList<>();
    
    /**
     * 关键词搜索对象
     */
    private PoiSearch poiSearch = null;
    
    /**
     * 当前城市
     */
    private String city = "";
    
    /**
     * 显示历史记录
     */
    private boolean showingHistory = true;
    
    /**
     * 列表适配器
     */
    private PoiListAdapter placeAdapter;
    
    @Override
    public void afterTextChanged(Editable s)
    {
        // An empty field switches back to history with a new adapter; non-empty text is left to
        // the search reply.
        if (s.length() == 0)
        {
            showingHistory = true;
            placeAdapter = new PoiListAdapter(this, historyPlaces);
            placeList.setAdapter(placeAdapter);
            if (historyPlaces.size() > 0)
            {
                // The footer is added as non-selectable and only when there is history, so the
                // clear button never shows on an empty list.
                placeList.addFooterView(footerView, null, false);
            }
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.city_button:
                showToast("更多地区请等待接入");
                break;
            case R.id.close_button:
                finish();
                break;
            case R.id.clear_history_btn:
                // Stored history is cleared first, then the adapter is told to refresh and the
                // footer is removed so the button disappears.
                LocationUtils.clearHistoryPlaces(this);
                placeAdapter.notifyDataSetChanged();
                placeList.removeFooterView(footerView);
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_place);
        searchBar = (SearchBar)findViewById(R.id.search_bar);
        cityButton = (TextView)findViewById(R.id.city_button);
        cityButton.setOnClickListener(this);
        closeButton = (TextView)findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
        emptyText = (TextView)findViewById(R.id.empty_text);
        footerView = View.inflate(this, R.layout.item_poi_list_footer, null);
        clearHistoryButton = (Button)footerView.findViewById(R.id.clear_history_btn);
        clearHistoryButton.setOnClickListener(this);
        placeList = (ListView)findViewById(R.id.place_list);
        placeList.setOnItemClickListener(this);
        searchBar.addTextChangedListener(this);
        // poiSearch is created here and released in onDestroy; onTextChanged relies on it.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        // The city bounds every search made in onTextChanged.
        city = LocationUtils.getCity(this);
        historyPlaces = LocationUtils.getHistoryPlaces(this);
        for (int i = 0; i < historyPlaces.size(); i++)
        {
            LocationUtils.saveHistoryPlace(this, historyPlaces.get(i));
        }
        // History is shown first, and showingHistory starts true to match it.
        placeAdapter = new PoiListAdapter(this, historyPlaces);
        placeList.setAdapter(placeAdapter);
        if (historyPlaces.size() > 0)
        {
            placeList.addFooterView(footerView, null, false);
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the search object created in onCreate.
        poiSearch.destroy();
    }
    
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult)
    {
    }
    
    @Override
    public void onGetPoiResult(PoiResult poiResult)
    {
        // Any reply, even a failed one, leaves history mode and drops the footer.
        showingHistory = false;
        searchResults.clear();
        placeList.removeFooterView(footerView);
        // A null reply or any error code hides the list and shows the empty hint.
        if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR)
        {
            placeList.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
        else
        {
            // Results are shown only while the field still has text; a reply that arrives after
            // the field is cleared leaves the list unchanged.
            if (searchBar.getText().length() != 0)
            {
                placeList.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
                searchResults.addAll(poiResult.getAllPoi());
                placeAdapter = new PoiListAdapter(this, searchResults);
                placeList.setAdapter(placeAdapter);
            }
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        if (!showingHistory)
        {
            // Only search picks are saved to history; a history pick is returned as is.
            LocationUtils.saveHistoryPlace(this, searchResults.get(position));
            intent.putExtra("destination", searchResults.get(position));
        }
        else
        {
            intent.putExtra("destination", historyPlaces.get(position));
        }
        // Result code 200 tells the caller a destination was chosen.
        setResult(200, intent);
        finish();
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Each change sends a search for the whole current text, page 0 with 20 per page. Example:
        // typing "ab" sends one search for "a", then another for "ab".
        poiSearch.searchInCity((new PoiCitySearchOption()).city(city).keyword(s.toString()).pageCapacity(20).pageNum(0));
    }
}
