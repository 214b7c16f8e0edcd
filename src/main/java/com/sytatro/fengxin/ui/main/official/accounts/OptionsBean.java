/*
 * Plain data holder: an OptionsBean pairs one menu entry's label with its OptionName links, and
 * each OptionName pairs a label with a URL.
 */
package com.sytatro.fengxin.ui.main.official.accounts;

import java.util.ArrayList;
import java.util.List;

/** An entry of an official account's bottom menu with the links it lists. */
public class OptionsBean {
    private String name;
    /**
     * Starts as an empty list, so the getter returns a non-null list until the setter replaces it.
     * The setter stores whatever it is given, null included. The getter hands out that same list,
     * so a caller that adds to it changes this bean.
     */
    private List<OptionName> secondaryNavigation = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OptionName> getSecondaryNavigation() {
        return secondaryNavigation;
    }

    public void setSecondaryNavigation(List<OptionName> secondaryNavigation) {
        this.secondaryNavigation = secondaryNavigation;
    }

    /** One link of a menu entry. */
    public static class OptionName {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
