/*
 * Shows a fixed list of nine education levels in a list view built in code and returns the tapped
 * label to the caller. onCreate builds the layout, fills the shared degrees list and binds it to a
 * DegreeListAdapter. onItemClick reads the label back from the adapter and finishes with RESULT_OK
 * and the "selectDegree" extra.
 */
package com.calrero.xy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calrero.swift.adapter.BaseListAdapter;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.xy.util.ActionBarHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectDegreeActivity extends BaseActivity implements AdapterView.OnItemClickListener
{

    private ListView listView;

    private BaseListAdapter<String> degreeAdapter;

    private List<String> degrees = new ArrayList<String>();

    String degree = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LinearLayout rootLayout = createLayout();
        degree = getIntent().getStringExtra("degeree");
        rootLayout.addView(listView = createListView());
        setContentView(rootLayout);

        // The adapter gets the same list object that the following lines fill. setData below hands
        // it over once more after filling.
        degreeAdapter = new DegreeListAdapter(this, this, R.layout.select_degree_item, degrees);
        degrees.add("初中");
        degrees.add("高中");
        degrees.add("中专");
        degrees.add("大专");
        degrees.add("本科");
        degrees.add("硕士");
        degrees.add("MBA/EMBA");
        degrees.add("博士");
        degrees.add("博士后");
        listView.setAdapter(degreeAdapter);

        listView.setOnItemClickListener(this);

        // degrees is assigned during field initialisation, so this branch always runs.
        if (degrees != null)
        {
            degreeAdapter.setData(degrees);
        }
    }

    
    @Override
    protected void onResume()
    {
        super.onResume();
        ActionBarHelper.setupActionBar(this, getActionBar(),"选择学历","",null,true,false,R.layout.actionbar_default_layout);
    }

    public LinearLayout createLayout()
    {
        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setBackgroundColor(Color.WHITE);
        // Uses FrameLayout params because setContentView places the root in the window's content
        // frame.
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return rootLayout;
    }

    public ListView createListView()
    {
        ListView listView = new ListView(this);
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // With a zero divider, the rows' own layout is the only separation. The transparent cache
        // colour hint keeps the white background while scrolling.
        listView.setDividerHeight(0);
        listView.setCacheColorHint(Color.parseColor("#00000000"));
        listView.setFadingEdgeLength(0);
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Reads the label at the tapped position, e.g. position 4 gives "本科" in the order added in
        // onCreate.
        String degree = degreeAdapter.getItem(position);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("selectDegree",degree);
        // The caller gets RESULT_OK, with the chosen text under "selectDegree".
        setResult(Activity.RESULT_OK,resultIntent);
        finish();
    }
}
