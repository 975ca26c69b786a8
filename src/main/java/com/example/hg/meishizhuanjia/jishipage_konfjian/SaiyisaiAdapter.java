/*
 * Binds each feed item in the saiyisai activity's items list to a row showing a title, subtitle,
 * avatar, comments and either an inline video or a photo. Rows are built once per position and
 * kept in the activity's viewCache, so getView ignores convertView and rebinds text, comments and
 * listeners on the cached row each time. Every listener created here gets this adapter and reaches
 * the activity's items, player and playingPosition through its activity field.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import Utils.CircleImageView;
import Utils.BannerLoader;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;

class SaiyisaiAdapter extends BaseAdapter {


    /**
     * Owning activity whose items, viewCache, player, typeface and loaders are shared with every
     * listener built here.
     */
    final saiyisai activity;

    SaiyisaiAdapter(final saiyisai activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView;
        // The catch turns a failing lookup, such as a position past the cache's end, into a miss,
        // so that position gets a fresh row.
        try {
            rowView = activity.viewCache.get(position);
        } catch (Exception e) {
            rowView = null;
        }
        final ViewHolder holder;

        if (rowView == null) {
            holder = new ViewHolder(activity);
            holder.label = String.valueOf(position);

            rowView = LayoutInflater.from(activity).inflate(R.layout.saiyisaitem, null);
            holder.avatarImage = (ImageView) rowView.findViewById(R.id.touxiang);
            holder.titleText = (TextView) rowView.findViewById(R.id.xiaogongju);
            holder.titleText.setTypeface(activity.typeface);
            holder.subtitleText = (TextView) rowView.findViewById(R.id.cen_ter);
            holder.loadingLabel = (TextView) rowView.findViewById(R.id.pro_bar);
            holder.pauseIcon = (ImageView) rowView.findViewById(R.id.ting);
            holder.thumbnail = (ImageView) rowView.findViewById(R.id.jiazai_tu);
            holder.fullscreenButton = (TextView) rowView.findViewById(R.id.quanping);
            holder.fullscreenButton.setTypeface(activity.typeface);
            holder.seekBar = (SeekBar) rowView.findViewById(R.id.seek);
            // The seek bar starts hidden; PlayerToggleClickListener shows it on the first tap of
            // the playing row.
            holder.seekBar.setVisibility(View.INVISIBLE);
            holder.fullscreenButton.getBackground().setAlpha(100);
            holder.surfaceView = (SurfaceView) rowView.findViewById(R.id.suff);
            holder.linkLabel = (TextView) rowView.findViewById(R.id.youlianjie);
            holder.linkLabel.setTypeface(activity.typeface);
            holder.adLayout = (RelativeLayout) rowView.findViewById(R.id.gcontent);
            holder.closeAdButton = (TextView) rowView.findViewById(R.id.guan);
            holder.closeAdButton.getBackground().setAlpha(100);
            // The banner is loaded into every new row, including those whose ad layout is hidden
            // below.
            BannerLoader.getInstance().show(activity, holder.adLayout);
            holder.subtitleText.setTypeface(activity.typeface);
            holder.photoImage = (ImageView) rowView.findViewById(R.id.img_con);
            holder.commentsLayout = (LinearLayout) rowView.findViewById(R.id.center);
            holder.commentButton = (TextView) rowView.findViewById(R.id.pinlun);
            holder.commentButton.setTypeface(activity.typeface);
            rowView.setTag(holder);
            // Only positions 1, 3 and 6 show the ad and its close label; an item whose state is
            // "no" hides them regardless.
            if (position == 1 || position == 3 || position == 6) {
                holder.closeAdButton.setVisibility(View.VISIBLE);
                holder.adLayout.setVisibility(View.VISIBLE);
            } else {
                holder.closeAdButton.setVisibility(View.GONE);
                holder.adLayout.setVisibility(View.GONE);
            }

            if (activity.items.get(position).getState().equals("no")) {
                holder.closeAdButton.setVisibility(View.GONE);
                holder.adLayout.setVisibility(View.GONE);
            }

            // Each row is stored at its position, padded with null up to it, so rows built out of
            // order are read back by position.
            while (activity.viewCache.size() <= position) {
                // Example: with 2 cached rows and position 4, nulls are added at indexes 2, 3 and
                // 4, and set then puts the row at 4.
                activity.viewCache.add(null);
            }
            activity.viewCache.set(position, rowView);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // Comments are rebuilt on every bind, so clearing first keeps a cached row from listing
        // them twice.
        holder.commentsLayout.removeAllViews();

        // New seek listeners are attached on each bind; they only touch the activity's shared
        // userSeeking, progress and player, not this row.
        holder.seekBar.setOnTouchListener(new SeekTouchListener(this));
        holder.seekBar.setOnSeekBarChangeListener(new SeekChangeListener(this));

        // One sai_item view is added per comment, filled with its avatar, name and content; an
        // item with no comments leaves the layout empty.
        for (int j = 0; j < activity.items.get(position).getComments().size(); j++) {


            View view = LayoutInflater.from(activity).inflate(R.layout.sai_item, null);
            CircleImageView avatar = (CircleImageView) view.findViewById(R.id.touxiang);
            activity.loadImage(avatar, activity.items.get(position).getComments().get(j).getAvatarUrl());
            TextView contentText = (TextView) view.findViewById(R.id.center);
            contentText.setTypeface(activity.typeface);

            TextView nameText = (TextView) view.findViewById(R.id.center_name);
            nameText.setTypeface(activity.typeface);

            nameText.setText(activity.items.get(position).getComments().get(j).getName());
            contentText.setText(activity.items.get(position).getComments().get(j).getContent());
            holder.commentsLayout.addView(view);
        }

        // Listeners are recreated on each bind so they capture this call's position and holder.
        holder.closeAdButton.setOnClickListener(new FeedbackClickListener(this, position, holder));

        holder.titleText.setText(activity.items.get(position).getTitle());
        holder.subtitleText.setText(activity.items.get(position).getSubtitle());
        // "wu" marks an item with no link; the link label is hidden then, and is never made visible
        // again here.
        if (activity.items.get(position).getLink().equals("wu")) {
            holder.linkLabel.setVisibility(View.GONE);
        }
        holder.subtitleText.setOnClickListener(new DetailClickListener(this, position));


        // The full-screen listener is set on every row, but the button is shown only for playable
        // videos; a null video URL leaves all media views as inflated.
        holder.fullscreenButton.setOnClickListener(new PlayClickListener(this, position));
        if (activity.items.get(position).getVideoUrl() != null) {
            // getPlayable is compared with the string "true"; any other value treats the URL as a
            // picture.
            if (activity.items.get(position).getPlayable().equals("true")) {
                holder.fullscreenButton.setVisibility(View.VISIBLE);
                holder.photoImage.setVisibility(View.GONE);
                holder.surfaceView.setVisibility(View.VISIBLE);
                // On a row's first bind the thumbnail tag is still null, so the thumbnail is
                // shown; later binds leave its visibility unchanged.
                if (holder.thumbnail.getTag() == null)
                    holder.thumbnail.setVisibility(View.VISIBLE);
                // load the video thumbnail only once per row
                if (holder.titleText.getTag() == null) {
                    activity.loadThumbnail(holder.thumbnail, activity.items.get(position).getVideoUrl());
                    // Setting both tags makes later binds skip the thumbnail load and the
                    // visibility reset above.
                    holder.thumbnail.setTag(activity.items.get(position).getVideoUrl());
                    holder.titleText.setTag("zhi");
                }

                holder.thumbnail.setOnClickListener(new InlinePlayClickListener(this, holder, position));
                holder.surfaceView.setOnClickListener(new PlayerToggleClickListener(this, position, holder));
            } else {
                // Picture rows hide all video views and load the URL into photoImage, whose tap
                // opens the full-size viewer.
                holder.loadingLabel.setVisibility(View.GONE);
                holder.fullscreenButton.setVisibility(View.GONE);
                holder.thumbnail.setVisibility(View.GONE);
                holder.surfaceView.setVisibility(View.GONE);
                holder.photoImage.setVisibility(View.VISIBLE);
                activity.loadImage(holder.photoImage, activity.items.get(position).getVideoUrl());
                holder.photoImage.setOnClickListener(new PhotoClickListener(this, position));
            }
        }
        // The avatar comes from getImageUrl, a different field from the media URL.
        activity.loadImage(holder.avatarImage, activity.items.get(position).getImageUrl());
        // Taps on the row itself go to a listener that does nothing; the child views keep their
        // own listeners.
        rowView.setOnClickListener(new EmptyClickListener(this));
        holder.commentButton.setOnClickListener(new ReplyClickListener(this, position, holder));
        return rowView;
    }

}
