/*
 * Shows one video full screen under a header with the title and a back button. onCreate reads the
 * address and title from the intent and restores any saved playback position. onStart builds a
 * fresh player that starts at that position, and onStop records the position and releases the
 * player. The position field is the only playback state carried across stop and start, and through
 * onSaveInstanceState across recreation.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.Utilty;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Plays a listing's video (extras "url" and "name") full screen. The player lives from onStart
 * to onStop and keeps its position in between.
 */
public class FullScreenVideoNew extends AppCompatActivity {
    SimpleExoPlayer player;
    PlayerView playerView;
    String url;
    long position;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Inflation goes through ViewPump's wrapped context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreenvideonew);
        // The content is drawn behind the system bars. The listener below pads the root by the bar
        // insets so the header and player stay clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_root), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Kept as a field because every onStart rebuilds the player from it.
        url = Utilty.addresshelp(getIntent().getStringExtra("url"));
        // Without saved state, position stays 0 and playback begins at the start.
        if (savedInstanceState != null) position = savedInstanceState.getLong("position");
        playerView = findViewById(R.id.player_view);
        TextView headerNameText = findViewById(R.id.headername);
        headerNameText.setText(getIntent().getStringExtra("name"));
        RelativeLayout backArrowLayout = findViewById(R.id.backArrow);
        backArrowLayout.setOnClickListener(v -> finish());
    }

    @Override
    protected void onStart() {
        super.onStart();
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        // The start position makes a restart resume where onStop or the saved state left off.
        player.setMediaItem(MediaItem.fromUri(url), position);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            // Read before release, since the position is gone once the player is released.
            position = player.getCurrentPosition();
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // While stopped the player is null, so the position captured in onStop is saved instead.
        outState.putLong("position", player != null ? player.getCurrentPosition() : position);
    }
}
