package com.calrero.xy.request.result;

/**
 * What the app keeps about its user between runs: the job intention saved last (comma-joined
 * city and job-type codes).
 */
public class UserInfo {

	public String city_ids;

	public String job_class_ids;
}
