package com.calrero.swift.statistics;

/**
 * Stand-in for the CAT request monitoring client (NetOperate.cat(true)); where it reported to is
 * unknown, so records are dropped.
 */
public class StatisticsManager {

	private static final StatisticsManager INSTANCE = new StatisticsManager();

	public static StatisticsManager getInstance() {
		return INSTANCE;
	}

	public void addRecord(StatisticsRecord record) {
	}
}
