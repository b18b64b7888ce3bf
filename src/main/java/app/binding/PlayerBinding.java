package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.home.view.reader.audio.AudioProgressBar;
import com.norrenex.app.home.view.reader.audio.PressEffectImageView;

/**
 * Binds the audio player sheet: the cover, the play controls, the progress bar with the current
 * and total time, the speed, voice and sleep timer buttons, and the title and artist. The fields
 * keep the names that AudioPlayerDialog reads; what each view does is told at the field. The
 * player's callbacks name the same views by what they do (playButton, playPauseButton, speedIcon...).
 */
public final class PlayerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout coverContainer;
    /** Ahead 30 s (0x7f0a027d). */
    public final PressEffectImageView ivPlay;
    /** Back 10 s (0x7f0a0283). */
    public final PressEffectImageView ivNext;
    public final ImageView ivCover;
    /** The middle button, play/pause (0x7f0a02cd): selected while playing. */
    public final PressEffectImageView ivPrevious;
    /** The speed menu (0x7f0a02e9): shows the chosen speed's icon. */
    public final ImageView ivPlayList;
    /** The play/pause icon on the middle button (0x7f0a02f0), faded out and back at each change. */
    public final ImageView ivClose;
    /** The voice menu (0x7f0a02f6). */
    public final ImageView ivSpeed;
    /** The sleep timer menu (0x7f0a02f9). */
    public final ImageView ivVoice;
    /** The sleep timer's badge (0x7f0a02fa), shown while no timer runs. */
    public final ImageView ivSleepTimer;
    public final AudioProgressBar progressBar;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final TextView tvArtist;
    public final TextView tvSleepMinutes;
    public final TextView tvTitle;
    public final PressEffectImageView playButton;
    public final ImageView playPauseButton;
    public final ImageView speedIcon;
    public final AudioProgressBar seekBar;
    public final TextView positionText;
    public final TextView durationText;
    public final TextView remainingText;

    public PlayerBinding(ConstraintLayout root, FrameLayout coverContainer, PressEffectImageView ivPlay, PressEffectImageView ivNext, ImageView ivCover, PressEffectImageView ivPrevious, ImageView ivPlayList, ImageView ivClose, ImageView ivSpeed, ImageView ivVoice, ImageView ivSleepTimer, AudioProgressBar progressBar, TextView tvCurrentTime, TextView tvTotalTime, TextView tvArtist, TextView tvSleepMinutes, TextView tvTitle) {
        this.root = root;
        this.coverContainer = coverContainer;
        this.ivPlay = ivPlay;
        this.ivNext = ivNext;
        this.ivCover = ivCover;
        this.ivPrevious = ivPrevious;
        this.ivPlayList = ivPlayList;
        this.ivClose = ivClose;
        this.ivSpeed = ivSpeed;
        this.ivVoice = ivVoice;
        this.ivSleepTimer = ivSleepTimer;
        this.progressBar = progressBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.tvArtist = tvArtist;
        this.tvSleepMinutes = tvSleepMinutes;
        this.tvTitle = tvTitle;
        this.playButton = ivPrevious;
        this.playPauseButton = ivClose;
        this.speedIcon = ivPlayList;
        this.seekBar = progressBar;
        this.positionText = tvCurrentTime;
        this.durationText = tvTotalTime;
        this.remainingText = tvSleepMinutes;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
