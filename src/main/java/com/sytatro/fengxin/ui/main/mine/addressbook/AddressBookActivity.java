/*
 * Asks for READ_CONTACTS, and if it is granted reads the phone's name and number pairs through the
 * contacts provider into a list. PhoneAdapter then shows one row per pair. A denial only shows a
 * toast and leaves the list empty. When the read finds no rows, the empty layout is shown.
 */
package com.sytatro.fengxin.ui.main.mine.addressbook;

import android.Manifest;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/** The phone's contacts, name and number per row, read once READ_CONTACTS is granted. */
public class AddressBookActivity extends BaseActivity {

    @BindView(R.id.address_recycle)
    RecyclerView recycle;

    private PhoneAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_address_book);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        setActivityTitle("手机通讯录");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, so nothing is shown until permission is granted
        // and loadContacts has run.
        adapter = new PhoneAdapter(new ArrayList<String[]>());
        adapter.bindToRecyclerView(recycle);
        recycle.setAdapter(adapter);
        // The result arrives later through the callback, so loading happens only after the user
        // answers the permission request.
        new RxPermissions(this).request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) throws Exception {
                        if (isGranted) {
                            loadContacts();
                        } else {
                            ToastUtil.showToast("通讯录权限被禁止");
                        }
                    }
                });
    }

    /** Each row is {name, number}. */
    private void loadContacts() {
        List<String[]> contacts = new ArrayList<>();
        // The projection order, name then number, fixes indexes 0 and 1 used below; rows are
        // sorted by display name. The phone table has one row per number, so a contact with two
        // numbers gives two rows.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        // A null cursor is treated like no contacts: the list stays empty and the empty view is
        // shown.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                contacts.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
            // The cursor is closed once all rows are copied into arrays, since the adapter uses
            // the arrays, not the cursor.
            cursor.close();
        }
        // The empty view is set only when nothing was read, so a non-empty result shows rows
        // directly.
        if (contacts.isEmpty()) {
            adapter.setEmptyView(R.layout.layout_empty);
        }
        adapter.setNewData(contacts);
    }

    static class PhoneAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {

        PhoneAdapter(@Nullable List<String[]> data) {
            super(R.layout.item_address_book, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String[] item) {
            // Each row is a two-element array, so item[0] is the name and item[1] the number,
            // matching the query's projection.
            helper.setText(R.id.tv_name, item[0]).setText(R.id.tv_phone, item[1]);
        }
    }
}
