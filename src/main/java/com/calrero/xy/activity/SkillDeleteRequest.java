/*
 * Parameter object for deleting a skill by its id, built with the skill screen, which it only
 * holds.
 */
package com.calrero.xy.activity;

import com.calrero.xy.request.param.SkillDeleteParam;

class SkillDeleteRequest extends SkillDeleteParam {
    final ResumeSkillActivity activity;

    SkillDeleteRequest(ResumeSkillActivity activity, String skillId) {
        super(skillId);
        this.activity = activity;
    }
}
