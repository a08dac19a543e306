/*
 * Key strings for stored login, user, upload and session values; a value round-trips only when its
 * writer and reader use the same constant.
 */
package com.unicom.xiaozhi.util;

public class PrefKeys {
    public static final String LOGIN_ID = "login_id";
    public static final String USER_INFO = "user_info";
    public static final String PASSWORD = "password";
    public static final String STATUS = "status";
    public static final String UPLOAD_STATUS = "upload_status";
    public static final String ACCOUNT_DATA = "account_data";
    public static final String VERIFICATION_CODE = "verification_code";
    public static final String SESSION_ID = "session_id";

}
