/*
 * Opens a web view activity for one article when its row is tapped. The article's url, title,
 * content and image go in as intent extras, along with a fixed source tag. The activity is started
 * from the adapter's context, between the trace engine's enter and exit calls.
 */
package com.calrero.xy.adapter;

import android.content.Intent;
import android.view.View;

import com.calrero.xy.activity.CommonWebCanBackViewActivity;
import com.calrero.xy.request.result.ArticleListResult.Article;
import com.calrero.xy.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ArticleClickListener implements View.OnClickListener {
  final ArticleAdapter adapter;
  final Article article;

  ArticleClickListener(ArticleAdapter adapter, Article article) {
    this.adapter = adapter;
    this.article = article;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    Intent intent = new Intent(this.adapter.context, CommonWebCanBackViewActivity.class);
    intent.putExtra("url", this.article.url);
    intent.putExtra("from", "dynamic_fragment");
    intent.putExtra("url_title", this.article.article_title);
    intent.putExtra("content", this.article.article_content);
    intent.putExtra("logoUrl", this.article.image);
    // Only type 2 sets this flag to true; every other type passes false.
    intent.putExtra("isHasTitle", this.article.type == 2);
    this.adapter.context.startActivity(intent);
    LogUtils.error("DynamicFragment item = " + this.article.toString());
    NBSEventTraceEngine.onClickEventExit();
  }
}
