/*
 * Gson model for a reply carrying status, code and message strings. The @SerializedName
 * annotations tie each field to its JSON key, so renaming a field keeps the key.
 */
package com.unicom.xiaozhi.bean;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
	@SerializedName("status")
	private String status;
	@SerializedName("code")
	private String code;
	@SerializedName("message")
	private String message;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
