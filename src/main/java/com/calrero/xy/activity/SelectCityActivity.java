/*
 * Lets the user pick a city from a grid and hands the choice back to the calling activity. The
 * list comes from the "cityList" intent extra when that is non-empty, and otherwise from a network
 * request whose reply goes to cityCallback. A tap stores the city's name, code and grid position
 * through PrefsUtil, resets the secondary position to 0 and returns the code and name with result
 * code 20. The back key returns the current selection the same way.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.adapter.CityGridAdapter;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.result.CityListResult;
import com.calrero.xy.request.result.CityResultData;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{

    private GridView cityGrid;
    
    CityGridAdapter cityAdapter;
    
    List<CityResultData> cities = new ArrayList<CityResultData>();
    private String selectedCode;
    private String selectedName;
    String initialCode;
    
    /**
     * Created during field initialisation, so it exists before onCreate can reach requestCities.
     */
    private NetOperate.SimpleRequestCallBack<CityListResult> cityCallback = new CityListCallback2(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectcity);
        initViews();
        initListeners();
        // Must follow initViews, since loadCities writes into cityAdapter.
        loadCities();
    }

    private void initViews()
    {
        cityGrid = (GridView)findViewById(R.id.gv_city_activity);
        cityAdapter = new CityGridAdapter(this);
        cityGrid.setAdapter(cityAdapter);
    }
    
    private void initListeners()
    {
        cityGrid.setOnItemClickListener(this);
    }
    
    public void loadCities()
    {
        List<CityResultData> cList = (List<CityResultData>) getIntent().getSerializableExtra("cityList");
        initialCode = getIntent().getStringExtra("code");
        if (cList != null && cList.size() > 0)
        {
            cities.addAll(cList);
            // Preselects the first city's code, so a back press before any tap still returns a
            // code. selectedName is set only in onItemClick.
            selectedCode = cities.get(0).code;
            cityAdapter.setCities(cities);
            // Highlights the grid position saved by the last onItemClick, which need not match the
            // city whose code was just preselected.
            cityAdapter.setSelectedPosition(PrefsUtil.getCityPosition(this));
        } else
        {
            requestCities();
        }
    }
    
    private void requestCities()
    {
        NetOperate op = new NetOperate(this).callBack(cityCallback, CityListResult.class).url(ApiEndpoints.listCitiesUrl);
        op.param(new SelectCityRequest(this));
        op.doRequest();
    }

    @Override
    public void onClick(View v)
    {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        CityResultData city = (CityResultData) parent.getItemAtPosition(position);
        cityAdapter.setSelectedPosition(position);
        this.selectedCode = city.code;
        this.selectedName = city.name;
        PrefsUtil.putString("nativeCity",selectedName);
        PrefsUtil.saveCityCode(this, selectedCode);
        PrefsUtil.saveCityPosition(this, position);
        // A newly chosen city resets the stored secondary position to 0 and clears "titleCity".
        PrefsUtil.saveSecondaryPosition(this,0);
        PrefsUtil.putString("titleCity","");
        // Runs after every preference write, because it finishes the activity.
        returnResult();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            switch (keyCode)
            {
                case KeyEvent.KEYCODE_BACK:
                    // Sets the result before super handles the back key, so the caller receives
                    // the selection instead of the default cancelled result.
                    returnResult();
                    break;

                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    
    public void returnResult()
    {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("cityCode", this.selectedCode);
        resultIntent.putExtra("cityName", this.selectedName);
        // Callers must check for result code 20. Either extra can be null if nothing set it.
        setResult(20, resultIntent);
        finish();
    }
    
    
    @Override
    protected void onResume()
    {
        super.onResume();
        ActionBarHelper.setupActionBar(this, getActionBar(),"选择城市","",null,true,false,R.layout.actionbar_default_layout);
    }
    
    
}
