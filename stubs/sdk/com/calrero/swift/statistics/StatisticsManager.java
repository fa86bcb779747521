// Stand-in for the request-statistics (CAT) monitoring client that NetOperate.cat(true) reports to;
// its service is unknown and can't be had, so records are dropped.
package com.calrero.swift.statistics;

public class StatisticsManager {

	private static final StatisticsManager INSTANCE = new StatisticsManager();

	public static StatisticsManager getInstance() {
		return INSTANCE;
	}

	public void addRecord(StatisticsRecord record) {
	}
}
