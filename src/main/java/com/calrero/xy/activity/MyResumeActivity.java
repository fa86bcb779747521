/*
 * Displays the user's résumé: a header with personal details, cards for education, internships,
 * languages, skills and self-evaluation, and an integrity bar. On every onResume a ResumeLoader
 * presenter is asked to reload the résumé, and a separate request fetches integrity data for
 * IntegrityCallback. Résumé data is rendered by showResume, which clears and refills every card.
 * It then records state in package-private fields (resumeInfo, hasEdu, hasWork, resumeId,
 * resContext) and passes the résumé to ResumeFormCards. Editing happens in other screens started
 * from here, and returning from them runs onResume again, so the screen reloads.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrero.swift.net.DateUtils;
import com.calrero.xy.BaseActivity;
import com.calrero.xy.R;
import com.calrero.swift.httpclient.bean.annotation.BaseBean;
import com.calrero.swift.httpclient.inters.impl.NetOperate;
import com.calrero.xy.apply.ResumeLoader;
import com.calrero.xy.config.ApiEndpoints;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.FindIntegrityResult;
import com.calrero.xy.mvp.view.ResumeView;
import com.calrero.xy.request.result.FindResumeResult;
import com.calrero.xy.util.ActionBarHelper;
import com.calrero.xy.widget.ResumeCommonCardView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的简历
 *
 */
public class MyResumeActivity extends BaseActivity implements View.OnClickListener,
    ResumeView {

    /** view of resume_edu_layout */
    private ResumeCommonCardView eduCard;

    /** view of resume_sx_layout */
    private ResumeCommonCardView workCard;

    /** view of resume_lan_layout */
    private ResumeCommonCardView languageCard;

    /** view of resume_skill_layout */
    private ResumeCommonCardView skillCard;

    /** view of resume_sug_layout */
    private ResumeCommonCardView selfEvalCard;

    /** view of card_layout_edit */
    private View editButton;

    /** view of user name */
    private TextView nameView;

    /** view of sex lable */
    private ImageView sexView;

    /** 目前居住地 */
    private TextView addressView;

    /** 出生日期 */
    private TextView birthdayView;

    /** 手机 */
    private TextView phoneView;

    /** 邮箱 */
    private TextView emailView;

    private ResumeLoader presenter;

    /** 简历完整度: the bar (track and fill), the percent and the hint */
    View integrityTrack, integrityFill;
    TextView integrityPercent, integrityMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarHelper.setupActionBar(this, getActionBar(), "我的简历", "", null, true, false, R.layout.actionbar_default_layout);
        setContentView(R.layout.activity_myresume);
        eduCard = (ResumeCommonCardView) findViewById(R.id.resume_edu_layout);
        workCard = (ResumeCommonCardView) findViewById(R.id.resume_sx_layout);
        languageCard = (ResumeCommonCardView) findViewById(R.id.resume_lan_layout);
        skillCard = (ResumeCommonCardView) findViewById(R.id.resume_skill_layout);
        selfEvalCard = (ResumeCommonCardView) findViewById(R.id.resume_sug_layout);
        nameView = (TextView) findViewById(R.id.card_layout_name);
        sexView = (ImageView) findViewById(R.id.card_layout_sex);
        addressView = (TextView) findViewById(R.id.card_layout_address);
        birthdayView = (TextView) findViewById(R.id.card_layout_birthday);
        phoneView = (TextView) findViewById(R.id.card_layout_phone);
        emailView = (TextView) findViewById(R.id.card_layout_email);
        editButton = findViewById(R.id.card_layout_edit);
        integrityTrack = findViewById(R.id.integrity_track);
        integrityFill = findViewById(R.id.integrity_fill);
        integrityPercent = (TextView) findViewById(R.id.integrity_percent);
        integrityMessage = (TextView) findViewById(R.id.integrity_message);
        editButton.setOnClickListener(this);
        // Each section card gets its title and a click listener built around this activity.
        eduCard.init("教育经历", new ResumeEduEditClick(this));
        workCard.init("实习经历", new ResumeInternshipClick(this));
        languageCard.init("语言能力", new ResumeLanClick(this));
        skillCard.init("擅长技能", new ResumeSkillClick(this));
        selfEvalCard.init("自我评价", new MyResumeEvaluationClickListener(this));
        // Must exist before the first showResume, which calls formCards.show.
        formCards = new ResumeFormCards(this);
        // The presenter is created once and kept, so later onResume calls reuse the same loader.
        if (presenter == null) {
            presenter = new ResumeLoader(this);
        }
        initPresenter(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in edit screens appear when the user comes
        // back.
        presenter.loadResume();
        // Runs independently of the résumé load; its response is handled by IntegrityCallback.
        new NetOperate<BaseBean, FindIntegrityResult>(this).url(ApiEndpoints.findIntegrityUrl).param(new IntegrityTypeToken(this))
                .callBack(new IntegrityCallback(this), FindIntegrityResult.class).doRequest();
    }

    @Override
    protected void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.calrero.xy.mvp.view.ResumeView#fillResume(com.calrero.xy.request.result.FindResumeResult.ResumeData)
     */
    @Override
    public void showResume(FindResumeResult.ResumeData data) {
        // data must be non-null. It is stored in resumeInfo, where the getters below read it,
        // before any card is filled.
        resumeInfo = data;
        formCards.show(data);
        // Without userXycForm, the header views keep whatever they showed before.
        if (data.getUserXycForm() != null) {
            nameView.setText(data.getUserXycForm().getUser_name());
            addressView.setText("目前居住地: " + data.getUserXycForm().getUser_dq_name());
            if (!TextUtils.isEmpty(data.getUserXycForm().getUser_birth_date())) {
                // Birth dates arrive as yyyyMMdd and are shown in Chinese date form: "19950312"
                // becomes "1995年03月12日".
                Date d = DateUtils.parseDate(data.getUserXycForm().getUser_birth_date(), "yyyyMMdd");
                String birth = DateUtils.formatDate(d, "yyyy年MM月dd日");
                birthdayView.setText("出生日期: " + birth);
            } else {
                // Empty fields still reset the label, so a value from an earlier load is not left
                // on screen.
                birthdayView.setText("出生日期: ");
            }
            if (!TextUtils.isEmpty(data.getUserXycForm().getUser_tel())) {
                phoneView.setText("手机: " + data.getUserXycForm().getUser_tel());
            } else {
                phoneView.setText("手机: ");
            }
            if (!TextUtils.isEmpty(data.getUserXycForm().getUser_email())) {
                emailView.setText("邮箱: " + data.getUserXycForm().getUser_email());
            } else {
                emailView.setText("邮箱: ");
            }
            // Only the exact strings 男 and 女 select an icon. Anything else, including null, gets
            // the transparent colour resource instead.
            if ("男".equals(data.getUserXycForm().getUser_sex())) {
                sexView.setImageResource(R.drawable.iconman);
            } else if ("女".equals(data.getUserXycForm().getUser_sex())) {
                sexView.setImageResource(R.drawable.iconwoman);
            } else {
                sexView.setImageResource(R.color.transparents);
            }
        }

        if (data.getXyEduExpDtoList() != null && !data.getXyEduExpDtoList().isEmpty()) {
            // Every card is cleared before refilling, in both branches, so a reload replaces
            // entries instead of adding to them.
            eduCard.clear();
            for (FindResumeResult.EduExpDtos eduExp : data.getXyEduExpDtoList()) {
                eduCard.updateEduItemView(eduExp.getXyedu_start(), eduExp.getXyedu_end(), eduExp.getXyedu_education_name(),
                    eduExp.getXyedu_school(), eduExp.getXyedu_special());
            }
            // hasEdu and hasWork record whether those sections had any entries in the last load.
            hasEdu = true;
        } else {
            eduCard.clear();
            hasEdu = false;
        }

        if (data.getXyPracticeExpList() != null && !data.getXyPracticeExpList().isEmpty()) {
            workCard.clear();
            workCard.setmSxItemViewNum(0);
            // resumeId ends as the res_id of the last internship entry, since each pass overwrites
            // it.
            for (FindResumeResult.PracticeExpDtos practiceExp : data.getXyPracticeExpList()) {
                workCard.updateSxItemView(practiceExp.getXypra_start(), practiceExp.getXypra_end(),
                    practiceExp.getXypra_title(), practiceExp.getXypra_compname(), practiceExp.getXypra_workdesc());
                // Every entry carries the résumé id; without entries IntegrityCallback sets it.
                resumeId = practiceExp.getRes_id();
            }
            hasWork = true;
        } else {
            workCard.clear();
            workCard.setmSxItemViewNum(0);
            hasWork = false;
        }

        if (data.getXyLanguageAbilityFormList() != null && !data.getXyLanguageAbilityFormList().isEmpty()) {
            List<FindResumeResult.LanguageAbilityDtos> lans = data.getXyLanguageAbilityFormList();
            languageCard.clear();
            for (FindResumeResult.LanguageAbilityDtos l : lans) {
                StringBuilder levelSb = new StringBuilder();
                // Exam names are joined with " | " and the trailing separator's three characters
                // are removed. CET4 and CET6 give "CET4 | CET6"; a language with no exams gets an
                // empty level.
                if (l.getXylaDegreeexamList() != null && !l.getXylaDegreeexamList().isEmpty()) {
                    for (FindResumeResult.DegreeModel deg : l.getXylaDegreeexamList()) {
                        levelSb.append(deg.getDegree_exam_name());
                        levelSb.append(" | ");
                    }
                    levelSb.delete(levelSb.length() - 3, levelSb.length());
                } else {
                    levelSb.append("");
                }
                languageCard.updateLanItemView(l.getXyla_language_name(), levelSb.toString());
            }
        } else {
            languageCard.clear();
        }

        if (data.getXyExcelsSkillsFormList() != null && !data.getXyExcelsSkillsFormList().isEmpty()) {
            List<FindResumeResult.ExcelsSkillsForm> skills = data.getXyExcelsSkillsFormList();
            skillCard.clear();
            for (FindResumeResult.ExcelsSkillsForm s : skills) {
                // A skill with no mastery degree is shown as 了解; otherwise its degree code is
                // looked up in degreesMap.
                String level = TextUtils.isEmpty(s.getXyes_master_degree()) ? "了解" : FindResumeResult.ExcelsSkillsForm.degreesMap
                    .get(s.getXyes_master_degree());
                skillCard.updateLanItemView(s.getXyes_name(), level);
            }
        } else {
            skillCard.clear();
        }

        // The self-evaluation card shows at most one item, the résumé's context text.
        if (!TextUtils.isEmpty(data.getRes_context())) {
            selfEvalCard.clear();
            selfEvalCard.updateRatingItemView(data.getRes_context());
        } else {
            selfEvalCard.clear();
        }
        // Stored even when empty or null, so resContext always matches the last load.
        resContext = data.getRes_context();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // to edit resume_xy_base
            case R.id.card_layout_edit:
                // Started without a result; the reload in onResume picks up the edits on return.
                Intent editBase = new Intent(this, ResumeBaseEditActivity.class);
                this.startActivity(editBase);
                break;

            default:
                break;
        }

    }

    boolean hasEdu;
    /** The résumé last loaded, and the cards of the sections the application form's screens edit. */
    FindResumeResult.ResumeData resumeInfo;
    private ResumeFormCards formCards;

    /**
     * Converts the last loaded résumé through ResumeFormCards. Like the getters below, it reads
     * resumeInfo, which is null until showResume has run.
     */
    ArrayList<FindApplyInfoResult.XyEdu> getEduForms() {
        return ResumeFormCards.eduForms(resumeInfo);
    }

    /**
     * Returns the loaded résumé's own list, so changes made through it affect resumeInfo.
     */
    List<FindResumeResult.XySchoolDuty> getTitleList() {
        return resumeInfo.xySchoolDutyList;
    }

    List<FindResumeResult.XySchoolReward> getRewardList() {
        return resumeInfo.xySchoolRewardList;
    }

    List<FindResumeResult.XySchoolActivity> getActiveList() {
        return resumeInfo.xySchoolActivityList;
    }
    /**
     * hasWork and resContext are written only by showResume. resumeId holds 0, the long default,
     * until a value is assigned.
     */
    boolean hasWork;
    long resumeId;
    String resContext;

}
