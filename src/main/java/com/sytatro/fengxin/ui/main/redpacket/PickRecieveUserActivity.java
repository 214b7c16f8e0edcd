/*
 * Lets the user pick up to five members of a group chat as red packet receivers and hands them
 * back to the calling screen. processLogic reads the group id and any earlier receivers from the
 * intent, installs the click toggle, then requests the member list. The response fills alluserList
 * with EaseUser rows (skipping the current user), pre-checks earlier receivers, sorts the rows and
 * binds them to PickContactAdapter. Typing in the search box runs ArrayFilter, which snapshots the
 * full list once into mOriginalValues and swaps alluserList for the matches. The done button
 * collects the checked members and finishes with result code 22.
 */
package com.sytatro.fengxin.ui.main.redpacket;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.net.OkGoRequest;
import com.sytatro.fengxin.ui.main.message.bean.GrpupPeopleBean;
import com.sytatro.fengxin.ui.main.redpacket.bean.CanRecieveUserInfo;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseSidebar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PickRecieveUserActivity extends BaseActivity {

	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.et_seach)
	EditText etSeach;
	@BindView(R.id.list)
	ListView list;
	@BindView(R.id.sidebar)
	EaseSidebar sidebar;
	@BindView(R.id.floating_header)
	TextView floatingHeader;
	protected boolean isCreatingNewGroup;

	private List<String> checkeUserIdList = new ArrayList<>();
	private List<String> checkeUserChatnamList = new ArrayList<>();
	/**
	 * Rebuilt from scratch on each tap of the done button and sent back as the "checkedUsers"
	 * extra.
	 */
	private List<CanRecieveUserInfo> checkeUsers = new ArrayList<>();

	/**
	 * Rows currently on screen: the full member list until a search runs, then the filtered list.
	 * Item clicks and getView both index it by position, so it must be the same list the current
	 * adapter was built on.
	 */
	private List<EaseUser> alluserList;
	private PickContactAdapter contactAdapter;
	/**
	 * Full member list copied on the first filter pass and never refreshed afterwards; it stays
	 * null until someone types, and onViewClicked uses that null to choose its source.
	 */
	private ArrayList<EaseUser> mOriginalValues;
	private List<CanRecieveUserInfo> canRecieveUserInfos;
	/**
	 * Number of checked receivers, tested against the cap of five. Item clicks move it up or down
	 * by one.
	 */
	private int canSelectCount;
	List<GrpupPeopleBean.DataBean> dataBeanList;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activitypick_recieve_user);
		ButterKnife.bind(this);
	}

	@Override
	protected void processLogic() {
		tvRight.setText("完成");
		tvRight.setVisibility(View.VISIBLE);
		// Applied to the search box so it rejects a typed space or line break.
		setEditTextInputSpace(etSeach);
		setActivityTitle("选择领取人");
		// Sent to the server as group_emchat_id to pick which group's members are loaded.
		String group_emchat_id = getIntent().getStringExtra("groupId");//群的环信id
		// canSelectCount starts at the number of receivers already chosen, so the 5-person limit
		// counts those too; once the members are loaded it counts only those found among them.
		canRecieveUserInfos = (List<CanRecieveUserInfo>) getIntent().getSerializableExtra("canreceiveUsers");
		if (canRecieveUserInfos!=null&&canRecieveUserInfos.size()>0){
			canSelectCount=canRecieveUserInfos.size();
		}else {
			canSelectCount=0;
		}
		alluserList = new ArrayList<>();
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clicks on an unchecked row are refused once five are checked, but a checked row
				// can still be unchecked. With five checked, unchecking one drops the count to 4
				// and frees a slot.
				if (canSelectCount>=5&&!alluserList.get(position).isIschecked()){
					ToastUtil.showToast("已达到5人上限");
				} else {
					alluserList.get(position).setIschecked(!alluserList.get(position).isIschecked());
					if (alluserList.get(position).isIschecked()){
						canSelectCount++;
					}else {
						canSelectCount--;
					}
					// Redraws the rows so getView picks up the changed ischecked flag on the
					// checkbox.
					contactAdapter.notifyDataSetChanged();
				}
			}
		});
		// Started last so that alluserList exists and the click listener is in place before any
		// rows appear.
		getDataFromServer(group_emchat_id);

	}

	/**
	 * 设置edittext不许输入空格和换行
	 *
	 * @param editText
	 */
	public static void setEditTextInputSpace(EditText editText) {
		// Returning "" drops the inserted text and returning null accepts it unchanged. The whole
		// inserted source is compared, so this matches only when exactly one space or one newline
		// is inserted.
		InputFilter filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				if (source.equals(" ") || source.toString().contentEquals("\n"))
					return "";
				else
					return null;
			}
		};
		// setFilters replaces any filters already on the view, including a length limit set in the
		// layout.
		editText.setFilters(new InputFilter[]{filter});
	}

	private void getDataFromServer(String group_emchat_id) {
		// Dismissed in both onSuccess and onError, so the dialog closes whatever the outcome.
		progressDialog.show();

		HttpParams params = new HttpParams();
		params.put("group_emchat_id", group_emchat_id);
		params.put("token", AccountUtils.getUserToken());
		OkGoRequest.post("https://app.example/Api/Group/getGroupMemberList", PickRecieveUserActivity.this, params, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				progressDialog.dismiss();
				try {
					JSONObject jsonObject = new JSONObject(response.body());
					// A status of 1 means the member list is in the body. Any other status shows
					// the server's info text and builds no list.
					int status = jsonObject.optInt("status");
					String info = jsonObject.optString("info");


					if (status == 1) {
						// The same body is parsed a second time, now with fastjson, into the typed
						// bean.
						GrpupPeopleBean grpupPeopleBean = JSON.parseObject(response.body(), GrpupPeopleBean.class);
						dataBeanList = grpupPeopleBean.getData();

						for (int i = 0; i < dataBeanList.size(); i++) {

							String chat_name = dataBeanList.get(i).getUser_emchat_name();
							// Skips the signed-in user, matched by chat name, so the sender cannot
							// pick themself.
							if (chat_name.equals(AccountUtils.getUser().getUser_emchat_name())) {
								continue;
							}
							String name = dataBeanList.get(i).getNickname();
							String logo = dataBeanList.get(i).getUser_logo_thumb();
							// Each row is keyed by chat name and carries the user id, which is
							// used both to match earlier receivers and to build the result.
							EaseUser user = new EaseUser(chat_name);
							user.setNickname(name);
							user.setAvatar(logo);
							user.setUser_id(dataBeanList.get(i).getUser_id());
							alluserList.add(user);
						}
						// Members whose user id matches a passed-in receiver start checked and
						// count towards the limit. Receivers with no match are neither checked
						// nor counted.
						if (canRecieveUserInfos!=null&&canRecieveUserInfos.size()>0){
							// Resets the count from the intent so it reflects only matches. If one
							// user id appears twice in the passed list, the member is checked once
							// but counted twice.
							canSelectCount=0;
							for (int i = 0; i < canRecieveUserInfos.size(); i++) {
								for (int j = 0; j < alluserList.size(); j++) {
									if (canRecieveUserInfos.get(i).getUserId().equals(alluserList.get(j).getUser_id())){
										alluserList.get(j).setIschecked(true);
										canSelectCount++;
									}
								}
							}
						}

						//对list进行排序
						Collections.sort(alluserList, new Comparator<EaseUser>() {

							@Override
							public int compare(EaseUser lhs, EaseUser rhs) {
								// Same initial letter sorts by nickname; otherwise "#" goes last
								// and the other letters sort alphabetically. For initials B, #, A
								// the order becomes A, B, #.
								if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
									return lhs.getNickname().compareTo(rhs.getNickname());
								} else {
									if ("#".equals(lhs.getInitialLetter())) {
										return 1;
									} else if ("#".equals(rhs.getInitialLetter())) {
										return -1;
									}
									return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
								}
							}
						});
						// The adapter is built on the same alluserList instance that the click
						// handler changes.
						contactAdapter = new PickContactAdapter(PickRecieveUserActivity.this, R.layout.em_row_contact_with_checkbox, alluserList);
						list.setAdapter(contactAdapter);
						sidebar.setListView(list);

						// Looks up the same view that is already bound to etSeach.
						final EditText etSeatch = (EditText) findViewById(R.id.et_seach);
						etSeatch.addTextChangedListener(new TextWatcher() {

							@Override
							public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
								// Each change filters on the whole current text. Android's Filter
								// runs performFiltering off the UI thread and publishResults on
								// it.
								contactAdapter.getFilter().filter(etSeatch.getText().toString());
								checkeUserChatnamList.clear();
								checkeUserIdList.clear();

							}

							@Override
							public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
							}

							@Override
							public void afterTextChanged(Editable arg0) {
							}
						});
					} else {
						ToastUtils.showShort(info);
					}


				} catch (JSONException e) {
					// A body that is not valid JSON is only logged; the dialog is already
					// dismissed and the list stays empty.
					e.printStackTrace();
				}


			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				progressDialog.dismiss();
				ToastUtils.showShort("网络错误");
			}
		});

	}


	/**
	 * Contact adapter with its own search filter and a checkbox on each row that reflects the
	 * ischecked flag.
	 */
	private class PickContactAdapter extends EaseContactAdapter implements Filterable {
		List<EaseUser> users;

		public PickContactAdapter(Context context, int resource, List<EaseUser> users) {
			super(context, resource, users);
			this.users = users;
		}

		private ArrayFilter mFilter;

		@Override
		public Filter getFilter() {
			// Created once per adapter; a new adapter gets a new filter.
			if (mFilter == null) {
				mFilter = new ArrayFilter();
			}
			return mFilter;
		}

		/**
		 * Guards the copies taken from and into mOriginalValues while filtering runs off the UI
		 * thread.
		 */
		private final Object mLock = new Object();

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The parent builds the row, and this method then sets the name, avatar and check
			// state itself.
			View view = super.getView(position, convertView, parent);
			String username = getItem(position).getUsername();//环信名
			CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
			ImageView avatar = (ImageView) view.findViewById(R.id.avatar);
			TextView tv_name = (TextView) view.findViewById(R.id.name);
			tv_name.setText(getItem(position).getNickname());
			// Avatar and check state are read from alluserList by position. This lines up with
			// getItem because each publishResults builds a new adapter on the new alluserList.
			Glide.with(context).load(alluserList.get(position).getAvatar()).into(avatar);
			// Disabled so a tap falls through to the list's item click, which is the only place
			// the flag is toggled.
			checkBox.setEnabled(false);

			if (alluserList.get(position).isIschecked()){
				checkBox.setChecked(true);
			}else {
				checkBox.setChecked(false);
			}


			return view;
		}

		private class ArrayFilter extends Filter {
			@Override
			protected FilterResults performFiltering(CharSequence prefix) {
				FilterResults results = new FilterResults();

				// Only the first search takes the snapshot, while alluserList still holds every
				// member. Later searches always start from that full copy.
				if (mOriginalValues == null) {
					synchronized (mLock) {
						mOriginalValues = new ArrayList<EaseUser>(alluserList);
					}
				}

				// Empty text brings back a copy of the full member list.
				if (prefix == null || prefix.length() == 0) {
					ArrayList<EaseUser> list;
					synchronized (mLock) {
						list = new ArrayList<EaseUser>(mOriginalValues);
					}
					results.values = list;
					results.count = list.size();
				} else {
					// Both the text and the nicknames are lowercased, so matching ignores case.
					String prefixString = prefix.toString().toLowerCase();

					ArrayList<EaseUser> values;
					synchronized (mLock) {
						values = new ArrayList<EaseUser>(mOriginalValues);
					}

					final int count = values.size();
					final ArrayList<EaseUser> newValues = new ArrayList<EaseUser>();

					for (int i = 0; i < count; i++) {
						final EaseUser value = values.get(i);
						String valueText = value.getNickname().toString().toLowerCase();
						// First match against the whole ,non-splitted value
						if (valueText.contains(prefixString.toString())) {
							// Matches a substring anywhere in the nickname, not only at its start.
							// For example, "an" matches "Joan".
							newValues.add(value);
						} else {
							final String[] words = valueText.split(" ");
							final int wordCount = words.length;

							// Start at index 0, in case valueText starts with space(s)
							for (int k = 0; k < wordCount; k++) {
								if (words[k].indexOf(prefixString) != -1) {
									newValues.add(value);
									break;
								}
							}
						}
					}

					results.values = newValues;
					results.count = newValues.size();
				}
				return results;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// From here on, item clicks and row binding work on the filtered list only.
				alluserList = (List<EaseUser>) results.values;
				// Writes every matching nickname to standard output.
				for (int i = 0; i < alluserList.size(); i++) {
					System.out.println(alluserList.get(i).getNickname());
				}
				// A new adapter is set on the result list in both branches, so zero matches leaves
				// the list showing no rows.
				if (results.count > 0) {
					contactAdapter = new PickContactAdapter(PickRecieveUserActivity.this, R.layout.em_row_contact_with_checkbox, alluserList);
					list.setAdapter(contactAdapter);
				} else {
					contactAdapter = new PickContactAdapter(PickRecieveUserActivity.this, R.layout.em_row_contact_with_checkbox, alluserList);
					list.setAdapter(contactAdapter);
				}
			}

		}
	}


	@Override
	public void back(View view) {
		// Finishes without setResult, so the caller gets RESULT_CANCELED and no extras.
		finish();
	}


	/**
	 * Gathers the checked members from the whole member list (mOriginalValues once a search has
	 * run), so members hidden by the search text stay chosen. At least one must be checked before
	 * the screen closes.
	 */
	@OnClick(R.id.tv_right)
	public void onViewClicked(View view) {
		checkeUsers = new ArrayList<>();
		boolean anyChecked=false;
		// Uses the snapshot once a search has run, because alluserList may then hold only the
		// matches.
		List<EaseUser> members = mOriginalValues != null ? mOriginalValues : alluserList;
		for (int i = 0; i < members.size(); i++) {
			if (members.get(i).isIschecked()){
				CanRecieveUserInfo user=new CanRecieveUserInfo(members.get(i).getUser_id(),members.get(i).getAvatar(),members.get(i).getNickname());
				checkeUsers.add(user);
				anyChecked=true;
			}
		}
		if (!anyChecked){
			ToastUtil.showToast("请选择领取人");
			return;
		}
		Intent intent=new Intent();
		intent.putExtra("checkedUsers", (Serializable) checkeUsers);
		// The caller must check for result code 22 and read the "checkedUsers" extra, which holds
		// a list of CanRecieveUserInfo.
		setResult(22,intent);
		finish();
	}

}
