/*
 * Edits the user's job intention: expected job types and cities chosen in separate picker
 * activities, plus internship days and contact type chosen from a popup list. onCreate requests a
 * recommend dictionary and the current intention config from the server. The pickers' results
 * arrive in onActivityResult, where they replace the shown names and the comma-joined code strings
 * addressCodes and typeCodes. The action bar's 保存 item sends those two strings through
 * saveIntention. The popup list reads its options from preferences, so it shows nothing until a
 * parsed dictionary is stored there.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calrero.swift.httpclient.bean.result.BaseResult;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.result.AutoTextResult;
import com.calrero.xy.request.result.GetCitysResult;
import com.calrero.xy.request.result.GetRecommentDectionarySetResult;
import com.calrero.xy.request.result.JobEditConfigResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.PrefsUtil;
import com.calrero.xy.widget.view.ChooseOneItemWindow;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyJobInentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 期望职位
     */
    TextView typeView;
    /**
     * 意向城市
     */
    TextView addressView;
    
    /**
     * 已经选择的城市
     */
    List<GetCitysResult.NameVal> selectedCities;
    
    /**
     * 已经选择的意向
     */
    List<AutoTextResult.AutoText> selectedTypes;

    /**标识所有的选择的城市的拼接列表*/
    String addressCodes ="";

    /**标识所有想要选择的 职位的拼接列表*/
    String typeCodes ="";

    /** 期望兼职薪资, 期望实习薪资, 实习时长, 联系方式 */
    TextView salaryView, cadetSalaryView, cadetDaysView, contactTypeView;
    String contactType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_job_intension_activity);

        addressView = (TextView) findViewById(R.id.address);
        addressView.setOnClickListener(this);
        typeView = (TextView) findViewById(R.id.type);
        typeView.setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
        salaryView = (TextView) findViewById(R.id.salary);
        cadetSalaryView = (TextView) findViewById(R.id.cadet_salary);
        cadetDaysView = (TextView) findViewById(R.id.cadet_days);
        cadetDaysView.setOnClickListener(this);
        contactTypeView = (TextView) findViewById(R.id.contact_type);
        contactTypeView.setOnClickListener(this);
        // Requests the dictionary whose contactTypes and cadetdays lists showDictPicker offers;
        // the picker itself reads them back from preferences, not from this response.
        new NetOperate(this).url(ApiEndpoints.getRecommendDictionarySetUrl).param(new JobEditConfigTypeToken(this))
                .callBack(new MyRecommendDictCallback(this), GetRecommentDectionarySetResult.class).doRequest();

        loadConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBarHelper.setupActionBar(this, getActionBar(), "求职意向", "保存", null, true, false,
                R.layout.actionbar_default_layout);
        // The right-hand action bar item is the save button. It is looked up again after each
        // setupActionBar call and routed to onClick.
        getActionBar().getCustomView().findViewById(R.id.tv_menu_right).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        //requestCode=101
        case R.id.address:
            Intent intent = new Intent(this, ChooseCityActivity.class);
            // The current selection is passed only when non-empty. The cast needs the list's
            // runtime class to be Serializable, as the ArrayList taken from a picker result is.
            if (selectedCities!=null && !selectedCities.isEmpty()) {
                intent.putExtra("address", (Serializable) selectedCities);
                LogUtils.info("JobEditConfigResult R.id.address "+selectedCities.toString());
            }
            openActivityForResult(intent, 101);
            break;
        //requestCode=102
        case R.id.type:
            intent = new Intent(this, JobIntentionListActivity.class);
            if (selectedTypes!=null && !selectedTypes.isEmpty()) {
                intent.putExtra("type", (Serializable) selectedTypes);
            }
            openActivityForResult(intent, 102);
            break;
        // Leaves without saving; only the action bar item sends the codes.
        case R.id.next:
            finish();
            break;
        case R.id.tv_menu_right:
            saveIntention();
            break;
        // Both rows share one popup picker, and showDictPicker tells them apart by view identity.
        case R.id.cadet_days:
        case R.id.contact_type:
            showDictPicker((TextView) v);
            break;

        }
    }
    
    private void saveIntention() {
        NetOperate operate = new NetOperate(this).callBack(new MyJobIntentSaveCallback(this), BaseResult.class);

        // Sends the code strings as they are now: those of the loaded intention, or of the
        // pickers once they return a selection.
        operate.param(new SaveParam(this,addressCodes,typeCodes)).url(ApiEndpoints.saveJobConfigUrl);
        
        operate.doRequest();
        LogUtils.info("JobEditConfigResult addressCodes "+addressCodes+",typeCodes =  "+typeCodes);
    }
    
    private void loadConfig() {
        NetOperate operate = new NetOperate(this).callBack(new JobEditConfigCallback(this), JobEditConfigResult.class);

        operate.param(new JobEditConfigTypeToken(this)).url(ApiEndpoints.editJobConfigUrl);
        
        operate.doRequest();
    }

    /** The loaded intention's codes, joined with commas. */
    void appendCityCode(String code) {
        // Commas inside a code are removed so the joined string splits back into one piece per
        // code. Appending "110" to "" gives "110"; appending "1,20" next gives "110,120".
        addressCodes += (addressCodes.length() > 0 ? "," : "") + code.replace(",", "");
    }

    /**
     * Uses the same joining rule as appendCityCode, for the job type codes.
     */
    void appendJobTitleCode(String code) {
        typeCodes += (typeCodes.length() > 0 ? "," : "") + code.replace(",", "");
    }

    /** 实习时长 and 联系方式 are picked from the recommend dictionary fetched on start. */
    private void showDictPicker(TextView view) {
        // Parses the cached dictionary on every tap. If nothing is stored or the parse yields no
        // data, the tap does nothing.
        GetRecommentDectionarySetResult dictionary = new Gson().fromJson(PrefsUtil.getString("GET_RECOMENT_DICTIONARY", ""),
                new MyRecommendDictTypeToken(this).getType());
        if (dictionary == null || dictionary.data == null) {
            return;
        }
        // contactTypeView gets the contact types; any other view, here cadetDaysView, gets the
        // internship-day options.
        List<GetRecommentDectionarySetResult.NameVal> list = view == contactTypeView ? dictionary.data.contactTypes : dictionary.data.cadetdays;
        ArrayList<String> names = new ArrayList<String>();
        for (GetRecommentDectionarySetResult.NameVal nameVal : list) {
            names.add(nameVal.name);
        }
        // names was built from list in the same order, so both hold the same entries index for
        // index.
        ChooseOneItemWindow window = new ChooseOneItemWindow(this, new MyJobIntentDictPicker(this, view, list));
        window.setData(names);
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.info("onActivityResult requestCode="+requestCode+",resultCode="+resultCode);
        LogUtils.info("JobEditConfigResult onActivityResult data "+(data==null?"null==data":data.toString()));
        // resultCode is not checked. A null data intent leaves the current cities and codes
        // unchanged.
        if (requestCode==101) {
            if (data!=null) {
                List<GetCitysResult.NameVal> address = (ArrayList) data.getSerializableExtra("address");
                selectedCities = address;
                if (address!=null && !address.isEmpty()) {
                    String nAdds = "";
                    addressCodes = "";
                    // Every city's name is shown, but only cities with a non-empty val add a code.
                    // For A (val "1"), B (val "") and C (val "3"), the text is "A,B,C" and
                    // addressCodes is "1,3".
                    for (int i = 0, size = address.size(); i < size; i++) {
                        nAdds += address.get(i).name+",";
                        if(!TextUtils.isEmpty(address.get(i).val)){
                            addressCodes += address.get(i).val+",";
                        }
                    }
                    // Guards the case where every val was empty, which leaves addressCodes as ""
                    // with no trailing comma to drop.
                    if (addressCodes.length() > 0) {
                        addressCodes=addressCodes.substring(0, addressCodes.length()-1);
                    }
                    // A non-empty list always leaves a trailing comma on the names to drop.
                    nAdds = nAdds.substring(0, nAdds.length() - 1);
                    addressView.setText(nAdds);
                }else {
                    // Reached for an empty or missing list. The text and codes are reset, so a
                    // later save sends no cities.
                    addressView.setText("");
                    if (selectedCities != null) {
                        selectedCities.clear();
                    }
                    addressCodes="";
                }
            }
        }else if (requestCode==102) {
            if (data!=null) {
                // The type picker returns its selection under "checked_list". The handling mirrors
                // the city branch, including showing every name and skipping codes whose val is
                // empty.
                List<AutoTextResult.AutoText> intent_type = (ArrayList) data.getSerializableExtra("checked_list");
                selectedTypes = intent_type;
                if (intent_type!=null && !intent_type.isEmpty()) {
                    String nTypes = "";
                    typeCodes = "";
                    for (int i = 0, size = intent_type.size(); i < size; i++) {
                        nTypes += intent_type.get(i).name+",";

                        if(!TextUtils.isEmpty(intent_type.get(i).val)){
                            typeCodes += intent_type.get(i).val+",";
                        }
                    }

                    if (typeCodes.length() > 0) {
                        typeCodes=typeCodes.substring(0, typeCodes.length()-1);
                    }
                    nTypes = nTypes.substring(0, nTypes.length() - 1);

                    typeView.setText(nTypes);
                }else {
                    if (selectedTypes != null) {
                        selectedTypes.clear();
                    }
                    typeCodes = "";
                    typeView.setText("");
                }
            }
        }
    }
}
