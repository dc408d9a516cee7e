package com.prinelix.mihmansho.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ahmadrosid.svgloader.SvgLoader;
import com.prinelix.mihmansho.Model.SearchMap.Result;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.joooonho.SelectableRoundedImageView;
import com.sardari.daterangepicker.utils.PersianCalendar;
import java.util.List;

public class homefragment3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    PersianCalendar calendar;
    View rootView;
    PrefManager prefManager;
    TextView captionView;
    TextView startDateText;
    TextView timeText;
    RelativeLayout playageinBtnRell;
    String description = "";

    public class locationlisthorizontal extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public class ImageViewHolder extends RecyclerView.ViewHolder {

        }
    }

    public class searchmaplistnew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final static int WithImage = 0;
        public final static int WithoutImage = 1;
        List<Result> items;
        Activity activity;

        public searchmaplistnew(Activity activity, List<Result> items) {

            this.items = items;
            this.activity = activity;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // getItemViewType always returns WithImage, so only the first branch is reached.
            switch (viewType) {
                case WithImage:
                    View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemsearchmapnew, parent, false);
                    return new ImageViewHolder(view2);
                case WithoutImage:
                    return null;

            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            return WithImage;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            switch (type) {
                case WithImage:

                    // Binds can arrive after the activity is destroyed. The image load needs a
                    // live activity, so it is skipped there while the text fields below are still
                    // filled.
                    if (!activity.isDestroyed()) {
                        SvgLoader.pluck()
                                .with(activity)
                                .load(Utilty.sizepic(items.get(position).getIcon(), "310"), ((ImageViewHolder) holder).picView);
                    }

                    ((ImageViewHolder) holder).titleText.setText(items.get(position).getTitle());
                    ((ImageViewHolder) holder).cityText.setText(items.get(position).getCity());
                    ((ImageViewHolder) holder).addressText.setText(items.get(position).getAddress());
                    break;
                case WithoutImage:

            }
        }

        @Override
        public int getItemCount() {
            // Holds the caller's list by reference; a null list fails here.
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {


            SelectableRoundedImageView picView;
            TextView titleText;
            TextView cityText;
            TextView addressText;
            RelativeLayout itemLayout;


            public ImageViewHolder(@NonNull View itemView) {

                super(itemView);
                picView = itemView.findViewById(R.id.pic);
                titleText = itemView.findViewById(R.id.title);
                cityText = itemView.findViewById(R.id.city);
                addressText = itemView.findViewById(R.id.address);
                itemLayout = itemView.findViewById(R.id.rellitem);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }

    public static class ShowDialog extends DialogFragment {

        /**
         * Fragment tag used by show, so the dialog can be found again through the FragmentManager.
         */
        public static final String TAG = "example_dialog";

        static String message;
        /**
         * Static, so every ShowDialog shares the last message and instance set by display; opening
         * a second dialog overwrites both.
         */
        static ShowDialog instance;
        Context context;

        RelativeLayout backArrowLayout, fullScreenLayout;
        TextView headerText, descriptionText;

        SimpleExoPlayer player;
        DataSource.Factory dataSourceFactory;
        PlayerView playerView;

        /**
         * Called from both onCreateView and onResume. Each call builds a new player and binds it
         * to playerView, and the player field then points at the newest one.
         */
        public void initializeplayer() {
            player = ExoPlayerFactory.newSimpleInstance(context);
            dataSourceFactory = new DefaultDataSourceFactory(context, "mediaPlayerSample");
            MediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(
                    Uri.parse("https://vod.video-host.example/8wBd8BrEbz/pE4yW7y8Am/h_,360_800,480_1500,720_2500,k.mp4.list/master.m3u8")
            );
            // Both flags false keep the prior position and state, but a player created just above
            // has none to keep.
            player.prepare(mediaSource, false, false);
            player.setPlayWhenReady(true);
            // The shutter covers the video until the first frame renders; transparent lets the
            // layout behind show instead.
            playerView.setShutterBackgroundColor(Color.TRANSPARENT);

            playerView.setPlayer(player);
            // Gives the player view key focus so its controls respond to input.
            playerView.requestFocus();
        }

        public static ShowDialog display(FragmentManager fragmentManager, String mssage, String url) {
            instance = new ShowDialog();
            message = mssage;
            instance.show(fragmentManager, TAG);
            return instance;
        }

        @Override
        public void onAttach(@NonNull Context context) {
            super.onAttach(context);
            this.context = context;
        }


        @Override
        public void onStart() {
            // Runs after the dialog window exists. The full-screen size and slide animation are
            // applied here because setting the size earlier can be replaced by the window's
            // default layout. getDialog is null when the fragment is not shown as a dialog.
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must run in onCreate, before the dialog is built, for the full-screen theme to take
            // effect.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            View v = inflater.inflate(R.layout.dialog_playvideo, container, false);
            backArrowLayout = v.findViewById(R.id.backArrow);
            fullScreenLayout = v.findViewById(R.id.rellfull);
            headerText = v.findViewById(R.id.headername);
            descriptionText = v.findViewById(R.id.description);
            playerView = v.findViewById(R.id.playerView);
            homeactivityy hhome = new homeactivityy();
            headerText.setText("پخش فیلم");
            descriptionText.setText(message);


            backArrowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses whichever dialog display opened most recently, which need not be
                    // the one whose arrow was tapped.
                    if (instance != null) {
                        instance.dismiss();
                    }
                }
            });

            fullScreenLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            initializeplayer();

            return v;
        }

        public static void dissmiiss() {

        }

        @Override
        public void onResume() {
            super.onResume();
            initializeplayer();
        }

        @Override
        public void onPause() {
            super.onPause();
            // Releases the player the field currently holds. onResume builds a fresh one through
            // initializeplayer, so a resumed dialog never plays on a released instance.
            player.release();
        }

        @Override
        public void onStop() {
            super.onStop();
            player.release();
        }


    }
}
