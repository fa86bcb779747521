/*
 * Binds five résumé card views of MyResumeActivity, each Card holding its view, its first-entry
 * listener and its list screen's class. show clears every card, then each anonymous subclass adds
 * one line per entry. Through entries, each subclass records that count, and onClick uses it to
 * choose between the first-entry listener and the list screen. eduForms turns the résumé's
 * education into the form's XyEdu entries passed to those screens.
 */
package com.calrero.xy.activity;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.R;
import com.calrero.xy.request.result.FindApplyInfoResult;
import com.calrero.xy.request.result.FindResumeResult;
import com.calrero.xy.widget.ResumeCommonCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of my résumé for the sections that the application form's screens edit in résumé mode
 * (fromType "myresume"): project, school duty, reward, school activity and certificates. A card's
 * button opens the section's list screen while it has entries, else the section's
 * MyResume*ClickListener, which opens the editor for a first entry (certificates: one screen for both).
 */
final class ResumeFormCards {

	private final MyResumeActivity activity;
	private final List<Card> cards = new ArrayList<Card>();

	ResumeFormCards(MyResumeActivity activity) {
		this.activity = activity;
		// Cards look up their views when they are constructed, so the activity's content view must
		// already be set.
		cards.add(new Card(R.id.resume_project_layout, "项目经历", new MyResumeProjectClickListener(activity), AppLy4NetProjectActivity.class) {
			void show(FindResumeResult.ResumeData data) {
				// entries stores the size in count before the loop, and a null list gives no
				// lines.
				for (FindResumeResult.XyProject project : entries(data.xyProjectExpList)) {
					view.updateLanItemView(project.xyproj_name, ApplySections.period(project.xyproj_start, project.xyproj_end));
				}
			}
		});
		cards.add(new Card(R.id.resume_duty_layout, "在校职务", new MyResumeTitleClickListener(activity), AppLy4NetTitleActivity.class) {
			void show(FindResumeResult.ResumeData data) {
				for (FindResumeResult.XySchoolDuty duty : entries(data.xySchoolDutyList)) {
					view.updateLanItemView(duty.xysd_duty_name, ApplySections.period(duty.xysd_start, duty.xysd_end));
				}
			}
		});
		cards.add(new Card(R.id.resume_reward_layout, "在校奖励", new MyResumeRewardClickListener(activity), AppLy4NetRewardActivity.class) {
			void show(FindResumeResult.ResumeData data) {
				for (FindResumeResult.XySchoolReward reward : entries(data.xySchoolRewardList)) {
					// Rewards show a single date, not a period.
					view.updateLanItemView(reward.xysr_name, ApplySections.shownDate(reward.xysr_time));
				}
			}
		});
		cards.add(new Card(R.id.resume_active_layout, "在校活动", new MyResumeActiveClickListener(activity), AppLy4NetActiveActivity.class) {
			void show(FindResumeResult.ResumeData data) {
				for (FindResumeResult.XySchoolActivity active : entries(data.xySchoolActivityList)) {
					view.updateLanItemView(active.xysa_name, ApplySections.period(active.xysa_start, active.xysa_end));
				}
			}
		});
		cards.add(new Card(R.id.resume_certificate_layout, "技能证书", new CertificateClickListener(activity), AppLy4NetCerificateActivity.class) {
			void show(FindResumeResult.ResumeData data) {
				// A résumé without a certificate block shows no lines; certificates get an empty
				// second text.
				for (FindResumeResult.NameVal certificate : entries(data.xySkillCerificate == null ? null : data.xySkillCerificate.xyro_certificate)) {
					view.updateLanItemView(certificate.name, "");
				}
			}
		});
	}

	/** Shows the loaded résumé's entries on the cards. */
	void show(FindResumeResult.ResumeData data) {
		for (Card card : cards) {
			// Clearing first keeps a reload from adding lines twice.
			card.view.clear();
			card.show(data);
		}
	}

	/** The résumé's education as the form's entries: the schools the duty, reward and activity editors pick from. */
	static ArrayList<FindApplyInfoResult.XyEdu> eduForms(FindResumeResult.ResumeData data) {
		ArrayList<FindApplyInfoResult.XyEdu> edus = new ArrayList<FindApplyInfoResult.XyEdu>();
		// Missing data or no education list gives an empty list, which is still passed to the
		// editors.
		if (data == null || data.getXyEduExpDtoList() == null) {
			return edus;
		}
		for (FindResumeResult.EduExpDtos dto : data.getXyEduExpDtoList()) {
			FindApplyInfoResult.XyEdu edu = new FindApplyInfoResult.XyEdu();
			edu.res_id = dto.getRes_id();
			edu.xyedu_id = dto.getXyedu_id();
			edu.xyedu_school = dto.getXyedu_school();
			edu.xyedu_special = dto.getXyedu_special();
			edu.xyedu_education_name = dto.getXyedu_education_name();
			// The form uses start_date and end_date for the education's start and end.
			edu.start_date = dto.getXyedu_start();
			edu.end_date = dto.getXyedu_end();
			edus.add(edu);
		}
		return edus;
	}

	private abstract class Card implements ResumeCommonCardView.EditClickListener {
		final ResumeCommonCardView view;
		final View.OnClickListener first;
		final Class<?> list;
		/** The entries shown. */
		int count;

		Card(int id, String title, View.OnClickListener first, Class<?> list) {
			// The id must belong to a ResumeCommonCardView, or this cast fails.
			this.view = (ResumeCommonCardView) activity.findViewById(id);
			this.first = first;
			this.list = list;
			// The card registers itself, so the view's edit tap reaches onClick below.
			view.init(title, this);
		}

		abstract void show(FindResumeResult.ResumeData data);

		<T> List<T> entries(List<T> entries) {
			// count is the size of the last list shown and stays 0 until show first runs.
			count = entries == null ? 0 : entries.size();
			return entries == null ? new ArrayList<T>() : entries;
		}

		@Override
		public void onClick() {
			// Taps before the résumé has loaded are ignored.
			if (activity.resumeInfo == null) {
				return;
			}
			if (count == 0) {
				// The first-entry listener gets the card's view as the clicked view.
				first.onClick(view);
			} else {
				// The list screen opens in résumé mode with request code 1 and the education
				// rebuilt from the current résumé.
				activity.openActivityForResult(new Intent(activity, list).putExtra("fromType", ApplySections.RESUME)
						.putExtra("xyEduForms", eduForms(activity.resumeInfo)), 1);
			}
		}
	}
}
