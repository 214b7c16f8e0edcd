/*
 * Declares an empty class with no fields or methods.
 */
package com.sytatro.fengxin.ui.main.circle;

public class QuanInfoAdapter {}
