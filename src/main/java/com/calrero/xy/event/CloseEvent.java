package com.calrero.xy.event;

/**
 * Asks the register page to close (UserRegisterActivity finishes on close == true).
 */
public class CloseEvent {

	public boolean close;

	public CloseEvent(boolean close) {
		this.close = close;
	}
}
