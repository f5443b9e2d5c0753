/*
 * Binds a list of Article objects to rows inflated from item_article, one row per entry, filling
 * each row's title and content text views. The adapter holds the caller's own list rather than a
 * copy. clearGroup therefore empties that list for the caller too, and changes made elsewhere show
 * only after a notify call.
 */
package com.aldevan.calendar.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldevan.calendar.R;
import com.aldevan.calendar.bean.Article;

import java.util.List;

/**
 * Shows each article's title and content as a row.
 */
public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<Article> articles;

    public ArticleAdapter(Context context, List<Article> articles) {
        this.inflater = LayoutInflater.from(context);
        this.articles = articles;
    }

    public void clearGroup() {
        articles.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent with attachToRoot false, so the row's layout params come from the
        // RecyclerView while the RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(articles.get(position).getTitle());
        holder.content.setText(articles.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
