/*
 * Mutable record of one transfer's retries, timeout in ms, start and end times, priority, URL,
 * bytes sent and error code, all assigned unchecked by the constructor.
 */
package com.calrero.swift.httpclient.inters;

/** 数据传输统计 */
public class TransferStats {
	public int retryCount;
	public int timeoutMs;
	public long startTime;
	public int priority;
	public long endTime;
	public String url;
	public long bytesSent;
	public int errorCode;

	public TransferStats(int retryCount, int timeoutMs, long startTime,
			int priority, long endTime, String url, long bytesSent, int errorCode) {
		this.retryCount = retryCount;
		this.timeoutMs = timeoutMs;
		this.startTime = startTime;
		this.priority = priority;
		this.endTime = endTime;
		this.url = url;
		this.bytesSent = bytesSent;
		this.errorCode = errorCode;
	}

}
