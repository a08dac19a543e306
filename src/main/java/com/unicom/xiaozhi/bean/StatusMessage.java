/*
 * Gson model for a reply holding only a status and a message string, each mapped to the JSON key
 * of the same name.
 */
package com.unicom.xiaozhi.bean;

import com.google.gson.annotations.SerializedName;

public class StatusMessage {
	@SerializedName("status")
	private String status;
	@SerializedName("message")
	private String message;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}


}
