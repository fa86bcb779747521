/*
 * Builds a date-picker view from an inflated layout that holds year, month, day and
 * morning/afternoon wheels, each a WheelView fed by a CalendarTextAdapter over one of this class's
 * string lists. Construction runs init, which builds the wheels the type asks for through
 * initDatas and then seeds today's date through setDate, which rebuilds them around that
 * selection. The wheels are chained: a year change rebuilds the month wheel, a month change
 * recomputes the month length through calDays into the shared day field and rebuilds the day list,
 * and in type 0 a day change resets the morning/afternoon wheel. While isMaxToday holds, years,
 * months and days later than today are left out; getYMD reads the selection back.
 */
package com.calrero.xy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.util.AppUtil;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.widget.wheel.AbstractWheelTextAdapter;
import com.calrero.xy.widget.wheel.OnWheelChangedListener;
import com.calrero.xy.widget.wheel.OnWheelScrollListener;
import com.calrero.xy.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateView extends LinearLayout {
    private View vChangeBirth; // 改变生日对话框
    private View vChangeBirthChild; // 改变生日对话框
    WheelView wvAm;
    WheelView wvYear;
    WheelView wvMonth;
    WheelView wvDay;
    /**
     * These adapters are replaced each time their wheel is rebuilt. The listeners read the fields
     * when they fire, so they use the newest adapter and not the one that existed when they were
     * added.
     */
    CalendarTextAdapter mAmdapter; // 上下午的适配器
    CalendarTextAdapter mYearAdapter;// 年的适配器
    CalendarTextAdapter mMonthAdapter;// 月的适配器
    CalendarTextAdapter mDaydapter;// 日的适配器
    View view;
    private LinearLayout ll_height;
    private RelativeLayout yearLayout;
    private RelativeLayout monthLayout;
    private RelativeLayout dayLayout;
    private LinearLayout am_layout;
    private TextView title;
    private TextView yy;
    private TextView mm;
    private TextView dd;

    /**
     * Sizes in dp for the selected and the other items. init turns them into maxTextSize and
     * minTextSize through AppUtil.dp2px.
     */
    private static final int MAX_SIZE = 18;
    private static final int MIN_SIZE = 13;

    /**
     * The adapters hold these lists by reference, so clearing and refilling them in place changes
     * what the current adapters report.
     */
    private final ArrayList<String> arry_years = new ArrayList<String>();
    private final ArrayList<String> arry_months = new ArrayList<String>();
    final ArrayList<String> arry_days = new ArrayList<String>();
    private final ArrayList<String> arry_Ams = new ArrayList<String>();// 上午下午总容器

    /**
     * Number of months. It is the upper bound passed to initMonths and the loop bound in setMonth.
     */
    private final int month = 12;

    Context mContext;
    /**
     * Field initializers run before any constructor body, so init starts from today's date;
     * setDate and the year wheel overwrite these later.
     */
    private int currentYear = getYear();// 表示当前年
    private int currentMonth = getMonth();// 表示当前月
    private int currentDay = getDay();// 表示当前天
    private String currentAm = "上午";// 表示上下午

    int minTextSize;
    int maxTextSize;

    private boolean issetdata = false;
    /**
     * Each initUI method runs again on every setDate, setIsNotMaxToday and setMaxY, and
     * initUIMonth also runs on every year change. These flags keep each wheel to a single set of
     * listeners across those rebuilds.
     */
    private boolean monthListenerAdded = false;
    private boolean yearListenerAdded = false;
    private boolean dayListenerAdded = false;
    private boolean amListenerAdded = false;

    String selectYear = "";
    String selectMonth;
    String selectDay;
    String selectAm;

    public int type = 0; // 0,正常区间显示年月日上下午
    // 1，正常只显示年月日
    // 2，正常只显示年月
    // 3，正常显示年
    public int mHeight = 0;
    public boolean hasBackground = false;
    /**
     * Read only when a wheel is built, so a later change affects only wheels rebuilt after it.
     */
    public int visableItem = 5; // 默认显示多少条

    /**
     * initYears starts its list at getYear() + MAX_YEAR, but years past today are dropped while
     * isMaxToday is true.
     */
    private int MAX_YEAR = 1;// 最大年份为今年 + MAX_YEAR

    private boolean isMaxToday = true;

    /**
     * -1 means unset. setYear(int) uses the range only when both values are positive and end >=
     * start.
     */
    int start = -1;
    int end = -1;

    public DateView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public DateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * type is set before init because initDatas picks which wheels to build from it.
     */
    public DateView(Context context, int type) {
        super(context);
        this.mContext = context;
        this.type = type;

        init();
    }

    public DateView(Context context, int type, boolean hasBackground) {
        super(context);
        this.mContext = context;
        this.hasBackground = hasBackground;
        this.type = type;
        init();
    }

    /**
     * Rebuilds with isSetData false, so initYears runs again: years up to getYear() + MAX_YEAR and
     * all months and days become selectable. This replaces any year list given through setList or
     * setYear(int, int).
     */
    public void setIsNotMaxToday() { // 允许日期大于今天
        isMaxToday = false;
        initDatas(false);
    }

    public boolean isHasBackground() {
        return hasBackground;
    }

    public void setHasBackground(boolean hasBackground) {
        this.hasBackground = hasBackground;
    }

    public int getmHeight() {
        return mHeight;
    }

    /**
     * Entries 0 to 3 go to the year, month, day and morning/afternoon adapters in that order;
     * extra entries are ignored, and adapters of wheels the type never built are skipped. The size
     * lasts only until that adapter is rebuilt, because initUI methods create new adapters with
     * maxTextSize.
     */
    public void setSelectItemSize(int[] size) {
        if (size != null && size.length > 0) {
            int index = 0;
            for (int i : size) {
                if (index == 0) {
                    if (mYearAdapter != null) {
                        mYearAdapter.setMaxsize(size[0]);
                    }
                } else if (index == 1) {
                    if (mMonthAdapter != null) {
                        mMonthAdapter.setMaxsize(size[1]);
                    }
                } else if (index == 2) {
                    if (mDaydapter != null) {
                        mDaydapter.setMaxsize(size[2]);
                    }
                } else if (index == 3) {
                    if (mAmdapter != null) {
                        mAmdapter.setMaxsize(size[3]);
                    }
                }
                index++;
            }
        }
    }

    /**
     * Same mapping as setSelectItemSize, applied to the size of unselected items, which is reset
     * to minTextSize whenever the adapter is rebuilt.
     */
    public void setUnSelectItenSize(int[] size) {
        if (size != null && size.length > 0) {
            int index = 0;
            for (int i : size) {
                if (index == 0) {
                    if (mYearAdapter != null) {
                        mYearAdapter.setMinsize(size[0]);
                    }
                } else if (index == 1) {
                    if (mMonthAdapter != null) {
                        mMonthAdapter.setMinsize(size[1]);
                    }
                } else if (index == 2) {
                    if (mDaydapter != null) {
                        mDaydapter.setMinsize(size[2]);
                    }
                } else if (index == 3) {
                    if (mAmdapter != null) {
                        mAmdapter.setMinsize(size[3]);
                    }
                }
                index++;
            }
        }
    }

    /**
     * Height is given in dp and applied only when hasBackground is true. The year wheel exists in
     * every type; setBackgroundItem2 needs the month wheel (types 0 to 2) and setBackgroundItem3
     * needs the day wheel (types 0 and 1).
     */
    public void setBackgroundItem1(int height) {
        if (this.hasBackground) {
            this.wvYear.setHasbackground(true);
            this.wvYear.setBackgroundSize(AppUtil.dp2px(mContext, height));
        }
    }

    public void setBackgroundItem2(int height) {
        if (this.hasBackground) {
            this.wvMonth.setHasbackground(true);
            this.wvMonth.setBackgroundSize(AppUtil.dp2px(mContext, height));
        }

    }

    public void setBackgroundItem3(int height) {
        if (this.hasBackground) {
            this.wvDay.setHasbackground(true);
            this.wvDay.setBackgroundSize(AppUtil.dp2px(mContext, height));
        }

    }

    /**
     * Window y of ll_height; it is only meaningful after layout, and getVisableBottom adds the
     * container's height to it.
     */
    public int getVisableTop() {
        int[] location = new int[2];
        ll_height.getLocationInWindow(location);
        return location[1];
    }

    public int getVisableBottom() {
        int[] location = new int[2];
        ll_height.getLocationInWindow(location);
        return location[1] + ll_height.getHeight();
    }

    @Override
    public void setBackground(Drawable background) {
        // Before init has found ll_height, for example when the superclass constructor sets a
        // background, the drawable goes to this view itself. After that it goes to the inner
        // container.
        if (ll_height == null) {
            super.setBackground(background);
            return;
        }
        ll_height.setBackground(background);
    }

    public void setmHeight(int mHeight) {
        this.mHeight = mHeight;
        // Zero or negative values are only stored; a positive value becomes the child's height in
        // pixels, with full width.
        if (mHeight > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
            vChangeBirthChild.setLayoutParams(layoutParams);
        }
    }

    public void goneTag() {
        yy.setVisibility(GONE);
        mm.setVisibility(GONE);
        dd.setVisibility(GONE);
    }

    public void setTag(String y, String m, String d) {
        yy.setText(y);
        mm.setText(m);
        dd.setText(d);
    }

    public int getVisableItem() {
        return visableItem;
    }

    public void setVisableItem(int visableItem) {
        this.visableItem = visableItem;
    }

    /**
     * A null or empty list leaves the current one unchanged, and no wheel is rebuilt here.
     * initUIMonth and initUIDay refill months and days from scratch, so those two lists last only
     * until the next rebuild. The year list survives setDate but not initDatas(false).
     */
    public void setList(List<String> list_year, List<String> list_month, List<String> list_day) {
        if (list_year != null && list_year.size() > 0) {
            arry_years.clear();
            arry_years.addAll(list_year);
        }
        if (list_month != null && list_month.size() > 0) {
            arry_months.clear();
            arry_months.addAll(list_month);
        }
        if (list_day != null && list_day.size() > 0) {
            arry_days.clear();
            arry_days.addAll(list_day);
        }
    }

    /**
     * Fills the years from end down to start, e.g. (2000, 2003) gives "2003", "2002", "2001",
     * "2000"; if start > end the list is left empty. start and end also drive the index lookup in
     * setYear(int).
     */
    public void setYear(int y_start, int y_end) {
        start = y_start;
        end = y_end;
        arry_years.clear();
        for (int y = end; y >= y_start; y--) {
            arry_years.add(String.valueOf(y));
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Only changes visibility and gives the year column a weight of 1. Wheels are built solely by
     * initDatas from the type in effect at that time, so this does not create any.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 0:
                dayLayout.setVisibility(View.VISIBLE);
                am_layout.setVisibility(View.GONE);
                yearLayout.setVisibility(View.VISIBLE);
                monthLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);// 权重
                yearLayout.setLayoutParams(layoutParams);
                break;
            case 1:// 显示年月
                dayLayout.setVisibility(View.GONE);
                am_layout.setVisibility(View.GONE);
                yearLayout.setVisibility(View.VISIBLE);
                monthLayout.setVisibility(View.VISIBLE);
                layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);// 权重
                yearLayout.setLayoutParams(layoutParams);
                break;
            case 2: // 正常只显示年月
                dayLayout.setVisibility(View.GONE);
                am_layout.setVisibility(View.GONE);
                yearLayout.setVisibility(View.VISIBLE);
                monthLayout.setVisibility(View.VISIBLE);
                layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);// 权重
                yearLayout.setLayoutParams(layoutParams);
                break;
            case 3: // 正常只显示年
                dayLayout.setVisibility(View.GONE);
                am_layout.setVisibility(View.GONE);
                yearLayout.setVisibility(View.VISIBLE);
                monthLayout.setVisibility(View.GONE);
                layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);// 权重
                yearLayout.setLayoutParams(layoutParams);
                break;
        }
    }

    /**
     * With isSetData true the current arry_years is kept, so a year list from setList or
     * setYear(int, int) survives setDate.
     */
    private void initUIYear(boolean isSetData) {// 初始化年
        wvYear = (WheelView) view.findViewById(R.id.wv_birth_year);
        yearLayout = (RelativeLayout) view.findViewById(R.id.year_layout);
        if (!isSetData) {
            initYears();
        }

        LogUtils.error("showBirthdayDialog initUIYear " + "selectYear =" + selectYear + ",currentYear=" + currentYear + ",hasBackground=" + hasBackground +
                ",visableItem=" + visableItem + ", setYear(currentYear)=" + setYear(currentYear) + ",maxTextSize=" + maxTextSize + ",minTextSize=" + minTextSize);

        mYearAdapter = new CalendarTextAdapter(mContext, arry_years, setYear(currentYear), maxTextSize, minTextSize);
        if (hasBackground) {
            wvYear.setHasbackground(true);
            wvYear.setBackgroundSize(AppUtil.dp2px(mContext, 23.0f));
        }
        wvYear.setVisibleItems(visableItem);
        wvYear.setViewAdapter(mYearAdapter);

        // Fallback index, kept when the calculation in the try fails.
        int now_year = setYear(currentYear) + MAX_YEAR - 1;

        try {
            LogUtils.error("showBirthdayDialog initUIYear " + "Integer.parseInt(arry_years.get(0))=" + Integer.parseInt(arry_years.get(0)) + ",Integer.parseInt(selectYear) = " + Integer.parseInt(selectYear));

            // The index is the distance from the first, largest year to the selected one, e.g.
            // first "2025" and selected "2020" gives 5. This relies on the list falling by one
            // year per item. It fails when selectYear is "" (as on the first build in init, before
            // setDate) or when the list is empty, and then the fallback above stays.
            now_year = Integer.parseInt(arry_years.get(0)) - Integer.parseInt(selectYear);
        } catch (Exception e) {
            LogUtils.error("showBirthdayDialog initUIYear " + "index=" + now_year);

        }
        LogUtils.error("showBirthdayDialog initUIYear " + "index=" + now_year);
        wvYear.setCurrentItem(now_year);

        if (!yearListenerAdded) {
        yearListenerAdded = true;
        wvYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // 改变字体尺寸
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                // The item text may carry a "年" suffix, which is stripped before parsing.
                // currentYear must be updated before initUIMonth so the months are capped and the
                // day count is computed for the new year.
                selectYear = currentText;
                setTextviewSize(currentText, mYearAdapter);

                setYear(Integer.parseInt(currentText.replace("年", "").trim()));
                currentYear = Integer.parseInt(currentText.replace("年", "").trim());

                LogUtils.error("showBirthdayDialog -------------------------------- 3 selectYear = " + selectYear);
                initUIMonth();
            }
        });

        wvYear.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mYearAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, mYearAdapter);
            }
        });
        }
        // 20 ms later the text sizes are applied again for whichever item is then current in the
        // new adapter.
        wvYear.postDelayed(new Runnable() {
            @Override
            public void run() {
                String currentText = (String) mYearAdapter.getItemText(wvYear.getCurrentItem());
                setTextviewSize("" + currentText, mYearAdapter);
            }
        }, 20);

    }

    final void initUIMonth() {// 初始化月
        wvMonth = (WheelView) view.findViewById(R.id.wv_birth_month);
        if (hasBackground) {
            wvMonth.setHasbackground(true);
            wvMonth.setBackgroundSize(AppUtil.dp2px(mContext, 23.0f));
        }
        monthLayout = (RelativeLayout) view.findViewById(R.id.month_layout);
        // Passes the field month (12), not a selected month.
        initMonths(month);
        LogUtils.error("showBirthdayDialog -------------------------------- 4 arry_months = " + arry_months.toString() + ",currentMonth=" + currentMonth);

        mMonthAdapter = new CalendarTextAdapter(mContext, arry_months, setMonth(currentMonth), maxTextSize, minTextSize);
        wvMonth.setVisibleItems(visableItem);
        wvMonth.setViewAdapter(mMonthAdapter);
        // Besides giving the index, setMonth calls calDays(currentYear, month), which sets the day
        // field. initUIDay and the month listener read that field, so initUIMonth must run before
        // initUIDay.
        int now_setMonth = setMonth(currentMonth);
        wvMonth.setCurrentItem(now_setMonth);
        // If the selected month falls after the last allowed month, e.g. the list is capped at
        // "03" in the current year and currentMonth is 7, the wheel goes back to index 0, which is
        // "01".
        if (currentMonth > Integer.parseInt(arry_months.get(arry_months.size() - 1))) {
            now_setMonth = 0;
        }

        wvMonth.setCurrentItem(now_setMonth);

        // This sizes the text for the first entry; the delayed task below re-applies the sizes for
        // the item that is actually current.
        setTextviewSize(arry_months.get(0), mMonthAdapter);

        if (!monthListenerAdded) {
        monthListenerAdded = true;
        wvMonth.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // 改变字体尺寸
                String currentText = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
                selectMonth = currentText;
                setTextviewSize(currentText, mMonthAdapter);
                // Called for its calDays side effect, which stores the new month's length in day
                // for currentYear, e.g. "02" in 2024 gives 29.
                setMonth(Integer.parseInt(currentText.replace("月", "").trim()));
                // wvDay stays null in types 2 and 3, because initUIDay never runs for them.
                if (wvDay == null) {
                    return;
                }

                // The new day list starts at "01" and the wheel goes back to it. selectDay is not
                // changed here.
                initDays(day);
                mDaydapter = new CalendarTextAdapter(mContext, arry_days, 0, maxTextSize, minTextSize);
                wvDay.setVisibleItems(visableItem);
                wvDay.setViewAdapter(mDaydapter);
                wvDay.setCurrentItem(0);
            }
        });

        wvMonth.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mMonthAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, mMonthAdapter);
            }
        });
        }
        wvMonth.postDelayed(new Runnable() {

            @Override
            public void run() {
                String currentText = (String) mMonthAdapter.getItemText(wvMonth.getCurrentItem());
                setTextviewSize(currentText, mMonthAdapter);
            }
        }, 20);


    }

    private void initUIDay() {// 初始化日
        wvDay = (WheelView) view.findViewById(R.id.wv_birth_day);
        if (hasBackground) {
            wvDay.setHasbackground(true);
            wvDay.setBackgroundSize(AppUtil.dp2px(mContext, 23.0f));
        }
        dayLayout = (RelativeLayout) view.findViewById(R.id.day_layout);
        initDays(day);
        // The list starts at "01", so the index is the day minus one, e.g. day 7 is index 6.
        mDaydapter = new CalendarTextAdapter(mContext, arry_days, currentDay - 1, maxTextSize, minTextSize);
        wvDay.setVisibleItems(visableItem);
        wvDay.setViewAdapter(mDaydapter);
        wvDay.setCurrentItem(currentDay - 1);

        if (!dayListenerAdded) {
        dayListenerAdded = true;
        wvDay.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // 改变字体尺寸
                String currentText = (String) mDaydapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, mDaydapter);
                selectDay = currentText;
                // wvAm exists only in type 0.
                if (type == 0) {
                    wvAm.setCurrentItem(0);
                }
            }
        });

        wvDay.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mDaydapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, mDaydapter);
            }
        });
        }

    }

    private void initUIAm() {// 初始化上下午
        wvAm = (WheelView) view.findViewById(R.id.wv_birth_am);
        am_layout = (LinearLayout) view.findViewById(R.id.am_layout);
        // The morning/afternoon column is hidden on every build, but its value is still tracked in
        // selectAm.
        am_layout.setVisibility(View.INVISIBLE);
        initAms();
        mAmdapter = new CalendarTextAdapter(mContext, arry_Ams, setAm(currentAm), maxTextSize, minTextSize);
        wvAm.setVisibleItems(visableItem);
        wvAm.setViewAdapter(mAmdapter);
        wvAm.setCurrentItem(setAm(currentAm));

        if (!amListenerAdded) {
        amListenerAdded = true;
        wvAm.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // 改变字体尺寸
                String currentText = (String) mAmdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, mAmdapter);
                selectAm = currentText;

            }
        });

        wvAm.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mAmdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, mAmdapter);
            }
        });
        }

    }

    /**
     * The wheels are built in year, month, day, morning/afternoon order because each step depends
     * on the one before it: the month build reads the year state, and the day build reads the day
     * count that the month build sets. In type 0 the year column gets a weight of 1.5.
     */
    private void initDatas(boolean isSetData) {
        if (type == 0) {

            initUIYear(isSetData);
            initUIMonth();
            initUIDay();
            initUIAm();
            LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.5f);
            yearLayout.setLayoutParams(layoutParams);

        } else if (type == 1) {

            initUIYear(isSetData);
            initUIMonth();
            initUIDay();

        } else if (type == 2) {

            initUIYear(isSetData);
            initUIMonth();

        } else if (type == 3) {

            initUIYear(isSetData);

        }


    }

    private void init() {// 初始化View
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_myinfo_choose_date_w, this);

        maxTextSize = AppUtil.dp2px(view.getContext(), MAX_SIZE);
        minTextSize = AppUtil.dp2px(view.getContext(), MIN_SIZE);

        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        vChangeBirth = view.findViewById(R.id.ly_myinfo_changebirth);
        vChangeBirthChild = view.findViewById(R.id.ly_myinfo_changebirth_child);
        ll_height = (LinearLayout) view.findViewById(R.id.ll_height);
        title = (TextView) view.findViewById(R.id.title);
        yy = (TextView) view.findViewById(R.id.yy);
        mm = (TextView) view.findViewById(R.id.mm);
        dd = (TextView) view.findViewById(R.id.dd);
        yearLayout = (RelativeLayout) view.findViewById(R.id.year_layout);
        monthLayout = (RelativeLayout) view.findViewById(R.id.month_layout);
        dayLayout = (RelativeLayout) view.findViewById(R.id.day_layout);
        am_layout = (LinearLayout) view.findViewById(R.id.am_layout);
        // This first build runs with selectYear still "", so the month and day caps, which compare
        // against the current year, do not apply yet.
        initDatas(false);
        // Nothing has called setDate during construction, so this seeds today's date and rebuilds
        // the wheels around it.
        if (!issetdata) {
            initData();
        }
        // The default height is a quarter of the screen height.
        mHeight = AppUtil.getScreenHeight(mContext) / 4;
        setmHeight(mHeight);

    }

    /**
     * Runs from getYear() + MAX_YEAR down to currentYear - 29, e.g. in 2025 with MAX_YEAR 1 it
     * gives "2025" down to "1996" (30 items) while isMaxToday holds, and "2026" down to "1996"
     * otherwise.
     */
    public void initYears() {// 初始化年
        arry_years.clear();
        for (int i = getYear() + MAX_YEAR; i > currentYear - 30; i--) {
            if (isMaxToday) {
                if (i <= getYear()) {
                    arry_years.add(i + "");
                }
            } else {
                arry_years.add(i + "");
            }

        }
    }

    /**
     * Months are zero-padded to two digits. While isMaxToday holds and the selected year is this
     * year, the list stops at the current month, e.g. "01" to "03" in March; otherwise it runs
     * from "01" to "12".
     */
    public void initMonths(int month) {// 初始化月
        arry_months.clear();
        for (int i = 1; i <= month; i++) {
            if (isMaxToday) {
                LogUtils.error("showBirthdayDialog " + "i=" + i + ",getMonth=" + getMonth() + ",getYear=" + getYear() + ",selectYear=" + selectYear);
                if ((getYear() + "").equals(selectYear)) {
                    if (i <= getMonth()) {
                        arry_months.add((i + "").length() == 2 ? i + "" : "0" + i);
                    }
                } else {
                    arry_months.add((i + "").length() == 2 ? i + "" : "0" + i);
                }

            } else {
                arry_months.add((i + "").length() == 2 ? i + "" : "0" + i);
            }

        }


    }

    /**
     * Days are zero-padded from "01" up to the day count, e.g. 31 gives "01" to "31". The list is
     * cut at today only when both the year and the month are the current ones.
     */
    public void initDays(int day) {// 初始化日
        arry_days.clear();
        for (int i = 1; i <= day; i++) {
            String tempMonth = getMonth() + "";
            if (tempMonth.length() == 1) {
                tempMonth = "0" + tempMonth;
            }
            if (isMaxToday) {
                // The cap to today's day needs selectMonth in two-digit form, such as "03", as
                // initData, the callers of setDate and the month wheel give it.
                if ((getYear() + "").equals(selectYear) && tempMonth.equals(selectMonth)) {
                    if (i <= getDay()) {

                        arry_days.add((i + "").length() == 2 ? i + "" : "0" + i);
                    }
                } else {
                    arry_days.add((i + "").length() == 2 ? i + "" : "0" + i);
                }
            } else {
                arry_days.add((i + "").length() == 2 ? i + "" : "0" + i);
            }


        }

    }

    public void initAms() {// 初始化上下午
        arry_Ams.clear();
        arry_Ams.add("上午");
        arry_Ams.add("下午");

    }

    /**
     * The month is padded here but the day is not, so right after initData, before the day wheel
     * has moved, the day can read "7". Each part gets its label's text appended only while that
     * label is visible; after goneTag the result is bare, e.g. "2024", "03", "07".
     */
    public String[] getYMD() {
        return new String[]{selectYear + (yy.getVisibility() == VISIBLE ? yy.getText() : ""),
                (selectMonth.length() == 1 ? "0" + selectMonth : selectMonth) + (mm.getVisibility() == VISIBLE ? mm.getText() : ""),
                selectDay + (dd.getVisibility() == VISIBLE ? dd.getText() : ""),
                selectAm};
    }


    /**
     * The adapter keeps the list it was given by reference, so it is backed by one of DateView's
     * lists.
     */
    class CalendarTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, 0, Color.parseColor("#000000"), currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index) + "";
        }

    }

    /**
     * Every text view whose text equals the given string gets the adapter's maximum size and all
     * others get the minimum. The match is by exact string, so the given text must be formatted
     * like the items.
     */
    public void setTextviewSize(String curriteItemText, CalendarTextAdapter adapter) {
        LogUtils.error("showBirthdayDialog setTextviewSize " + " curriteItemText=" + curriteItemText);

        adapter.setCurrentIndex(curriteItemText);
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {

                LogUtils.error("showBirthdayDialog setTextviewSize " + " currentText=" + currentText);
                textvew.setTextSize(adapter.getMaxsize());
            } else {
                textvew.setTextSize(adapter.getMinsize());
            }
        }
    }

    /**
     * Each call reads the clock again through a new Calendar. getMonth adds 1 because
     * Calendar.MONTH counts January as 0.
     */
    public int getYear() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        return year;
    }

    public int getMonth() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        return month;
    }

    public int getDay() {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return day;
    }

    /**
     * Length of the month last given to calDays. It is 0 until the first calDays call and is read
     * by initDays through initUIDay and the month listener.
     */
    int day = 0;

    public void initData() {
        // The month is padded to two digits to match initMonths and the cap check in initDays; the
        // day is not padded.
        setDate(getYear() + "", (getMonth() < 10 ? "0" : "") + getMonth(), getDay() + "", currentAm);
    }

    public void setTitle(String title) {
        this.title.setText(title);
        this.title.setVisibility(VISIBLE);
    }

    /**
     * A null or empty year makes the call do nothing. Month and day must be numeric, because
     * Integer.parseInt throws NumberFormatException otherwise. The rebuild uses isSetData true, so
     * the year list is kept.
     */
    public void setDate(String year, String month, String day, String am) {
        LogUtils.error("showBirthdayDialog setDate " + "year=" + year + ",month=" + month + ",day=" + day);

        if (!TextUtils.isEmpty(year)) {
            this.selectYear = year;
            this.selectMonth = month;
            this.selectDay = day;
            this.selectAm = am;

            issetdata = true;

            currentYear = Integer.parseInt(year);
            currentMonth = Integer.parseInt(month);
            currentDay = Integer.parseInt(day);
            currentAm = am;
            initDatas(true);
            calDays(Integer.parseInt(selectYear), Integer.parseInt(selectMonth));
        }

    }

    /**
     * Even with a larger range, initYears still drops years past today while isMaxToday is true,
     * so this widens the list only after setIsNotMaxToday.
     */
    public void setMaxY() {
        MAX_YEAR = 10;
        initDatas(false);
    }


    /**
     * Returns the position of year in a list that falls by one year per item. With a range set,
     * counting starts at end, e.g. start 2000, end 2003, year 2001 gives 2. Without a range,
     * counting starts at getYear() + 1 and stops above 1985, e.g. 2020 in 2025 gives 6. A year
     * that is not found returns the number of steps counted, e.g. 1999 with that range gives 4.
     */
    public int setYear(int year) {
        int yearIndex = 0;

        if (start > 0 && end > 0 && end >= start) {
            for (int i = end; i >= start; i--) {
                if (i == year) {
                    break;
                }
                yearIndex++;
            }
        } else {
            for (int i = getYear() + 1; i > 1985; i--) {
                if (i == year) {
                    break;
                }
                yearIndex++;
            }
        }

        return yearIndex;
    }

    /**
     * Months 1 to 11 map to month - 1; 12 never matches inside the loop and ends at 11, which is
     * also correct. The index is 0-based. The calDays call is a side effect that updates day.
     */
    public int setMonth(int month) {
        int monthIndex = 0;
        calDays(currentYear, month);
        for (int i = 1; i < this.month; i++) {
            if (month == i) {
                break;
            }
            monthIndex++;
        }

        return monthIndex;
    }

    /**
     * Returns 1 only for "下午" and 0 for anything else, including null.
     */
    public int setAm(String am) {
        return "下午".equals(am) ? 1 : 0;
    }

    /**
     * Stores the month's length in day. The leap rule gives 29 days to February 2024 and 2000 but
     * 28 to February 1900. A month outside 1 to 12 leaves day unchanged.
     */
    public void calDays(int year, int month) {
        boolean leayyear = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;

        for (int i = 1; i <= 12; i++) {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    day = 31;
                    break;
                case 2:
                    if (leayyear) {
                        day = 29;
                    } else {
                        day = 28;
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    day = 30;
                    break;
            }
        }
    }


}
