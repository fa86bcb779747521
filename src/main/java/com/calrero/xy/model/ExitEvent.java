package com.calrero.xy.model;

/**
 * Unread counts of the two message tabs (user messages, service messages); both 0 on logout.
 */
public class ExitEvent {

	public int userCount;
	public int serviceCount;

	public ExitEvent(int userCount, int serviceCount) {
		this.userCount = userCount;
		this.serviceCount = serviceCount;
	}

	@Override
	public String toString() {
		return "ExitEvent [userCount=" + userCount + ", serviceCount=" + serviceCount + "]";
	}
}
