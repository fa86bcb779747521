/*
 * Models a push notification message, with its extra parameters grouped in a nested CB object.
 * Unlike the other results here, it does not extend BaseResult.
 */
package com.calrero.xy.request.result;

public class PushMsg {
    public String tl;
    public String mc;
    /**
     * 用于存放当前通知携带的附加信息
     */
    public CB cb;

    @Override
    public String toString() {
        // Labels cb as _additonParam in the output.
        return "PushMsg [tl=" + tl + ", mc=" + mc + ", _additonParam=" + cb + "]";
    }

    public static class CB {


        public int mt;
        /**
         * 用户编号, 0 表示没有
         */
        public String uid;
        /**
         * 用户密钥
         */
        public String uk;
        public String icon;


        public int jid;
        /**
         * 招聘编号 (猎企兼职后面这个自己解码)
         */
        public String jk;
        public String lm;

        public long feedId;
        public String name;
        //回答问题
        public int questionId;
        //评论和点赞需要
        public int answerId;
        //1表示评论 2表示点赞
        public int tc;

        @Override
        public String toString() {

            // Prints only the first seven fields; feedId, name, questionId, answerId and tc are
            // left out.
            return "CB [mt=" + mt + ", uid=" + uid + ", uk=" + uk + ", icon=" + icon + ", jid=" + jid + ", jk=" + jk + ", lm=" + lm + "]";
        }
    }

}
