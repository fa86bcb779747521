/*
 * Reacts to location results for JobListFragment by writing the position into its searchParam.gis
 * and into preferences, then refreshing the job list. When location fails and no city code is
 * stored, it shows a dialog whose button leads to city selection. When a city code is stored, it
 * clears gis and refreshes.
 */
package com.calrero.xy.apply;

import android.text.TextUtils;

import com.calrero.xy.R;
import com.calrero.xy.request.param.LocationBean;
import com.calrero.xy.util.CommonDialog;
import com.calrero.xy.util.LocationHelper;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;

class LocationCallback implements LocationHelper.LocationCallback {
    final JobListFragment presenter;

    LocationCallback(JobListFragment parent) {
        super();
        presenter = parent;
    }

    @Override
    public void onLocationStart() {
    }

    @Override
    public void onLocationFailed() {
        // Only the branch with a stored city code refreshes here; the dialog branch sends no
        // request.
        if (TextUtils.isEmpty(PrefsUtil.getCityCode(presenter.context))) {
            new CommonDialog.CommonDialogBuilder(presenter.context).setCanceledOnTouchOutside(false).setMessage(presenter.context.getString(
                    R.string.home_location_dialog_message)).setPositiveButton("好的",new CitySelectClickListener(this)).show2();
        } else {
            presenter.searchParam.gis = "";
            presenter.refreshJobs();
        }
    }

    @Override
    public void onLocationReceived(LocationBean bean) {
        if (bean != null) {
            LogUtils.info("onLocateSucceed locationBean=" + bean.toString());
            String latlon = bean.latitude + "," + bean.longitude;
            if (!TextUtils.isEmpty(latlon)) {
                PrefsUtil.saveString("location", latlon);
                PrefsUtil.saveString("locationCity", bean.city);
                presenter.searchParam.gis = latlon;
                // A stored nativeCity takes priority over the located city for the city popup, but
                // the located city is still saved under locationCity.
                String nativeCity = PrefsUtil.getString4("nativeCity", "");
                if (TextUtils.isEmpty(nativeCity)) {
                    presenter.gridPopup.setLocationCity(bean.city);
                } else {
                    //通过GridPopup设定城市
                    presenter.gridPopup.setLocationCity(nativeCity);
                }
            } else {
                PrefsUtil.saveString("location", "");
                presenter.searchParam.gis = "";
            }

        }
        // This runs for a null bean too, in which case gis keeps its previous value.
        presenter.refreshJobs();
    }
}
