package com.calrero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The online application form of a job (/inviteApply/...): per user and job a stored form whose sections hold
 * what the user saved; findApplyInfo computes each section's state (missing, required) from it. The jobs with
 * a form, the form's sections and their custom columns are reference data (applyJobs, applyForm). Answers use
 * the field names of FindApplyInfoResult, FindWishListResult and Apply4NetSubmitResult.
 * A section's saved value: a list of entries (education, practice, ..., each with its own id: saveEntry,
 * deleteEntry, findEntries), one object (saveObject), or a text (xyContextSelfassess). An entry's
 * "columns" are stored as the app sends them ({code, value}) and answered as the section's column
 * definitions with those values. Column types: S single choice, M multiple choice, R two-level tree,
 * T text.
 */
public final class ApplyFormApi {

	/** Stored forms: "userId:jobId" -> section -> saved value. */
	private final Map<String, JsonObject> forms = new ConcurrentHashMap<String, JsonObject>();
	private ApiServer server;
	private long lastId;

	public void register(ApiServer server) {
		this.server = server;
		server.route("/inviteApply/findApplyInfo.json", this::findApplyInfo);
		server.route("/const/getApplyDictionarySet.json", call -> server.data().get("dictionaries"));
		server.route("/inviteApply/saveDetail.json", call -> saveObject(call, "xyDetailForm"));
		server.route("/inviteApply/deleteDetail.json", call -> deleteObject(call, "xyDetailForm"));
		server.route("/inviteApply/saveOtherDetail.json", call -> saveObject(call, "xyOtherDetailForm"));
		server.route("/inviteApply/saveContextSelfassess.json", this::saveContextSelfassess);
		server.route("/inviteApply/saveWish.json", this::saveWish);
		server.route("/inviteApply/deleteWish.json", call -> deleteObject(call, "xyWishForm"));
		server.route("/inviteApply/findWishList.json", this::findWishList);
		server.route("/inviteApply/submitApply.json", this::submitApply);
		routeEntries("/inviteApply/findEduList.json", "/inviteApply/saveEdu.json", "/inviteApply/deleteEdu.json", "xyEduForms", "xyedu_id");
		routeEntries("/inviteApply/findPracticeList.json", "/inviteApply/savePracticeExp.json", "/inviteApply/deletePracticeExp.json", "xyPracticeExpForms", "xypra_id");
		routeEntries("/inviteApply/findProjectExpList.json", "/inviteApply/saveProjectExp.json", "/inviteApply/deleteProjectExp.json", "xyProjectExpForms", "xyproj_id");
		routeEntries("/inviteApply/findSchoolDutyList.json", "/inviteApply/saveSchoolDuty.json", "/inviteApply/deleteSchoolDuty.json", "xySchoolDutyForms", "xysd_id");
		routeEntries("/inviteApply/findSchoolRewardList.json", "/inviteApply/saveSchoolReward.json", "/inviteApply/deleteSchoolReward.json", "xySchoolRewardForms", "xysr_id");
		routeEntries("/inviteApply/findSchoolActivityList.json", "/inviteApply/saveSchoolActivity.json", "/inviteApply/deleteSchoolActivity.json", "xySchoolActivityForms", "xysa_id");
		// languages, family, certificates, IT skills, strong skills
		routeEntries("/inviteApply/findLanguageAbilityList.json", "/inviteApply/saveLanguageAbility.json", "/inviteApply/deleteLanguageAbility.json", "xyLanguageAbilityForms", "xyla_id");
		routeEntries("/inviteApply/findFamilyList.json", "/inviteApply/saveFamily.json", "/inviteApply/deleteFamily.json", "xyFamilyForms", "xyf_id");
		server.route("/inviteApply/saveSkillCerificate.json", call -> saveList(call, "xySkillCerificateForm", "xyro_certificate"));
		server.route("/inviteApply/saveItSkill.json", call -> saveObject(call, "xyItSkillForm"));
		server.route("/inviteApply/deleteItSkill.json", call -> deleteObject(call, "xyItSkillForm"));
		server.route("/inviteApply/saveSkill.json", call -> saveList(call, "xySkillForm", "xySkillItemForms"));
	}

	/** Stores the request's data as the section's one object, or removes it when its list is empty: a section with nothing in it is missing. */
	private Object saveList(Call call, String section, String list) {
		return call.array(list).size() == 0 ? deleteObject(call, section) : saveObject(call, section);
	}

	/** The find, save and delete endpoints of a list section whose entries are told apart by idField. */
	private void routeEntries(String find, String save, String delete, String section, String idField) {
		server.route(find, call -> findEntries(call, section));
		server.route(save, call -> saveEntry(call, section, idField));
		server.route(delete, call -> deleteEntry(call, section, idField));
	}

	/** The job of the reference data with a form, or ApiException. */
	public JsonObject job(long jobId) {
		for (JsonElement job : server.data().getAsJsonArray("applyJobs")) {
			if (job.getAsJsonObject().get("job_id").getAsLong() == jobId) {
				return job.getAsJsonObject();
			}
		}
		throw new ApiException("职位不存在");
	}

	/** The stored form of the logged-in user for the request's jobId. */
	public JsonObject form(Call call) {
		long jobId = job(call.lng("jobId", 0)).get("job_id").getAsLong();
		return forms.computeIfAbsent(call.requireUser().id + ":" + jobId, key -> new JsonObject());
	}

	/** Stores the request's data (less jobId) as the section's one object. */
	public Object saveObject(Call call, String section) {
		JsonObject form = form(call);
		JsonObject entry = call.data.deepCopy();
		entry.remove("jobId");
		form.add(section, entry);
		return null;
	}

	/** Removes what a section holds. */
	public Object deleteObject(Call call, String section) {
		form(call).remove(section);
		return null;
	}

	/** Adds the request's data as an entry of a list section, or replaces the entry of the same idField; a new one gets an id. */
	public synchronized Object saveEntry(Call call, String section, String idField) {
		JsonArray entries = entries(form(call), section);
		JsonObject entry = call.data.deepCopy();
		entry.remove("jobId");
		long id = call.lng(idField, 0);
		if (id <= 0) {
			entry.addProperty(idField, id = nextId());
		}
		removeEntry(entries, idField, id);
		entries.add(entry);
		return null;
	}

	/** Removes the entry whose idField is the request's idField. */
	public synchronized Object deleteEntry(Call call, String section, String idField) {
		removeEntry(entries(form(call), section), idField, call.lng(idField, 0));
		return null;
	}

	/** The entries of a list section for the list screens: {"groupDatas": [...]}, columns as answered by findApplyInfo. */
	public Object findEntries(Call call, String section) {
		JsonObject job = job(call.lng("jobId", 0));
		JsonObject answer = new JsonObject();
		answer.add("groupDatas", withColumns(entries(form(call), section), columnDefinitions(section, job)));
		return answer;
	}

	private static JsonArray entries(JsonObject form, String section) {
		if (!form.has(section)) {
			form.add(section, new JsonArray());
		}
		return form.getAsJsonArray(section);
	}

	private static void removeEntry(JsonArray entries, String idField, long id) {
		for (int i = entries.size() - 1; i >= 0; i--) {
			JsonElement entryId = entries.get(i).getAsJsonObject().get(idField);
			if (entryId != null && !entryId.isJsonNull() && entryId.getAsLong() == id) {
				entries.remove(i);
			}
		}
	}

	private synchronized long nextId() {
		return ++lastId;
	}

	/** The wishes as sent (job_id, order, xyjob_title, status), in their order. */
	private Object saveWish(Call call) {
		form(call).add("xyWishForm", call.array("xyWishForms"));
		return null;
	}

	private Object saveContextSelfassess(Call call) {
		String text = call.str("xyContextSelfassess");
		form(call).addProperty("xyContextSelfassess", text == null ? "" : text.trim());
		return null;
	}

	/** The company's other jobs with a form (those of the company of the ids sent), less the ids sent: values of val (job id) and name. */
	private Object findWishList(Call call) {
		call.requireUser();
		List<Long> ids = new ArrayList<Long>();
		List<Long> companies = new ArrayList<Long>();
		for (JsonElement id : call.array("jobIds")) {
			ids.add(id.getAsLong());
			companies.add(job(id.getAsLong()).get("ecomp_id").getAsLong());
		}
		JsonArray values = new JsonArray();
		for (JsonElement element : server.data().getAsJsonArray("applyJobs")) {
			JsonObject job = element.getAsJsonObject();
			if (companies.contains(job.get("ecomp_id").getAsLong()) && !ids.contains(job.get("job_id").getAsLong())) {
				JsonObject value = new JsonObject();
				value.addProperty("val", job.get("job_id").getAsString());
				value.addProperty("name", job.get("xyjob_title").getAsString());
				values.add(value);
			}
		}
		JsonObject answer = new JsonObject();
		answer.add("values", values);
		return answer;
	}

	/** The form of a job: its header (xyJobForm) and, for each of its sections, the saved data and the state computed from it. */
	private Object findApplyInfo(Call call) {
		JsonObject job = job(call.lng("jobId", 0));
		JsonObject form = form(call);
		JsonObject answer = new JsonObject();
		JsonObject header = new JsonObject();
		header.add("groupDatas", job);
		answer.add("xyJobForm", header);
		for (JsonElement element : server.data().getAsJsonObject("applyForm").getAsJsonArray("sections")) {
			String section = element.getAsJsonArray().get(0).getAsString();
			if (!sectionsOf(job).contains(section)) {
				continue;
			}
			JsonArray columns = columnDefinitions(section, job);
			JsonObject state = new JsonObject();
			state.addProperty("groupName", element.getAsJsonArray().get(1).getAsString());
			state.addProperty("isRequired", requiredOf(job).contains(section) ? "1" : "0");
			state.addProperty("isMiss", isMissing(form.get(section)) ? "1" : "0");
			state.addProperty("isCanEdit", "1");
			state.add("extendColumnModels", columns);
			JsonElement saved = form.get(section);
			if (section.equals("xyWishForm") && isMissing(saved)) {
				saved = firstWish(job);
			}
			state.add("groupDatas", saved == null ? JsonNull.INSTANCE : withColumns(saved, columns));
			answer.add(section, state);
		}
		return answer;
	}

	/** Until the user saves wishes, the job applied to is the first one. */
	private static JsonArray firstWish(JsonObject job) {
		JsonObject wish = new JsonObject();
		wish.add("job_id", job.get("job_id"));
		wish.addProperty("order", 1);
		wish.add("xyjob_title", job.get("xyjob_title"));
		JsonArray wishes = new JsonArray();
		wishes.add(wish);
		return wishes;
	}

	/** Refused (isOk "0", with the missing sections' names) while a required section is missing; else the application is recorded once. */
	private Object submitApply(Call call) {
		Store.User user = call.requireUser();
		JsonObject job = job(call.lng("jobId", 0));
		JsonObject form = form(call);
		List<String> missing = new ArrayList<String>();
		for (JsonElement element : server.data().getAsJsonObject("applyForm").getAsJsonArray("sections")) {
			String section = element.getAsJsonArray().get(0).getAsString();
			if (sectionsOf(job).contains(section) && requiredOf(job).contains(section) && isMissing(form.get(section))) {
				missing.add(element.getAsJsonArray().get(1).getAsString());
			}
		}
		JsonObject answer = new JsonObject();
		answer.add("jobId", job.get("job_id"));
		if (!missing.isEmpty()) {
			answer.addProperty("isOk", "0");
			answer.addProperty("isMissGroup", "1");
			answer.addProperty("message", "请先完善以下必填信息：" + String.join("、", missing));
			answer.addProperty("buttonTitle", "去完善");
			return answer;
		}
		synchronized (user.applications) {
			if (!applied(user, job)) {
				String now = ApiServer.timeFormat("yyyy-MM-dd HH:mm").format(new Date());
				JsonObject record = new JsonObject();
				record.add("job_id", job.get("job_id"));
				record.add("xycompId", job.get("ecomp_id"));
				record.add("xycomp_name", job.get("xycomp_name"));
				record.add("xyjob_title", job.get("xyjob_title"));
				record.add("xyjobStatus", job.get("xyjob_status"));
				record.add("xyjob_dq", job.get("xyjob_dq"));
				record.add("salary", job.get("salary"));
				record.addProperty("apply_status", "1");
				record.addProperty("apply_date", now);
				record.addProperty("aplly_success_time", now);
				record.addProperty("isAcceptSms", call.str("isAcceptSms"));
				user.applications.add(record);
			}
		}
		answer.addProperty("isOk", "1");
		answer.addProperty("message", "申请成功");
		answer.add("urlLookUpEcomp", job.get("urlLookUpEcomp"));
		return answer;
	}

	private static boolean applied(Store.User user, JsonObject job) {
		for (JsonObject record : user.applications) {
			if (record.get("job_id").getAsLong() == job.get("job_id").getAsLong()) {
				return true;
			}
		}
		return false;
	}

	private static boolean isMissing(JsonElement saved) {
		return saved == null || saved.isJsonNull() || (saved.isJsonArray() && saved.getAsJsonArray().size() == 0)
				|| (saved.isJsonPrimitive() && saved.getAsString().isEmpty());
	}

	private List<String> sectionsOf(JsonObject job) {
		List<String> sections = new ArrayList<String>();
		JsonArray listed = job.has("sections") ? job.getAsJsonArray("sections") : null;
		for (JsonElement element : server.data().getAsJsonObject("applyForm").getAsJsonArray("sections")) {
			String section = element.getAsJsonArray().get(0).getAsString();
			if (listed == null || listed.contains(new JsonPrimitive(section))) {
				sections.add(section);
			}
		}
		return sections;
	}

	private static List<String> requiredOf(JsonObject job) {
		List<String> required = new ArrayList<String>();
		for (JsonElement section : job.getAsJsonArray("required")) {
			required.add(section.getAsString());
		}
		return required;
	}

	private JsonArray columnDefinitions(String section, JsonObject job) {
		JsonObject columns = server.data().getAsJsonObject("applyForm").getAsJsonObject("columns");
		return columns.has(section) ? columns.getAsJsonArray(section).deepCopy() : new JsonArray();
	}

	/** A copy of the saved value whose entries' columns are the definitions with the values saved for their codes. */
	private static JsonElement withColumns(JsonElement saved, JsonArray definitions) {
		JsonElement copy = saved.deepCopy();
		List<JsonElement> entries = new ArrayList<JsonElement>();
		if (copy.isJsonArray()) {
			copy.getAsJsonArray().forEach(entries::add);
		} else if (copy.isJsonObject()) {
			entries.add(copy);
		}
		for (JsonElement element : entries) {
			JsonObject entry = element.getAsJsonObject();
			if (!entry.has("columns") && definitions.size() == 0) {
				continue;
			}
			JsonArray columns = definitions.deepCopy();
			for (JsonElement column : columns) {
				for (JsonElement value : entry.has("columns") && entry.get("columns").isJsonArray() ? entry.getAsJsonArray("columns") : new JsonArray()) {
					if (value.getAsJsonObject().get("code").getAsString().equals(column.getAsJsonObject().get("code").getAsString())) {
						column.getAsJsonObject().add("value", value.getAsJsonObject().get("value"));
					}
				}
			}
			entry.add("columns", columns);
		}
		return copy;
	}
}
