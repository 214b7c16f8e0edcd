/*
 * Checks that the address-book screen, with the contacts permission granted, shows a row built
 * from what the contacts authority returns. A nested provider is registered under
 * ContactsContract.AUTHORITY before the activity is built, so the screen's contacts queries
 * resolve to that provider's one-row cursor. The test then idles the main looper until the
 * RecyclerView has a child, and reads the title, name and number views.
 */
package com.sytatro.fengxin.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.mine.addressbook.AddressBookActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** 手机通讯录: with READ_CONTACTS granted, lists the contact the phone's contacts provider holds. */
public class AddressBookActivityTest extends ContactTestBase {

    /** Robolectric has no contacts provider: this one holds a single phone number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor uses the caller's projection as its columns, and addRow needs exactly one
            // value per column. So the screen's query must ask for two columns, name first and
            // number second.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"赵六", "13900000009"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Finds the id under the given root and reads its text. A missing view or a view that is not a
     * TextView throws, which fails the test at that point.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePhonesContacts() throws Exception {
        // The provider and the permission are both set up before the activity is built, so the
        // screen's first read of contacts finds them.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddressBookActivity screen = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.address_recycle);
        // The list fills asynchronously, so waitFor idles the main looper every 20 ms, at most 100
        // times, until a row is attached.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("手机通讯录", text(screen.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("赵六", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("13900000009", text(list.getChildAt(0), R.id.tv_phone));
    }
}
