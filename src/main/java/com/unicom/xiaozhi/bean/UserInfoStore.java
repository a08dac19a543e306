/*
 * Keeps the login id, password and logged-in flag in the "user_info" preference file and mirrors
 * them in fields. The values are read once in the constructor, and each setter writes the
 * preference before updating its field.
 */
package com.unicom.xiaozhi.bean;

import android.content.Context;

import com.unicom.xiaozhi.util.PreferenceHelper;

public class UserInfoStore {
	private String loginId;
	private String password;
	private boolean loggedIn;
	private PreferenceHelper store;

	public UserInfoStore(Context context) {
		store = new PreferenceHelper(context, "user_info");
		try {
			loginId = (String) store.get("login_id", "");
			password = (String) store.get("password", "");
			loggedIn = (boolean) store.get("status", false);
		} catch (Exception e) {
			loginId = "";
			loggedIn = false;
		}
	}

	public String getLoginId() {
		if (loginId == null) {
			loginId = "";
		}
		return loginId;
	}

	public void setLoginId(String loginId) {
		store.put("login_id", loginId);
		this.loginId = loginId;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean isLogin) {
		store.put("status", isLogin);
		loggedIn = isLogin;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		// A null password or the literal string "null" is stored as empty.
		if (password == null || "null".equals(password)) {
			password = "";
		}
		store.put("password", password);
		this.password = password;
	}

	public void logout() {
		try {
			setLoginId("");
			setPassword("");
			setLoggedIn(false);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
