/*
 * List adapter for saved jobs that hands the binding of each row to the collections activity. Row
 * layout comes from the resId given to the constructor.
 */
package com.calrero.xy.activity;

import android.content.Context;

import com.calrero.swift.adapter.CommonAdapter;
import com.calrero.swift.adapter.ViewHolder;
import com.calrero.xy.request.result.CollectionJobResult;

import java.util.List;

class CollectionsAdapter extends CommonAdapter<CollectionJobResult.JobCollection> {
    
    final CollectionsActivity activity;
    
    CollectionsAdapter(CollectionsActivity activity, Context context, int resId, List<CollectionJobResult.JobCollection> data) {
        super(context, resId, data);
        this.activity = activity;
    }
    
    @Override
    protected void convert(ViewHolder holder, final CollectionJobResult.JobCollection collection) {
        // Null items are skipped, so bindItem never receives null.
        if (collection != null) {
            activity.bindItem(holder, collection);
        }
    }
    
}
