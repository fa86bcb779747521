package com.calrero.xy.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.error.HttpException;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.R;
import com.calrero.xy.activity.LoginActivity;
import com.calrero.xy.activity.MessageCenterActivity;
import com.calrero.xy.activity.SearchJobActivity;
import com.calrero.xy.adapter.CityGridAdapter;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.config.SessionHelper;
import com.calrero.xy.request.result.CityListResult;
import com.calrero.xy.request.result.CityResultData;
import com.calrero.xy.request.result.CityResultDataChildren;
import com.calrero.xy.request.result.HasMessageResult;
import com.calrero.xy.util.ActivityTransitionUtils;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.PrefsUtil;

import java.util.List;

/**
 * The job list's action bar (HomeWorkFragment): the city shown, which opens the city popup
 * (CitySelectedPopuView: the areas of the chosen city in a grid, the located city and the entry to
 * the full city list), the job search, and the messages with a mark while some are unread. Picking
 * an area in the grid reports its code to the OnGridSelectListener.
 */
public class ShowHomeGridPopuView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    public interface OnGridSelectListener {
        void onGridSelectFinish(boolean selected, String cityCode);
    }

    private final TextView cityView;
    private final TextView messageView;
    private final CityGridAdapter gridAdapter;
    private final CitySelectedPopuView popup;
    private List<CityResultData> cities;
    private OnGridSelectListener listener;

    public ShowHomeGridPopuView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.home_grid_popu_view, this, true);
        cityView = (TextView) findViewById(R.id.home_city_tv);
        messageView = (TextView) findViewById(R.id.home_message_tv);
        cityView.setOnClickListener(this);
        messageView.setOnClickListener(this);
        findViewById(R.id.home_search_tv).setOnClickListener(this);
        gridAdapter = new CityGridAdapter(context);
        popup = new CitySelectedPopuView(context, gridAdapter, this);
        cityView.setText(PrefsUtil.getString4("nativeCity", context.getString(R.string.home_city_default)));
        new NetOperate<BaseBean, CityListResult>(context).url(ApiEndpoints.listCitiesUrl)
                .callBack(new NetOperate.SimpleRequestCallBack<CityListResult>() {
                    @Override
                    public void onResponse(CityListResult result) {
                        if (AppUtil.checkResponse(getContext(), result)) {
                            cities = result.data.cities;
                            String code = PrefsUtil.getCityCode(getContext());
                            showAreas(TextUtils.isEmpty(code) ? "010" : code);
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpException error) {
                    }
                }, CityListResult.class).doRequest();
    }

    /** The page that receives the full city list's answer (request code 20). */
    public void setmFragment(Fragment fragment) {
        popup.setmFragment(fragment);
    }

    public void setOnGridSelectListener(OnGridSelectListener listener) {
        this.listener = listener;
    }

    /** The located city (or the one the user chose before) as the city shown. */
    public void setLocationCity(String city) {
        if (!TextUtils.isEmpty(city)) {
            cityView.setText(city);
        }
    }

    /**
     * The city chosen in the full list (saved as "nativeCity" and the city code): its name is shown
     * and its areas fill the grid. Nothing changes without a code.
     */
    public void setOnActivityResultData(String cityCode) {
        if (!TextUtils.isEmpty(cityCode)) {
            cityView.setText(PrefsUtil.getString4("nativeCity", cityView.getText().toString()));
            showAreas(cityCode);
        }
    }

    private void showAreas(String cityCode) {
        for (int i = 0; cities != null && i < cities.size(); i++) {
            if (cities.get(i).code.equals(cityCode)) {
                popup.setData(cities.get(i).children);
                popup.setCityText(cities.get(i).name);
                gridAdapter.setSelectedPosition(PrefsUtil.getSecondaryPosition(getContext()));
            }
        }
    }

    /** Marks the messages entry while the logged-in user has unread messages. */
    public void handleMessageThread() {
        if (!SessionHelper.hasCachedToken()) {
            messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            return;
        }
        new NetOperate<BaseBean, HasMessageResult>(getContext()).url(ApiEndpoints.unreadCountUrl)
                .callBack(new NetOperate.SimpleRequestCallBack<HasMessageResult>() {
                    @Override
                    public void onResponse(HasMessageResult result) {
                        boolean unread = result.flag == 1 && result.data != null && result.data.userCount + result.data.sysCount > 0;
                        messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, unread ? R.drawable.home_red_dot : 0, 0);
                    }

                    @Override
                    public void onErrorResponse(HttpException error) {
                    }
                }, HasMessageResult.class).doRequest();
    }

    @Override
    public void onClick(View v) {
        Activity activity = (Activity) getContext();
        if (v == cityView) {
            // The city located last, as LocationCallback saved it.
            popup.setLocation(PrefsUtil.getString4("locationCity", ""));
            popup.showAsDropDown(this);
            return;
        }
        Class<?> page = v.getId() == R.id.home_search_tv ? SearchJobActivity.class
                : SessionHelper.hasCachedToken() ? MessageCenterActivity.class : LoginActivity.class;
        activity.startActivity(new Intent(activity, page).putExtra("subpage", true));
        ActivityTransitionUtils.transitionNext(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityResultDataChildren area = (CityResultDataChildren) parent.getItemAtPosition(position);
        gridAdapter.setSelectedPosition(position);
        PrefsUtil.saveSecondaryPosition(getContext(), position);
        cityView.setText(area.name);
        popup.dismiss();
        if (listener != null) {
            listener.onGridSelectFinish(true, area.code);
        }
    }
}
