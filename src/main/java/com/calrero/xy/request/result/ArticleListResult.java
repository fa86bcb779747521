/*
 * Models an article-list response in three levels. data wraps a Data object, and its list holds
 * Article entries. Each Article has an id, title, image, link, publish time, hit count, content
 * and a numeric type. Each level's toString checks its child for null before printing it, so a
 * partly empty response still prints.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.util.List;

public class ArticleListResult extends BaseResult {

    public Data data;

    /**
     * Prints "null" in place of a missing data object instead of throwing.
     */
    @Override
    public String toString() {
        return "ArticleListResult{" +
                "data=" + (data==null?"null":data.toString()) +
                '}';
    }

    public static class Article {


        /**
         * An int, so it reads 0 when the response leaves it out.
         */
        public int type;

        public long article_id;

        //热点标题
        public String article_title;

        //热点图片
        public String image;

        //跳转h5的地址
        public String url;

        //发表时间
        public String publish_time;

        //点击量
        public int hits_num;

        //文章内容
        public String article_content;

        /**
         * Quotes the string fields except article_content, which is printed bare. It appends type
         * last, although type is declared first.
         */
        @Override
        public String toString() {
            return "Article{" +
                    "article_id=" + article_id +
                    ", article_title='" + article_title + '\'' +
                    ", image='" + image + '\'' +
                    ", url='" + url + '\'' +
                    ", publish_time='" + publish_time + '\'' +
                    ", hits_num=" + hits_num +
                    ", article_content=" + article_content +
                    ", type=" + type +
                    '}';
        }
    }

    public static class Data {

        /**
         * Null when the response has no list. Data's toString prints "null" for that case.
         */
        public List<Article> list;

        @Override
        public String toString() {
            return "Data{" +
                    "list=" + (list==null?"null":list.toString()) +
                "}";
        }
    }
}
