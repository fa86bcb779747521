/*
 * Feeds a list view with article rows. Callers replace or prepend the backing list through
 * setArticles and prependArticles, and each call triggers a refresh. getView binds one article per
 * row, recycling rows through a ViewHolder kept in the view tag. A tap on a row goes to
 * ArticleClickListener, which uses this adapter's context field to open the article.
 */
package com.calrero.xy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.request.result.ArticleListResult.Article;
import com.calrero.xy.util.LogUtils;
import com.calrero.xy.util.image.ImageLoader;
import com.calrero.xy.widget.view.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends BaseAdapter {

  /**
   * The adapter's own list: setArticles and prependArticles copy elements into it, so the list
   * object a caller passes is never kept.
   */
  private List<Article> articles = new ArrayList<Article>();
  /**
   * Height in pixels applied to every row image on each bind; it stays 0 until setImageHeight is
   * called.
   */
  private int imageHeight;
  /**
   * Package-visible so ArticleClickListener can start an activity with it.
   */
  Context context;

  public ArticleAdapter(Context context) {
    this.context = context;
  }

  public void setImageHeight(int imageHeight) {
    this.imageHeight = imageHeight;
  }

  public void setArticles(List<Article> articles) {
    this.articles.clear();
    this.articles.addAll(articles);
    notifyDataSetChanged();
  }

  public void prependArticles(List<Article> articles) {
    // Inserting at index 0 puts the new batch above the existing rows in its given order, e.g.
    // prepending [a,b] to [c] gives [a,b,c].
    this.articles.addAll(0, articles);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return articles.size();
  }

  @Override
  public Object getItem(int position) {
    return getArticle(position);
  }

  public Article getArticle(int position) {
    return articles.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids shift whenever articles are prepended.
    return position;
  }

  @SuppressLint("InflateParams")
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Article model = getArticle(position);
    LogUtils.error("ArticleListResult.Article=" + model.toString());
    ViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.dynamic_item_layout, null);
      holder = new ViewHolder();
      holder.image = (RoundedImageView) convertView.findViewById(R.id.image);
      holder.time = (TextView) convertView.findViewById(R.id.time);
      holder.title = (TextView) convertView.findViewById(R.id.title);
      holder.readCount = (TextView) convertView.findViewById(R.id.read_count);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // Set on every bind because a recycled row keeps its old params.
    ViewGroup.LayoutParams params = holder.image.getLayoutParams();
    params.height = this.imageHeight;
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    holder.image.setLayoutParams(params);

    holder.title.setText(model.article_title);
    holder.readCount.setText("阅读" + model.hits_num);
    holder.time.setText(model.publish_time);
    ImageLoader.loadBitmap(this.context, model.image, holder.image, R.drawable.icon);

    // A new listener is attached on each bind, so a recycled row opens the article it now shows
    // rather than the one it held before.
    convertView.setOnClickListener(new ArticleClickListener(this, model));
    return convertView;
  }

  private class ViewHolder {
    public RoundedImageView image;
    public TextView time;
    public TextView title;
    public TextView readCount;
  }
}
