// Stand-in for the CityPicker library: a chosen city.
package com.lljjcoder.city_20170724.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
