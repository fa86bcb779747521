package com.calrero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The native job screens' endpoints of the API server replacement: job search with filters, sorts and
 * pages, the banner, job and company details, applying, and the user's applications by stage. Jobs,
 * companies, categories, sort orders and the banner are reference data (jobList, jobCompanies,
 * jobCategories, jobSearchOrders, jobAd); answers use the names of SearchJobResult, JobDetailResult,
 * EcompDetailResult, ApplyJobResult and UnReadMsgResult.
 * <p>
 * An application is a record in Store.User.applications (the place the records, messages and wage
 * claim screens read): job_id, xycompId, xycomp_name, xyjob_title, xyjob_dq, salary, salaryUnit,
 * apply_status, apply_date and aplly_success_time as the records list shows them, and "applyStatus"
 * with the codes of ApplyJobResult.ApplyDto: below 10 waiting (1 may be cancelled), 10-29 working
 * (10 hired, 11 at work, 20 shift finished, 21 wage claimed, 22 claim refused), 30 and above
 * finished (30 given up). The employer's side (hiring, sign-in and sign-out, "signInTime",
 * "signOutTime" and the wage) is no request of this app and is not modelled. A record's stage counts
 * as unread until the user's list of that stage has shown it ("seenStatus").
 */
public final class JobApi {

	static final int PAGE_SIZE = 5;
	private static final String[][] STATUS_TEXTS = { { "1", "报名成功，等待企业确认" }, { "2", "企业已查看，请耐心等待" },
			{ "10", "已录用，请按时上岗" }, { "11", "工作中" }, { "20", "已完工，可以申领工资" }, { "21", "工资申领中" },
			{ "22", "工资申领未通过" }, { "30", "已放弃该工作" } };

	private ApiServer server;

	public void register(ApiServer server) {
		this.server = server;
		server.route("/job/searchPage.json", this::searchPage);
		server.route("/const/jobCategories.json", call -> named("categories", server.data().get("jobCategories")));
		server.route("/const/jobSearchOrders.json", call -> named("orders", server.data().get("jobSearchOrders")));
		server.route("/comm/jobAd.json", call -> server.data().get("jobAd"));
		server.route("/job/detail.json", this::detail);
		server.route("/apply/applyJob.json", this::apply);
		server.route("/ecomp/detail.json", call -> company(call.lng("ecompId", 0)));
		server.route("/ecomp/hotJobsPage.json", this::companyJobs);
		server.route("/apply/getApplyList.json", this::applyList);
		server.route("/apply/cancelApplyJob.json", call -> change(call, 1, -1));
		server.route("/apply/refuseRecruit.json", call -> change(call, 10, 30));
		server.route("/apply/getUnreadApplyCnt.json", this::unreadCounts);
	}

	/**
	 * Jobs of the city (a city's areas belong to it), the category (jobType, "0" all) and the key (in
	 * the job's, company's or category's name), sorted by sortType: 0 as listed, 1 nearest to gis
	 * first, 2 best paid first, 3 newest first.
	 */
	private Object searchPage(Call call) {
		String city = call.str("cityCode"), type = call.str("jobType"), key = call.str("key");
		List<JsonObject> jobs = new ArrayList<JsonObject>();
		for (JsonElement element : server.data().getAsJsonArray("jobList")) {
			JsonObject job = listed(element.getAsJsonObject(), call.str("gis"));
			if ((isBlank(city) || inCity(job.get("dqCode").getAsString(), city))
					&& (isBlank(type) || "0".equals(type) || type.equals(job.get("jobCategory").getAsString()))
					&& (isBlank(key) || (job.get("jobName").getAsString() + job.get("ecmopName").getAsString()
							+ job.get("jobCategoryName").getAsString()).contains(key))) {
				jobs.add(job);
			}
		}
		int sort = call.integer("sortType", 0);
		if (sort == 1) {
			jobs.sort(Comparator.comparingDouble(job -> job.has("meters") ? job.get("meters").getAsDouble() : Double.MAX_VALUE));
		} else if (sort == 2) {
			jobs.sort(Comparator.comparingInt((JsonObject job) -> job.get("salary").getAsInt()).reversed());
		} else if (sort == 3) {
			jobs.sort(Comparator.comparingInt((JsonObject job) -> job.get("jobId").getAsInt()).reversed());
		}
		return page(jobs, call.integer("pageNo", 0));
	}

	private Object companyJobs(Call call) {
		company(call.lng("ecompId", 0));
		List<JsonObject> jobs = new ArrayList<JsonObject>();
		for (JsonElement element : server.data().getAsJsonArray("jobList")) {
			if (element.getAsJsonObject().get("ecompId").getAsLong() == call.lng("ecompId", 0)) {
				jobs.add(listed(element.getAsJsonObject(), call.str("gis")));
			}
		}
		return page(jobs, call.integer("pageNo", 0));
	}

	/** JobDetailResult: a job's fields, and for the logged-in user whether it was applied (the phone then given). */
	private Object detail(Call call) {
		JsonObject job = listed(job(call.lng("jobId", 0)), call.str("gis"));
		if (job.get("ecompId").getAsLong() != call.lng("ecompId", 0)) {
			throw new ApiException("职位不存在");
		}
		Store.User user = call.user();
		boolean applied = user != null && application(user, job.get("jobId").getAsLong()) != null;
		JsonObject company = company(job.get("ecompId").getAsLong());
		int jobs = 0;
		for (JsonElement other : server.data().getAsJsonArray("jobList")) {
			jobs += other.getAsJsonObject().get("ecompId").equals(job.get("ecompId")) ? 1 : 0;
		}
		job.addProperty("ecompJobCnt", jobs);
		job.addProperty("applied", applied);
		job.addProperty("canClick", !applied && !job.get("fulled").getAsBoolean());
		job.addProperty("clickCont", applied ? "已报名" : job.get("fulled").getAsBoolean() ? "名额已满" : "我要报名");
		job.add("telNum", applied ? company.get("telNum") : null);
		return job;
	}

	/** Records the application; a second one answers code 1001 and a full job 1002, as notices the app shows. */
	private Object apply(Call call) {
		Store.User user = call.requireUser();
		JsonObject job = listed(job(call.lng("jobId", 0)), null);
		synchronized (user.applications) {
			if (application(user, job.get("jobId").getAsLong()) != null) {
				return notice(call, "1001", "您已经报名过这个职位了");
			}
			if (job.get("fulled").getAsBoolean()) {
				return notice(call, "1002", "这个职位的名额已满");
			}
			String now = ApiServer.timeFormat("yyyy-MM-dd HH:mm").format(new Date());
			JsonObject record = new JsonObject();
			record.add("job_id", job.get("jobId"));
			record.add("xycompId", job.get("ecompId"));
			record.add("xycomp_name", job.get("ecmopName"));
			record.add("xyjob_title", job.get("jobName"));
			record.add("xyjob_dq", job.get("dqCodeName"));
			record.addProperty("xyjobStatus", "1");
			record.addProperty("salary", job.get("salary").getAsInt() / 100 + "元" + job.get("salaryUnit").getAsString());
			record.add("salaryUnit", job.get("salaryUnit"));
			record.addProperty("apply_status", "1");
			record.addProperty("apply_date", now);
			record.addProperty("aplly_success_time", now);
			record.addProperty("applyStatus", 1);
			record.addProperty("applyTime", System.currentTimeMillis());
			record.add("signInTime", job.get("startDate"));
			user.applications.add(record);
		}
		call.msg = "报名成功";
		return null;
	}

	/** ApplyJobResult: the user's applications of one stage (applyType 1 waiting, 2 working, 3 finished), newest first. */
	private Object applyList(Call call) {
		Store.User user = call.requireUser();
		int stage = call.integer("applyType", 1), size = Math.max(1, call.integer("pageSize", 20));
		int from = Math.max(0, call.integer("pageNum", 0)) * size;
		List<JsonObject> stageRecords = new ArrayList<JsonObject>();
		synchronized (user.applications) {
			for (int i = user.applications.size() - 1; i >= 0; i--) {
				JsonObject record = user.applications.get(i);
				if (record.has("applyStatus") && stage(record) == stage) {
					record.add("seenStatus", record.get("applyStatus"));
					stageRecords.add(dto(user, record, i + 1));
				}
			}
		}
		JsonObject data = new JsonObject();
		data.addProperty("totalCount", stageRecords.size());
		data.addProperty("hasNext", from + size < stageRecords.size());
		data.add("datas", server.gson().toJsonTree(stageRecords.subList(Math.min(from, stageRecords.size()),
				Math.min(from + size, stageRecords.size()))));
		return data;
	}

	/** Moves the application of jobId from status from to status to (-1 removes it); any other status is refused. */
	private Object change(Call call, int from, int to) {
		Store.User user = call.requireUser();
		synchronized (user.applications) {
			JsonObject record = application(user, call.lng("jobId", 0));
			if (record == null || !record.has("applyStatus") || record.get("applyStatus").getAsInt() != from) {
				throw new ApiException(from == 1 ? "该报名已不能取消" : "该工作已不能放弃");
			}
			if (to < 0) {
				user.applications.remove(record);
			} else {
				record.addProperty("applyStatus", to);
				record.addProperty("apply_status", String.valueOf(to));
			}
		}
		return null;
	}

	/** UnReadMsgResult: per stage the applications whose status the user's list has not shown yet. */
	private Object unreadCounts(Call call) {
		Store.User user = call.requireUser();
		int[] counts = new int[4];
		synchronized (user.applications) {
			for (JsonObject record : user.applications) {
				if (record.has("applyStatus") && !record.get("applyStatus").equals(record.get("seenStatus"))) {
					counts[stage(record)]++;
				}
			}
		}
		JsonObject data = new JsonObject();
		data.addProperty("unreadWaitingCnt", counts[1]);
		data.addProperty("unreadWorkingCnt", counts[2]);
		data.addProperty("unreadWorkCompleteCnt", counts[3]);
		return data;
	}

	private static int stage(JsonObject record) {
		int status = record.get("applyStatus").getAsInt();
		return status < 10 ? 1 : status < 30 ? 2 : 3;
	}

	/** ApplyJobResult.ApplyDto of a record; the description follows the status. */
	private JsonObject dto(Store.User user, JsonObject record, long applyId) {
		JsonObject dto = new JsonObject();
		int status = record.get("applyStatus").getAsInt();
		dto.addProperty("applyId", applyId);
		dto.addProperty("userId", user.id);
		dto.add("jobId", record.get("job_id"));
		dto.add("jobName", record.get("xyjob_title"));
		dto.add("ecompId", record.get("xycompId"));
		dto.add("ecompName", record.get("xycomp_name"));
		for (String time : new String[] { "applyTime", "signInTime", "signOutTime" }) {
			dto.addProperty(time, record.has(time) ? record.get(time).getAsLong() : 0);
		}
		dto.addProperty("applyStatus", status);
		String text = status >= 30 ? "工作已结束" : "";
		for (String[] statusText : STATUS_TEXTS) {
			text = statusText[0].equals(String.valueOf(status)) ? statusText[1] : text;
		}
		dto.addProperty("applyDesc", text);
		JsonObject company = record.has("xycompId") ? find("jobCompanies", "ecompId", record.get("xycompId").getAsLong()) : null;
		dto.add("jobTelephone", company == null ? null : company.get("telNum"));
		return dto;
	}

	private static JsonObject page(List<JsonObject> jobs, int pageNo) {
		int from = Math.max(0, pageNo) * PAGE_SIZE, to = Math.min(jobs.size(), from + PAGE_SIZE);
		JsonArray datas = new JsonArray();
		for (int i = from; i < to; i++) {
			datas.add(jobs.get(i));
		}
		JsonObject data = new JsonObject();
		data.add("datas", datas);
		data.addProperty("hasNext", to < jobs.size());
		return data;
	}

	/**
	 * A copy of the reference job with the fields the lists show: dates in ms, the company, category
	 * and city names, the applicants counted from the users' applications, and the distance from gis
	 * ("latitude,longitude") when both places are known.
	 */
	private JsonObject listed(JsonObject reference, String gis) {
		JsonObject job = reference.deepCopy();
		job.addProperty("startDate", millis(reference.get("startDate").getAsString()));
		job.addProperty("endDate", millis(reference.get("endDate").getAsString()));
		JsonObject company = company(job.get("ecompId").getAsLong());
		job.add("ecmopName", company.get("name"));
		job.add("ecompLogo", company.get("logo"));
		job.addProperty("jobCategoryName", name(server.data().getAsJsonArray("jobCategories"), "code", job.get("jobCategory").getAsString()));
		job.addProperty("dqCodeName", cityName(job.get("dqCode").getAsString()));
		int applied = 0;
		Store.User user;
		for (long id = 1; (user = server.store().byId(id)) != null; id++) {
			synchronized (user.applications) {
				applied += application(user, job.get("jobId").getAsLong()) != null ? 1 : 0;
			}
		}
		int required = job.get("requireNum").getAsInt();
		job.addProperty("applyNum", applied);
		job.addProperty("laveNum", Math.max(0, required - applied));
		job.addProperty("fulled", applied >= required);
		double[] from = point(gis), to = point(job.get("addressCoordinate").getAsString());
		if (from != null && to != null) {
			double meters = meters(from, to);
			job.addProperty("meters", meters);
			job.addProperty("distance", meters < 1000 ? Math.round(meters) + "m" : String.format(Locale.US, "%.1fkm", meters / 1000));
		}
		return job;
	}

	private JsonObject job(long jobId) {
		JsonObject job = find("jobList", "jobId", jobId);
		if (job == null) {
			throw new ApiException("职位不存在");
		}
		return job;
	}

	private JsonObject company(long ecompId) {
		JsonObject company = find("jobCompanies", "ecompId", ecompId);
		if (company == null) {
			throw new ApiException("企业不存在");
		}
		return company;
	}

	/** The item of the reference list whose key holds id, or null. */
	private JsonObject find(String list, String key, long id) {
		for (JsonElement item : server.data().getAsJsonArray(list)) {
			if (item.getAsJsonObject().get(key).getAsLong() == id) {
				return item.getAsJsonObject();
			}
		}
		return null;
	}

	private static JsonObject application(Store.User user, long jobId) {
		for (JsonObject record : user.applications) {
			if (record.has("job_id") && record.get("job_id").getAsLong() == jobId) {
				return record;
			}
		}
		return null;
	}

	/** A job's city code belongs to code when it is code or one of its areas. */
	private boolean inCity(String jobCity, String code) {
		for (JsonElement element : server.data().getAsJsonArray("cities")) {
			JsonObject city = element.getAsJsonObject();
			if (city.get("code").getAsString().equals(code) && name(city.getAsJsonArray("children"), "code", jobCity) != null) {
				return true;
			}
		}
		return jobCity.equals(code);
	}

	private String cityName(String code) {
		for (JsonElement city : server.data().getAsJsonArray("cities")) {
			String name = name(city.getAsJsonObject().getAsJsonArray("children"), "code", code);
			if (name != null) {
				return name;
			}
		}
		return name(server.data().getAsJsonArray("cities"), "code", code);
	}

	private static String name(JsonArray items, String key, String value) {
		for (int i = 0; items != null && i < items.size(); i++) {
			if (items.get(i).getAsJsonObject().get(key).getAsString().equals(value)) {
				return items.get(i).getAsJsonObject().get("name").getAsString();
			}
		}
		return null;
	}

	private static Object notice(Call call, String code, String msg) {
		call.code = code;
		call.msg = msg;
		return null;
	}

	private static JsonObject named(String key, JsonElement value) {
		JsonObject data = new JsonObject();
		data.add(key, value);
		return data;
	}

	private static double[] point(String text) {
		String[] parts = text == null ? new String[0] : text.split(",");
		try {
			return parts.length == 2 ? new double[] { Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()) } : null;
		} catch (NumberFormatException notAPoint) {
			return null;
		}
	}

	/** The great-circle distance between two points given as latitude and longitude in degrees. */
	private static double meters(double[] a, double[] b) {
		double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	private static long millis(String date) {
		try {
			return ApiServer.timeFormat("yyyy-MM-dd").parse(date).getTime();
		} catch (ParseException notADate) {
			throw new IllegalStateException(notADate);
		}
	}

	private static boolean isBlank(String text) {
		return text == null || text.trim().isEmpty();
	}
}
