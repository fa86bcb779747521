// Stand-in for one record of the request-statistics (CAT) monitoring client (see StatisticsManager).
package com.calrero.swift.statistics;

public class StatisticsRecord {

	public StatisticsRecord(String url, int responseBytes, int networkType, int versionCode, long startTime,
			int requestBytes, long elapsed, int statusCode, int tunnel) {
	}
}
