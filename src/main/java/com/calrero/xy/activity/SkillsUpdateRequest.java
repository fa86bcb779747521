/*
 * Parameter object carrying a skill's name, code and mastery degree for an update, built with the
 * skill screen, which it only holds.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.param.SkillsUpdateParam;

class SkillsUpdateRequest extends SkillsUpdateParam {
    final ResumeSkillActivity activity;

    SkillsUpdateRequest(ResumeSkillActivity activity, String skillName, String code, String masterDegree) {
        super(skillName, code, masterDegree);
        this.activity = activity;
    }
}
