// Stand-in for the Baidu Map SDK's MapView (com.baidu.mapapi.map), which no registry serves and
// which draws map tiles fetched from Baidu's servers. Here it is a plain grey area holding the
// BaiduMap that records what the app puts on the map; it shows the markers' titles in its centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        for (MarkerOptions marker : map.getOverlays()) {
            paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
            canvas.drawCircle(getWidth() / 2f, y, 12, paint);
            paint.setColor(Color.rgb(0x21, 0x21, 0x21));
            paint.setTextSize(28);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(marker.getTitle() == null ? "" : marker.getTitle(), getWidth() / 2f, y + 48, paint);
            y += 96;
        }
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
