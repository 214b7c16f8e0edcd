/*
 * Builds SignatureActivity and taps the create button, then the right title button, expecting the
 * same work-in-progress toast from each.
 */
package com.sytatro.fengxin.contact;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.contact.SignatureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** C19: the signature screen; both of its buttons say the feature is on its way. */
public class SignatureActivityTest extends ContactTestBase {

    @Test
    public void c19_buttonsShowOnUpdate() {
        SignatureActivity screen = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        assertEquals("新建", ((TextView) screen.findViewById(R.id.tv_right)).getText().toString());
        click(screen.findViewById(R.id.btn_create_new));
        assertEquals("功能正在开发中", ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toasts means the next assertion only passes if the right button
        // shows a toast of its own.
        ShadowToast.reset();
        click(screen.findViewById(R.id.tv_right));
        assertEquals("功能正在开发中", ShadowToast.getTextOfLatestToast());
    }
}
