/*
 * Parameter object for listing a user's skills by user id, built with the skill screen, which it
 * only holds.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.param.SkillsListParam;

class SkillsListRequest extends SkillsListParam {
    final ResumeSkillActivity activity;

    SkillsListRequest(ResumeSkillActivity activity, long userId) {
        super(userId);
        this.activity = activity;
    }
}
