package com.calrero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The résumé area of the API server replacement: each user's résumé (basic info, self-evaluation and
 * sections), its completeness, the profile completion after registering, the job intention and the
 * reference lists the résumé and intention screens pick from. Answers use the field names of
 * FindResumeResult, FindIntegrityResult, FindUserInfoResult, JobEditConfigResult, AutoTextResult,
 * CityListResult and GetRecommentDectionarySetResult.
 */
public final class ResumeApi {

	/**
	 * A user's résumé. basic holds the fields of FindResumeResult.UserInfo; sections holds each
	 * section's entries under the ResumeData field findResume answers them with (xyEduExpDtoList,
	 * xyPracticeExpList, xyLanguageAbilityFormList, xyExcelsSkillsFormList, xyProjectExpList, ...; a
	 * list, or an object such as xySkillCerificate), so findResume shows whatever is stored there.
	 */
	public static final class Resume {
		public final long resId;
		public final JsonObject basic = new JsonObject();
		public String evaluation;
		public final JsonObject sections = new JsonObject();

		Resume(long resId) {
			this.resId = resId;
		}

		/** The entries of a list section, created empty on first use. */
		public synchronized JsonArray list(String key) {
			if (!sections.has(key)) {
				sections.add(key, new JsonArray());
			}
			return sections.getAsJsonArray(key);
		}
	}

	/** The parts the completeness counts, with the hint shown while a part is missing. */
	private static final String[][] PARTS = { { "userXycForm", "请完善基本信息" }, { "xyEduExpDtoList", "请添加教育经历" },
			{ "xyPracticeExpList", "请添加实习经历" }, { "xyLanguageAbilityFormList", "请添加语言能力" },
			{ "xyExcelsSkillsFormList", "请添加擅长技能" }, { "res_context", "请填写自我评价" } };

	private static final String[] BASIC_FIELDS = { "user_name", "user_sex", "user_birth_date", "user_dq", "user_tel", "user_email" };

	private static final Map<Long, Resume> RESUMES = new ConcurrentHashMap<Long, Resume>();
	private static final AtomicLong IDS = new AtomicLong(1000);

	/** User id -> the job intention saved (the fields of JobREcommandParam). */
	private final Map<Long, JsonObject> intentions = new ConcurrentHashMap<Long, JsonObject>();

	private ApiServer server;

	/** The user's résumé, created empty on first use. */
	public static Resume of(Store.User user) {
		return RESUMES.computeIfAbsent(user.id, id -> new Resume(nextId()));
	}

	/** A new id for a résumé or a section entry. */
	public static long nextId() {
		return IDS.incrementAndGet();
	}

	public void register(ApiServer server) {
		this.server = server;
		registerSections();
		server.route("/resume/findResume.json", this::findResume);
		server.route("/resume/findIntegrity.json", this::findIntegrity);
		server.route("/resume/findUserInfo.json", call -> userInfo(call.requireUser()));
		server.route("/resume/userUpdateOrAdd.json", this::userUpdateOrAdd);
		server.route("/resume/evaluationUpdate.json", this::evaluationUpdate);
		server.route("/user/saveUserInfo4Register.json", this::saveUserInfo4Register);
		server.route("/jobRecommend/editConfig.json", this::editConfig);
		server.route("/jobRecommend/saveConfig.json", this::saveConfig);
		server.route("/const/cities.json", call -> object("cities", server.data().get("cities")));
		server.route("/const/getEducations.json", call -> object("values", server.data().getAsJsonObject("dictionaries").get("degrees")));
		server.route("/const/getJobTitles.json", call -> object("values", server.data().get("jobTitles")));
		server.route("/const/lookupSchool.json", call -> object("values", lookup("schools", call.str("query"))));
		server.route("/const/lookupSpecial.json", call -> object("values", lookup("specials", call.str("query"))));
		server.route("/const/getRecommendDictionarySet.json", call -> server.data().get("recommendDictionary"));
		// the sections the application form's screens edit in résumé mode
		routeFormEntries("/resume/findXyProjectExpList.json", "/resume/xyProjectExpUpdateOrAdd.json", "/resume/xyProjectExpDelete.json", "xyProjectExpList", "xyproj_id");
		routeFormEntries("/resume/findXySchoolDutyList.json", "/resume/xySchoolDutyUpdateOrAdd.json", "/resume/xySchoolDutyDelete.json", "xySchoolDutyList", "xysd_id");
		routeFormEntries("/resume/findXySchoolRewardList.json", "/resume/xySchoolRewardUpdateOrAdd.json", "/resume/xySchoolRewardDelete.json", "xySchoolRewardList", "xysr_id");
		routeFormEntries("/resume/findXySchoolActivityList.json", "/resume/xySchoolActivityUpdateOrAdd.json", "/resume/xySchoolActivityDelete.json", "xySchoolActivityList", "xysa_id");
		// the certificates the application form's certificate screen saves in résumé mode
		server.route("/resume/xySkillCerificateUpdateOrAdd.json", this::skillCerificateUpdateOrAdd);
	}

	/**
	 * Apply4NetCerifivate4ResumeParam: the codes of the certificates (dictionary skillCertificates),
	 * comma-joined; stored with their names as the résumé's xySkillCerificate. Every code must be known.
	 */
	private Object skillCerificateUpdateOrAdd(Call call) {
		Resume resume = of(call.requireUser());
		JsonArray certificates = new JsonArray();
		for (String code : codes(call.data, "xyro_certificate")) {
			String name = null;
			for (JsonElement type : server.data().getAsJsonObject("dictionaries").getAsJsonArray("skillCertificates")) {
				name = name != null ? name : name(type.getAsJsonObject().getAsJsonArray("children"), code);
			}
			if (name == null) {
				throw new ApiException("证书不存在");
			}
			certificates.add(nameVal(name, code));
		}
		JsonObject stored = new JsonObject();
		stored.addProperty("res_id", resume.resId);
		stored.add("xyro_certificate", certificates);
		synchronized (resume) {
			resume.sections.add("xySkillCerificate", stored);
		}
		return null;
	}

	// ---- education, internships, languages and skills ----

	private void registerSections() {
		server.route("/resume/findXyEduList.json", call -> section(call, "xyEduExpDtoList"));
		server.route("/resume/xyEduExpUpdateOrAdd.json", this::eduUpdateOrAdd);
		server.route("/resume/xyEduExpDelete.json", call -> deleteEntry(call, "xyEduExpDtoList", "xyedu_id"));
		server.route("/resume/findXyPracticeExpList.json", call -> section(call, "xyPracticeExpList"));
		server.route("/resume/xyPracticeExpUpdateOrAdd.json", this::practiceUpdateOrAdd);
		server.route("/resume/xyPracticeExpDelete.json", call -> deleteEntry(call, "xyPracticeExpList", "xypra_id"));
		server.route("/resume/findXyLanguageList.json", call -> section(call, "xyLanguageAbilityFormList"));
		server.route("/resume/xyLanguageUpdateOrAdd.json", this::languageUpdateOrAdd);
		server.route("/resume/xyLanguageDelete.json", call -> deleteEntry(call, "xyLanguageAbilityFormList", "xyla_id"));
		server.route("/resume/findGoodSkillsList.json", call -> section(call, "xyExcelsSkillsFormList"));
		server.route("/resume/goodSkillsUpdateOrAdd.json", this::skillsUpdateOrAdd);
		server.route("/resume/goodSkillsDelete.json", this::skillDelete);
	}

	/** A list section of the user's résumé: {key: [...]}. */
	private Object section(Call call, String key) {
		Resume resume = of(call.requireUser());
		synchronized (resume) {
			return object(key, resume.list(key).deepCopy());
		}
	}

	/** Adds the entry under a new id (id 0) or replaces the one of its id; the entry gets the résumé's res_id. */
	private static void putEntry(Resume resume, String key, String idField, long id, JsonObject entry) {
		entry.addProperty(idField, id > 0 ? id : nextId());
		entry.addProperty("res_id", resume.resId);
		synchronized (resume) {
			JsonArray entries = resume.list(key);
			int index = id > 0 ? indexOf(entries, idField, id) : -1;
			if (id > 0 && index < 0) {
				throw new ApiException("该条信息不存在");
			}
			if (index < 0) {
				entries.add(entry);
			} else {
				entries.set(index, entry);
			}
		}
	}

	/** DeleteResult: true once the entry of the id sent is removed. */
	private Object deleteEntry(Call call, String key, String idField) {
		Resume resume = of(call.requireUser());
		synchronized (resume) {
			JsonArray entries = resume.list(key);
			int index = indexOf(entries, idField, call.lng(idField, 0));
			if (index < 0) {
				throw new ApiException("该条信息不存在");
			}
			entries.remove(index);
		}
		return true;
	}

	private static String required(Call call, String field, String msg) {
		String value = call.str(field);
		if (value == null || value.trim().isEmpty()) {
			throw new ApiException(msg);
		}
		return value.trim();
	}

	/** A month "yyyyMM" (or "999999" where allowed, meaning 至今). */
	private static String month(Call call, String field, boolean untilNow) {
		String value = required(call, field, "请选择时间");
		if (!(untilNow && value.equals("999999")) && !value.matches("\\d{4}(0[1-9]|1[0-2])")) {
			throw new ApiException("时间格式不正确");
		}
		return value;
	}

	/** EduExpUpdateParam; the degree's name comes from its code. */
	private Object eduUpdateOrAdd(Call call) {
		Resume resume = of(call.requireUser());
		JsonObject entry = new JsonObject();
		entry.addProperty("xyedu_school", required(call, "xyedu_school", "请填写学校名称"));
		entry.addProperty("xyedu_school_code", call.str("xyedu_school_code"));
		entry.addProperty("xyedu_special", required(call, "xyedu_special", "请填写专业"));
		String degree = required(call, "xyedu_education", "请选择学历");
		String degreeName = name(server.data().getAsJsonObject("dictionaries").getAsJsonArray("degrees"), degree);
		if (degreeName == null) {
			throw new ApiException("学历不存在");
		}
		entry.addProperty("xyedu_education", degree);
		entry.addProperty("xyedu_education_name", degreeName);
		String start = month(call, "xyedu_start", false), end = month(call, "xyedu_end", false);
		if (start.compareTo(end) > 0) {
			throw new ApiException("毕业时间应大于入学时间");
		}
		entry.addProperty("xyedu_start", start);
		entry.addProperty("xyedu_end", end);
		putEntry(resume, "xyEduExpDtoList", "xyedu_id", call.lng("xyedu_id", 0), entry);
		return null;
	}

	/** PracticeExpUpdateParam; an end of "999999" is 至今. */
	private Object practiceUpdateOrAdd(Call call) {
		Resume resume = of(call.requireUser());
		JsonObject entry = new JsonObject();
		entry.addProperty("xypra_title", required(call, "xypra_title", "请填写职位名称"));
		entry.addProperty("xypra_compname", required(call, "xypra_compname", "请填写公司名称"));
		entry.addProperty("xypra_workdesc", required(call, "xypra_workdesc", "请填写工作内容"));
		String start = month(call, "xypra_start", false), end = month(call, "xypra_end", true);
		if (start.compareTo(end) > 0) {
			throw new ApiException("结束时间应大于开始时间");
		}
		entry.addProperty("xypra_start", start);
		entry.addProperty("xypra_end", end);
		putEntry(resume, "xyPracticeExpList", "xypra_id", call.lng("xypra_id", 0), entry);
		return null;
	}

	/**
	 * LanguageUpdateParam: the language's code and the codes of its levels (comma-joined, each a level
	 * of that language); the names come from the reference languages.
	 */
	private Object languageUpdateOrAdd(Call call) {
		Resume resume = of(call.requireUser());
		String code = required(call, "xyla_language", "请选择语种");
		JsonObject language = null;
		for (JsonElement element : server.data().getAsJsonArray("languages")) {
			if (element.getAsJsonObject().get("val").getAsString().equals(code)) {
				language = element.getAsJsonObject();
			}
		}
		if (language == null) {
			throw new ApiException("语种不存在");
		}
		JsonArray exams = new JsonArray();
		java.util.Set<String> seen = new java.util.HashSet<String>();
		for (String exam : required(call, "degree_exams", "请选择等级").split(",")) {
			String examName = name(language.getAsJsonArray("children"), exam.trim());
			if (examName == null) {
				throw new ApiException("等级不存在");
			}
			if (seen.add(exam.trim())) {
				JsonObject degree = new JsonObject();
				degree.addProperty("degree_exam", exam.trim());
				degree.addProperty("degree_exam_name", examName);
				exams.add(degree);
			}
		}
		JsonObject entry = new JsonObject();
		entry.addProperty("xyla_language", code);
		entry.addProperty("xyla_language_name", language.get("name").getAsString());
		entry.add("xylaDegreeexamList", exams);
		putEntry(resume, "xyLanguageAbilityFormList", "xyla_id", call.lng("xyla_id", 0), entry);
		return null;
	}

	/**
	 * SkillsUpdateParam: three comma-joined lists of one length (ids, "0000" for a new skill; names;
	 * mastery 0-3). Each skill is added or replaced; names stay unique, as a delete names its skill.
	 */
	private Object skillsUpdateOrAdd(Call call) {
		Resume resume = of(call.requireUser());
		String[] ids = required(call, "xyes_ids", "请填写技能").split(",", -1);
		String[] names = required(call, "xyes_names", "请填写技能").split(",", -1);
		String[] degrees = required(call, "xyes_master_degrees", "请填写技能").split(",", -1);
		if (names.length != ids.length || degrees.length != ids.length) {
			throw new ApiException("技能信息不完整");
		}
		synchronized (resume) {
			JsonArray skills = resume.list("xyExcelsSkillsFormList").deepCopy();
			for (int i = 0; i < ids.length; i++) {
				if (names[i].trim().isEmpty()) {
					throw new ApiException("请填写技能");
				}
				if (!degrees[i].matches("[0-3]")) {
					throw new ApiException("掌握程度不正确");
				}
				long id = ids[i].equals("0000") ? 0 : Long.parseLong(ids[i]);
				int index = id > 0 ? indexOf(skills, "xyes_id", id) : -1;
				if (id > 0 && index < 0) {
					throw new ApiException("该技能不存在");
				}
				int same = indexOfName(skills, names[i].trim());
				if (same >= 0 && same != index) {
					throw new ApiException("技能" + names[i].trim() + "已存在");
				}
				JsonObject skill = new JsonObject();
				skill.addProperty("xyes_id", id > 0 ? id : nextId());
				skill.addProperty("xyes_name", names[i].trim());
				skill.addProperty("xyes_master_degree", degrees[i]);
				if (index < 0) {
					skills.add(skill);
				} else {
					skills.set(index, skill);
				}
			}
			resume.sections.add("xyExcelsSkillsFormList", skills);
		}
		return resultFlag();
	}

	/** SkillDeleteParam: removes the skill of the name sent. */
	private Object skillDelete(Call call) {
		Resume resume = of(call.requireUser());
		synchronized (resume) {
			JsonArray skills = resume.list("xyExcelsSkillsFormList");
			int index = indexOfName(skills, call.str("xyes_name"));
			if (index < 0) {
				throw new ApiException("该技能不存在");
			}
			skills.remove(index);
		}
		return resultFlag();
	}

	private static int indexOfName(JsonArray skills, String name) {
		for (int i = 0; i < skills.size(); i++) {
			if (skills.get(i).getAsJsonObject().get("xyes_name").getAsString().equals(name)) {
				return i;
			}
		}
		return -1;
	}

	/** DeleteSkillResult.Data. */
	private static JsonObject resultFlag() {
		JsonObject data = new JsonObject();
		data.addProperty("resultFlag", true);
		return data;
	}

	// ---- résumé sections of the application form's screens (project, school duty, reward, activity) ----

	/**
	 * A list section's endpoints: find answers {key: [...]}; a save adds the entry sent (with a new idField
	 * and the résumé's res_id) or replaces the one of its idField; a delete removes the entry of idField.
	 */
	private void routeFormEntries(String find, String save, String delete, String key, String idField) {
		server.route(find, call -> {
			Resume resume = of(call.requireUser());
			synchronized (resume) {
				return object(key, resume.list(key).deepCopy());
			}
		});
		server.route(save, call -> saveFormEntry(call, key, idField));
		server.route(delete, call -> {
			Resume resume = of(call.requireUser());
			synchronized (resume) {
				JsonArray entries = resume.list(key);
				int index = indexOf(entries, idField, call.lng(idField, 0));
				if (index < 0) {
					throw new ApiException("该条信息不存在");
				}
				entries.remove(index);
			}
			return null;
		});
	}

	private Object saveFormEntry(Call call, String key, String idField) {
		Resume resume = of(call.requireUser());
		JsonObject entry = call.data.deepCopy();
		long id = call.lng(idField, 0);
		entry.addProperty(idField, id > 0 ? id : nextId());
		entry.addProperty("res_id", resume.resId);
		if (call.str("xyproj_dimension") != null) {
			entry.addProperty("xyproj_dimension_name",
					name(server.data().getAsJsonObject("dictionaries").getAsJsonArray("projDimensions"), call.str("xyproj_dimension")));
		}
		synchronized (resume) {
			JsonArray entries = resume.list(key);
			int index = indexOf(entries, idField, id);
			if (id > 0 && index < 0) {
				throw new ApiException("该条信息不存在");
			}
			if (index < 0) {
				entries.add(entry);
			} else {
				entries.set(index, entry);
			}
		}
		return null;
	}

	private static int indexOf(JsonArray entries, String idField, long id) {
		for (int i = 0; i < entries.size(); i++) {
			if (entries.get(i).getAsJsonObject().get(idField).getAsLong() == id) {
				return i;
			}
		}
		return -1;
	}

	/** The résumé as stored: basic info, the sections and the self-evaluation. */
	private Object findResume(Call call) {
		Store.User user = call.requireUser();
		Resume resume = of(user);
		JsonObject data;
		synchronized (resume) {
			data = resume.sections.deepCopy();
		}
		data.add("userXycForm", userInfo(user));
		data.addProperty("res_context", resume.evaluation);
		return data;
	}

	/** The share of the counted parts that are filled in, and the hint for the first one missing. */
	private Object findIntegrity(Call call) {
		Store.User user = call.requireUser();
		Resume resume = of(user);
		JsonObject stored = (JsonObject) findResume(call);
		int filled = 0;
		String msg = null;
		for (String[] part : PARTS) {
			JsonElement value = stored.get(part[0]);
			boolean done = part[0].equals("userXycForm") ? basicComplete(resume)
					: value != null && !value.isJsonNull() && (value.isJsonArray() ? value.getAsJsonArray().size() > 0 : !value.getAsString().isEmpty());
			if (done) {
				filled++;
			} else if (msg == null) {
				msg = part[1];
			}
		}
		int percent = filled * 100 / PARTS.length;
		JsonObject data = new JsonObject();
		data.addProperty("res_id", resume.resId);
		data.addProperty("percent", percent);
		data.addProperty("color", percent < 50 ? "#FF5722" : percent < 100 ? "#FF9800" : "#2E7D32");
		data.addProperty("msg", msg == null ? "简历已完善" : msg);
		return data;
	}

	private static boolean basicComplete(Resume resume) {
		for (String field : BASIC_FIELDS) {
			JsonElement value = resume.basic.get(field);
			if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
				return false;
			}
		}
		return true;
	}

	/** FindResumeResult.UserInfo: the basic info stored; the phone defaults to the account's. */
	private JsonObject userInfo(Store.User user) {
		Resume resume = of(user);
		JsonObject info;
		synchronized (resume) {
			info = resume.basic.deepCopy();
		}
		if (!info.has("user_tel") || info.get("user_tel").isJsonNull()) {
			info.addProperty("user_tel", user.phone);
		}
		info.addProperty("user_tel_flag", true);
		return info;
	}

	/** SaveInfoParam: every field is required; the residence name comes from the city code. */
	private Object userUpdateOrAdd(Call call) {
		Store.User user = call.requireUser();
		for (String field : BASIC_FIELDS) {
			String value = call.str(field);
			if (value == null || value.trim().isEmpty()) {
				throw new ApiException("请填写完整的基本信息");
			}
		}
		String dqName = cityName(call.str("user_dq"));
		if (dqName == null) {
			throw new ApiException("居住地不存在");
		}
		Resume resume = of(user);
		synchronized (resume) {
			for (String field : BASIC_FIELDS) {
				resume.basic.addProperty(field, call.str(field).trim());
			}
			resume.basic.addProperty("user_dq_name", dqName);
		}
		return true;
	}

	/** EvaluationUpdateParam: the self-evaluation, at most 200 characters. */
	private Object evaluationUpdate(Call call) {
		Store.User user = call.requireUser();
		String evaluation = call.str("evaluation");
		if (evaluation == null || evaluation.trim().isEmpty()) {
			throw new ApiException("请填写自我评价");
		}
		if (evaluation.length() > 200) {
			throw new ApiException("自我评价不能超过200字");
		}
		of(user).evaluation = evaluation;
		return userInfo(user);
	}

	/**
	 * SaveInfo4RegisterParam: the résumé's basic info, and the profile (name, gender, birthday,
	 * school, degree, graduation month) the personal information shows.
	 */
	private Object saveUserInfo4Register(Call call) {
		Store.User user = call.requireUser();
		String name = call.str("user_name");
		if (name == null || name.trim().isEmpty() || call.str("school") == null || call.str("education") == null) {
			throw new ApiException("请填写完整信息");
		}
		String degree = null;
		for (JsonElement element : server.data().getAsJsonObject("dictionaries").getAsJsonArray("degrees")) {
			if (element.getAsJsonObject().get("val").getAsString().equals(call.str("education"))) {
				degree = element.getAsJsonObject().get("name").getAsString();
			}
		}
		if (degree == null) {
			throw new ApiException("学历不存在");
		}
		Resume resume = of(user);
		synchronized (resume) {
			for (String field : new String[] { "user_name", "user_sex", "user_birth_date", "user_dq", "user_dq_name", "user_email" }) {
				resume.basic.addProperty(field, call.str(field));
			}
		}
		user.name = name.trim();
		user.profile.addProperty("gender", "男".equals(call.str("user_sex")) ? 1 : 2);
		user.profile.addProperty("birthday", call.str("user_birth_date"));
		user.profile.addProperty("school", call.str("school"));
		user.profile.addProperty("school_code", call.str("school_code"));
		user.profile.addProperty("degree", degree);
		user.profile.addProperty("graduate_date", call.str("graduate_date"));
		return null;
	}

	/** JobEditConfigResult.ResultData: the saved intention with the names of its codes. */
	private Object editConfig(Call call) {
		JsonObject saved = intentions.getOrDefault(call.requireUser().id, new JsonObject());
		JsonObject data = new JsonObject();
		JsonArray cities = new JsonArray();
		for (String code : codes(saved, "dqCodes")) {
			cities.add(nameVal(cityName(code), code));
		}
		data.add("dqCodes", cities);
		JsonArray titles = new JsonArray();
		for (String code : codes(saved, "jobTitles")) {
			titles.add(nameVal(name(server.data().getAsJsonArray("jobTitles"), code), code));
		}
		data.add("jobTitles", titles);
		data.addProperty("salary", saved.has("salary") ? saved.get("salary").getAsFloat() : 0);
		data.addProperty("cadetSalary", saved.has("cadetSalary") ? saved.get("cadetSalary").getAsFloat() : 0);
		JsonObject dictionary = server.data().getAsJsonObject("recommendDictionary");
		for (String[] field : new String[][] { { "cadetdays", "cadetdays" }, { "contactType", "contactTypes" } }) {
			String code = saved.has(field[0]) ? saved.get(field[0]).getAsString() : null;
			data.addProperty(field[0], code);
			data.addProperty(field[0] + "Name", code == null ? null : name(dictionary.getAsJsonArray(field[1]), code));
		}
		return data;
	}

	/**
	 * JobREcommandParam (dqCodes, jobTitles: comma-joined codes; salaries; cadetdays, contactType),
	 * or the registration's city_vs and job_class_vs. Every code must be known.
	 */
	private Object saveConfig(Call call) {
		Store.User user = call.requireUser();
		JsonObject saved = intentions.getOrDefault(user.id, new JsonObject()).deepCopy();
		String cities = call.str("dqCodes") != null ? call.str("dqCodes") : call.str("city_vs");
		String titles = call.str("jobTitles") != null ? call.str("jobTitles") : call.str("job_class_vs");
		saved.addProperty("dqCodes", cities == null ? "" : cities);
		saved.addProperty("jobTitles", titles == null ? "" : titles);
		for (String code : codes(saved, "dqCodes")) {
			if (cityName(code) == null) {
				throw new ApiException("城市不存在");
			}
		}
		for (String code : codes(saved, "jobTitles")) {
			if (name(server.data().getAsJsonArray("jobTitles"), code) == null) {
				throw new ApiException("职位分类不存在");
			}
		}
		for (String field : new String[] { "salary", "cadetSalary" }) {
			JsonElement value = call.data.get(field);
			if (value != null && !value.isJsonNull()) {
				saved.addProperty(field, value.getAsFloat());
			}
		}
		for (String field : new String[] { "cadetdays", "contactType" }) {
			if (call.str(field) != null) {
				saved.addProperty(field, call.str(field));
			}
		}
		intentions.put(user.id, saved);
		return null;
	}

	private static String[] codes(JsonObject saved, String key) {
		String joined = saved.has(key) ? saved.get(key).getAsString() : "";
		return joined.isEmpty() ? new String[0] : joined.replaceAll("^,+|,+$", "").split(",+");
	}

	/** The name of a city or province code of the reference cities, or null. */
	private String cityName(String code) {
		for (JsonElement element : server.data().getAsJsonArray("cities")) {
			JsonObject city = element.getAsJsonObject();
			if (city.get("code").getAsString().equals(code)) {
				return city.get("name").getAsString();
			}
			for (JsonElement child : city.getAsJsonArray("children")) {
				if (child.getAsJsonObject().get("code").getAsString().equals(code)) {
					return child.getAsJsonObject().get("name").getAsString();
				}
			}
		}
		return null;
	}

	/** The name of val in a list of {val, name}, or null. */
	private static String name(JsonArray values, String val) {
		for (JsonElement element : values) {
			if (element.getAsJsonObject().get("val").getAsString().equals(val)) {
				return element.getAsJsonObject().get("name").getAsString();
			}
		}
		return null;
	}

	/** The entries of a reference list whose name contains the query. */
	private JsonArray lookup(String list, String query) {
		JsonArray found = new JsonArray();
		for (JsonElement element : server.data().getAsJsonArray(list)) {
			if (query != null && !query.isEmpty() && element.getAsJsonObject().get("name").getAsString().contains(query)) {
				found.add(element);
			}
		}
		return found;
	}

	private static JsonObject nameVal(String name, String val) {
		JsonObject nameVal = new JsonObject();
		nameVal.addProperty("name", name);
		nameVal.addProperty("val", val);
		return nameVal;
	}

	private static JsonObject object(String key, JsonElement value) {
		JsonObject data = new JsonObject();
		data.add(key, value);
		return data;
	}
}
