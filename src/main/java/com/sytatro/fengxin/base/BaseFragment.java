/*
 * onCreateView takes the context from the host activity, inflates through getLayout, and calls
 * processLogic before returning the view. Because the fragment has not received its view yet at
 * that point, getView() is still null inside processLogic. Only the fields set in getLayout can be
 * used there.
 */
package com.sytatro.fengxin.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Base of the app's fragments: sets {@link #context}, inflates {@link #getLayout}, then runs {@link #processLogic()}. */
public abstract class BaseFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();
    protected Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = getLayout(inflater);
        processLogic();
        return view;
    }

    /**
     * Must inflate and return the root view; any view fields that processLogic needs have to be
     * bound here.
     */
    public abstract View getLayout(LayoutInflater inflater);

    protected abstract void processLogic();
}
