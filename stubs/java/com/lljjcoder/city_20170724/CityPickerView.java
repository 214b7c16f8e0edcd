// Stand-in for the CityPicker library: a province/city/district picker, a dialog of framework NumberPickers over a small built-in list.
package com.lljjcoder.city_20170724;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;

/**
 * Three wheels: province, city, district (the last hidden with onlyShowProvinceAndCity). "确定"
 * hands the chosen names to the listener set at that moment; "取消" or Back calls its onCancel.
 * Showing it while it is already shown does nothing.
 */
public class CityPickerView {

    public interface OnCityItemClickListener {
        /** {@code district} is null when only province and city are shown. */
        void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

        void onCancel();
    }

    private static final String[] PROVINCES = {"北京", "上海", "广东", "江苏", "山东", "浙江"};
    /** CITIES[province] */
    private static final String[][] CITIES = {
            {"北京"},
            {"上海"},
            {"广州", "深圳"},
            {"南京", "苏州"},
            {"济南", "青岛", "临沂"},
            {"杭州", "宁波"},
    };
    /** DISTRICTS[province][city] */
    private static final String[][][] DISTRICTS = {
            {{"东城区", "西城区", "朝阳区", "海淀区"}},
            {{"黄浦区", "徐汇区", "浦东新区"}},
            {{"天河区", "越秀区", "海珠区"}, {"福田区", "南山区", "罗湖区"}},
            {{"玄武区", "鼓楼区", "秦淮区"}, {"姑苏区", "吴中区", "工业园区"}},
            {{"历下区", "市中区", "槐荫区"}, {"市南区", "市北区", "崂山区"}, {"兰山区", "罗庄区", "河东区"}},
            {{"上城区", "西湖区", "滨江区"}, {"海曙区", "江北区", "鄞州区"}},
    };

    private final Builder options;
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker districtPicker;
    private OnCityItemClickListener listener;
    private AlertDialog dialog;

    private CityPickerView(Builder options) {
        this.options = options;
        provincePicker = wheel();
        cityPicker = wheel();
        districtPicker = wheel();

        int p = Math.max(0, indexOf(PROVINCES, options.province));
        fill(provincePicker, PROVINCES, p, options.provinceCyclic);
        fill(cityPicker, CITIES[p], Math.max(0, indexOf(CITIES[p], options.city)), options.cityCyclic);
        fillDistricts();

        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(cityPicker, CITIES[newVal], 0, options.cityCyclic);
                fillDistricts();
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts();
            }
        });
    }

    private NumberPicker wheel() {
        NumberPicker picker = new NumberPicker(options.context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The framework picker has text size and color setters only from API 29, so on older
        // devices these Builder options have no effect here. The library's own wheels apply them
        // on any version.
        if (Build.VERSION.SDK_INT >= 29) {
            if (options.textSizeSp > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeSp,
                        options.context.getResources().getDisplayMetrics()));
            }
            if (options.textColor != null) {
                picker.setTextColor(options.textColor);
            }
        }
        return picker;
    }

    private void fillDistricts() {
        fill(districtPicker, DISTRICTS[provincePicker.getValue()][cityPicker.getValue()], 0,
                options.districtCyclic);
    }

    private static void fill(NumberPicker picker, String[] names, int value, boolean cyclic) {
        // The old names must go before the range shrinks, or the picker indexes past them.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(value);
        // Set after the range, which decides whether the wheel can wrap at all.
        picker.setWrapSelectorWheel(cyclic);
    }

    private static int indexOf(String[] names, String name) {
        for (int i = 0; name != null && i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            LinearLayout content = new LinearLayout(options.context);
            content.setOrientation(LinearLayout.HORIZONTAL);
            content.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            content.addView(provincePicker, lp);
            content.addView(cityPicker, new LinearLayout.LayoutParams(lp));
            if (!options.onlyShowProvinceAndCity) {
                content.addView(districtPicker, new LinearLayout.LayoutParams(lp));
            }
            dialog = new AlertDialog.Builder(options.context)
                    .setTitle(options.title)
                    .setView(content)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (listener != null) {
                                listener.onCancel();
                            }
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (listener != null) {
                                int p = provincePicker.getValue();
                                int c = cityPicker.getValue();
                                listener.onSelected(new ProvinceBean(PROVINCES[p]), new CityBean(CITIES[p][c]),
                                        options.onlyShowProvinceAndCity ? null
                                                : new DistrictBean(DISTRICTS[p][c][districtPicker.getValue()]));
                            }
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface d) {
                            if (listener != null) {
                                listener.onCancel();
                            }
                        }
                    })
                    .create();
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
        if (options.confirmTextColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(options.confirmTextColor));
        }
    }

    /**
     * Visible item count and item padding have no counterpart in the framework picker and have no
     * effect.
     */
    public static class Builder {
        private final Context context;
        private int textSizeSp;
        private Integer textColor;
        private String title;
        private String province;
        private String city;
        private String confirmTextColor;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        /** In sp. */
        public Builder textSize(int textSize) {
            textSizeSp = textSize;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** The province selected on opening, by name. */
        public Builder province(String province) {
            this.province = province;
            return this;
        }

        /** The city selected on opening, by name. */
        public Builder city(String city) {
            this.city = city;
            return this;
        }

        /** "#rrggbb" */
        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPickerView build() {
            return new CityPickerView(this);
        }
    }
}
