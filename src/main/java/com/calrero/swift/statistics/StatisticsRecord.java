package com.calrero.swift.statistics;

/**
 * Stand-in for one record of the CAT request monitoring client (see StatisticsManager).
 */
public class StatisticsRecord {

	public StatisticsRecord(String url, int responseBytes, int networkType, int versionCode, long startTime,
			int requestBytes, long elapsed, int statusCode, int tunnel) {
	}
}
