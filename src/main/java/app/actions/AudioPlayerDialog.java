/*
 * Shows an audio player dialog that builds a playback queue from cached audio info, sends it to a
 * media session through the connection's transport controls, and then starts or resumes the
 * requested item. createBinding inflates and checks the layout. initViews wires the controls,
 * registers playerListener on the view model's connection, and then runs the queue-and-play
 * sequence. updateAudioInfo fills the title, artist and cover from MediaSessionCache. The
 * requested item id, start position and voice type arrive as fragment arguments and are kept in
 * fields. onDestroyView must undo the listener registration and clear both main-thread handlers,
 * and onDismiss runs the optional dismissCallback.
 */
package app.actions;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import app.base.ActionHandler;
import app.image.ImageLoader;
import app.binding.PlayerBinding;
import app.coroutine.MediaBrowserManager;
import app.coroutine.MediaQueueController;
import app.coroutine.MediaSessionCache;
import app.coroutine.PlayerViewModel;
import app.reader.ActionClickListener3;
import app.shared.CompositeAdapter;
import app.home.image.ThemeColors;
import app.ui.BaseBindingDialogFragment;
import app.ui.ToastUtils;
import app.ui.util.UiHelpers;

import com.norrenex.app.home.data.AudioInfo;
import com.norrenex.app.home.data.AudioItem;
import com.norrenex.app.home.data.VoiceItem;
import com.norrenex.app.home.view.reader.audio.AudioProgressBar;
import com.norrenex.app.home.view.reader.audio.PressEffectImageView;
import com.norrenex.app.utils.ext.ContextExtKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import android.widget.FrameLayout;

public final class AudioPlayerDialog extends BaseBindingDialogFragment<PlayerBinding> {
    /**
     * Both handlers post to the main looper; onDestroyView drops every pending callback and
     * message on them so nothing queued runs against a destroyed view.
     */
    public final Handler mainHandler;
    public final Handler secondaryHandler;
    /**
     * Built once per dialog with the dialog as its target; it is added to the connection's
     * listeners in initViews and removed in onDestroyView, and those two calls must stay paired.
     */
    public final AudioPlayerCallback playerListener;
    /**
     * Resolved lazily on first getValue; getViewModel is the accessor used everywhere else in the
     * class.
     */
    public final ViewModelLazy viewModel = UiHelpers.newViewModelFactory(
         this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class),
         new ActivityViewModelLookup(this, 0),
         new ActivityViewModelLookup(this, 1),
         new ActivityViewModelLookup(this, 2));
    /**
     * Optional hook run from onDismiss after the superclass handling; when null, dismissing does
     * nothing extra.
     */
    public kotlin.jvm.functions.Function0 dismissCallback;
    public boolean hasAppliedState;
    /**
     * Id of the item the dialog shows. Empty means none was requested, and initViews then adopts
     * the session's current item or the first queue entry.
     */
    public String mediaItemId = "";
    /**
     * Null when the argument is absent or negative; otherwise it takes precedence over the
     * persisted voice type when choosing each item's audio.
     */
    public Integer preferredVoiceType;
    public long savedPosition;
    /**
     * Start offset in milliseconds, or null when no argument was given; negative arguments are
     * clamped to 0 before they are stored here.
     */
    public Long startPositionMs;

    public AudioPlayerDialog() {
        super(2132017165);
        Looper handlerMainLooper = Looper.getMainLooper();
        this.mainHandler = new Handler(handlerMainLooper);
        Looper handlerMainLooper2 = Looper.getMainLooper();
        this.secondaryHandler = new Handler(handlerMainLooper2);
        this.playerListener = new AudioPlayerCallback(1, this);
    }

    @Override
    public final PlayerBinding createBinding() {
        // The root is inflated without a parent. Each required child is then looked up in turn,
        // and i tracks the id being checked so the exception can name the first missing view.
        View viewInflate = getLayoutInflater().inflate(2131558537, null, false);
        int i = 2131361930;
        // This view and the CardView checked below must exist, but neither is passed into the
        // binding.
        if (((ImageView) UiHelpers.findChildViewById(viewInflate, 2131361930)) != null) {
            i = 2131361977;
            FrameLayout coverContainer = (FrameLayout) UiHelpers.findChildViewById(viewInflate, 2131361977);
            if (coverContainer != null) {
                i = 2131361979;
                if (((CardView) UiHelpers.findChildViewById(viewInflate, 2131361979)) != null) {
                    i = 2131362429;
                    PressEffectImageView ivPlay = (PressEffectImageView) UiHelpers.findChildViewById(viewInflate, 2131362429);
                    if (ivPlay != null) {
                        i = 2131362435;
                        PressEffectImageView ivNext = (PressEffectImageView) UiHelpers.findChildViewById(viewInflate, 2131362435);
                        if (ivNext != null) {
                            i = 2131362507;
                            ImageView ivCover = (ImageView) UiHelpers.findChildViewById(viewInflate, 2131362507);
                            if (ivCover != null) {
                                i = 2131362509;
                                PressEffectImageView ivPrevious = (PressEffectImageView) UiHelpers.findChildViewById(viewInflate, 2131362509);
                                if (ivPrevious != null) {
                                    i = 2131362537;
                                    ImageView ivPlayList = (ImageView) UiHelpers.findChildViewById(viewInflate, 2131362537);
                                    if (ivPlayList != null) {
                                        i = 2131362544;
                                        ImageView ivClose = (ImageView) UiHelpers.findChildViewById(viewInflate, 2131362544);
                                        if (ivClose != null) {
                                            i = 2131362550;
                                            ImageView ivSpeed = (ImageView) UiHelpers.findChildViewById(viewInflate, 2131362550);
                                            if (ivSpeed != null) {
                                                i = 2131362553;
                                                ImageView ivVoice = (ImageView) UiHelpers.findChildViewById(viewInflate, 2131362553);
                                                if (ivVoice != null) {
                                                    i = 2131362554;
                                                    ImageView ivSleepTimer = (ImageView) UiHelpers.findChildViewById(viewInflate, 2131362554);
                                                    if (ivSleepTimer != null) {
                                                        i = 2131362926;
                                                        AudioProgressBar progressBar = (AudioProgressBar) UiHelpers.findChildViewById(viewInflate, 2131362926);
                                                        if (progressBar != null) {
                                                            i = 2131363161;
                                                            TextView tvCurrentTime = (TextView) UiHelpers.findChildViewById(viewInflate, 2131363161);
                                                            if (tvCurrentTime != null) {
                                                                i = 2131363180;
                                                                TextView tvTotalTime = (TextView) UiHelpers.findChildViewById(viewInflate, 2131363180);
                                                                if (tvTotalTime != null) {
                                                                    i = 2131363217;
                                                                    TextView tvArtist = (TextView) UiHelpers.findChildViewById(viewInflate, 2131363217);
                                                                    if (tvArtist != null) {
                                                                        i = 2131363236;
                                                                        TextView tvSleepMinutes = (TextView) UiHelpers.findChildViewById(viewInflate, 2131363236);
                                                                        if (tvSleepMinutes != null) {
                                                                            i = 2131363238;
                                                                            TextView tvTitle = (TextView) UiHelpers.findChildViewById(viewInflate, 2131363238);
                                                                            if (tvTitle != null) {
                                                                                return new PlayerBinding((ConstraintLayout) viewInflate, coverContainer, ivPlay, ivNext, ivCover, ivPrevious, ivPlayList, ivClose, ivSpeed, ivVoice, ivSleepTimer, progressBar, tvCurrentTime, tvTotalTime, tvArtist, tvSleepMinutes, tvTitle);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in i into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // After the listener is removed, state changes from the connection no longer reach this
        // dialog's views.
        super.onDestroyView();
        PlayerViewModel viewModel2 = (PlayerViewModel) this.viewModel.getValue();
        AudioPlayerCallback listener = this.playerListener;
        MediaBrowserManager mediaBrowserManager2 = viewModel2.connection;
        mediaBrowserManager2.listeners.remove(listener);
        Handler handler = this.mainHandler;
        // A null token makes removeCallbacksAndMessages clear every pending entry on the handler,
        // not just those with a specific token.
        handler.removeCallbacksAndMessages(null);
        Handler handler2 = this.secondaryHandler;
        handler2.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        kotlin.jvm.functions.Function0 callback = this.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void initViews(Bundle bundle) {
        String string;
        Long lValueOf;
        Integer numValueOf;
        ((PlayerBinding) this.binding).progressBar.setProgress(0.0f);
        ((PlayerBinding) this.binding).progressBar.setOnProgressChanged(new ActionHandler(2, this));
        // Each AudioPlayerClickListener gets a distinct index from 0 to 4 that selects the control
        // it serves; ivPlay instead gets a plain click listener.
        UiHelpers.setClickAction(((PlayerBinding) this.binding).ivPrevious, new AudioPlayerClickListener(this, 0));
        UiHelpers.setClickAction(((PlayerBinding) this.binding).ivPlayList, new AudioPlayerClickListener(this, 1));
        UiHelpers.setClickAction(((PlayerBinding) this.binding).ivNext, new AudioPlayerClickListener(this, 2));
        ((PlayerBinding) this.binding).ivPlay.setOnClickListener(new ActionClickListener3(7, this));
        UiHelpers.setClickAction(((PlayerBinding) this.binding).ivSpeed, new AudioPlayerClickListener(this, 3));
        UiHelpers.setClickAction(((PlayerBinding) this.binding).ivVoice, new AudioPlayerClickListener(this, 4));
        PlayerViewModel viewModel2 = (PlayerViewModel) this.viewModel.getValue();
        AudioPlayerCallback listener = this.playerListener;
        MediaBrowserManager mediaBrowserManager = viewModel2.connection;
        mediaBrowserManager.listeners.add(listener);
        // Called right after registration, so the listener receives the connection's state once
        // during setup as well as on later changes.
        mediaBrowserManager.dispatchStateTo(listener);
        getViewModel();
        // The flag is static on MediaQueueController, so clearing it here affects the whole
        // process, not just this dialog.
        MediaQueueController.autoAdvanceEnabled = false;
        Bundle arguments = getArguments();
        // A missing arguments bundle and a missing key both yield the empty string.
        if (arguments == null || (string = arguments.getString("KEY_MEDIA_ITEM_ID")) == null) {
            string = "";
        }
        this.mediaItemId = string;
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            // containsKey is checked first because Bundle.getLong returns 0 for an absent key,
            // which would otherwise look the same as an explicit start at 0.
            if (!arguments2.containsKey("KEY_START_POSITION_MS")) {
                arguments2 = null;
            }
            if (arguments2 != null) {
                long j = arguments2.getLong("KEY_START_POSITION_MS");
                // Negative offsets are clamped, so -500 becomes a start at 0.
                if (j < 0) {
                    j = 0;
                }
                lValueOf = Long.valueOf(j);
            } else {
                lValueOf = null;
            }
        } else {
            lValueOf = null;
        }
        this.startPositionMs = lValueOf;
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            // Same containsKey guard as above, because getInt also returns 0 for an absent key.
            if (!arguments3.containsKey("KEY_PREFERRED_VOICE_TYPE")) {
                arguments3 = null;
            }
            if (arguments3 != null) {
                int i9 = arguments3.getInt("KEY_PREFERRED_VOICE_TYPE");
                // A negative value such as -1 counts as no preference, the same as an absent key.
                numValueOf = i9 < 0 ? null : Integer.valueOf(i9);
            } else {
                numValueOf = null;
            }
        } else {
            numValueOf = null;
        }
        this.preferredVoiceType = numValueOf;
        Bundle arguments4 = getArguments();
        // Persisting is on by default, even when there are no arguments. A type is stored under
        // key_audio_voice_type only when the flag is not false and a non-negative type was given.
        if ((arguments4 != null ? arguments4.getBoolean("KEY_PERSIST_PREFERRED_VOICE_TYPE", true) : true) && this.preferredVoiceType != null) {
            PlayerViewModel viewModel3 = getViewModel();
            Integer voiceTypeToPersist = this.preferredVoiceType;
            viewModel3.cache.putInt(voiceTypeToPersist.intValue(), "key_audio_voice_type");
        }
        PlayerViewModel viewModel4 = getViewModel();
        Integer num = this.preferredVoiceType;
        Map<String, AudioInfo> map = MediaSessionCache.loadAudioInfoMap();
        // The voice type used to pick audio: the argument when present, else the persisted value,
        // else -1.
        int i10 = num != null ? num.intValue() : viewModel4.cache.getPrefs().getInt("key_audio_voice_type", -1);
        // One description is built per cache entry, in the map's iteration order, so the queue
        // order follows the map.
        ArrayList<MediaDescriptionCompat> arrayList6 = new ArrayList<>(map.size());
        for (Map.Entry<String, AudioInfo> entry : map.entrySet()) {
            String str = entry.getKey();
            AudioInfo audioInfo = entry.getValue();
            // Only items with a non-null, non-blank URL are kept; a null AudioInfo or a null audio
            // list leaves the candidate list empty.
            List arrayList = EmptyList.INSTANCE;
            if (audioInfo != null) {
                Iterable<AudioItem> audioList = audioInfo.getAudioList();
                if (audioList != null) {
                    ArrayList arrayList7 = new ArrayList();
                    for (AudioItem obj2 : audioList) {
                        String url = obj2.getUrl();
                        if (url != null && !StringsKt.isBlank(url)) {
                            arrayList7.add(obj2);
                        }
                    }
                    arrayList = arrayList7;
                }
            }
            // Prefer the item whose voice matches the selected voice type
            Object obj = null;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object candidate = it.next();
                VoiceItem voice = ((AudioItem) candidate).getVoice();
                if (voice != null && voice.getVoiceType() == i10) {
                    obj = candidate;
                    break;
                }
            }
            AudioItem audioItem = (AudioItem) obj;
            // Falls back to the first playable item. If there is none, the description still gets
            // queued, with a null media URI.
            if (audioItem == null) {
                audioItem = (AudioItem) CollectionsKt.firstOrNull(arrayList);
            }
            // Subtitle and description both carry the container title; a null AudioInfo yields a
            // description with only the media id set.
            String title = audioInfo != null ? audioInfo.getTitle() : null;
            String containerTitle = audioInfo != null ? audioInfo.getContainerTitle() : null;
            String containerTitle2 = audioInfo != null ? audioInfo.getContainerTitle() : null;
            String url2;
            Uri uri = (audioItem == null || (url2 = audioItem.getUrl()) == null) ? null : Uri.parse(url2);
            String coverImg = audioInfo != null ? audioInfo.getCoverImg() : null;
            arrayList6.add(new MediaDescriptionCompat.Builder().setMediaId(str).setTitle(title).setSubtitle(containerTitle2).setDescription(containerTitle).setIconUri(coverImg != null ? Uri.parse(coverImg) : null).setMediaUri(uri).build());
        }
        MediaBrowserManager mediaBrowserManager2 = getViewModel().connection;
        Log.i("LgMediaBrowserConnection", "i: setMediaItems() " + arrayList6.size());
        // The queue is sent in chunks of 200 items: the first chunk replaces the queue, the rest are appended
        ArrayList<MediaDescriptionCompat> arrayList8 = new ArrayList<>();
        int size = arrayList6.size();
        int iMin = 0;
        // Example with 450 items: 0–200 is sent as action_set_queue, 200–400 as action_add_queue,
        // and the loop stops at 400 because only 50 remain. With exactly 200 items the loop is
        // skipped.
        while (size - iMin > 200) {
            int i11 = iMin + 200;
            List<MediaDescriptionCompat> subList = arrayList6.subList(iMin, i11);
            arrayList8.clear();
            arrayList8.addAll(subList);
            Bundle queueBundle = new Bundle();
            queueBundle.putParcelableArrayList("key_set_queue", arrayList8);
            Log.i("LgMediaBrowserConnection", "i: setMediaItems() send:" + subList.size());
            if (iMin == 0) {
                MediaControllerCompat.TransportControls mediaController = mediaBrowserManager2.getTransportControls();
                if (mediaController != null) {
                    mediaController.sendCustomAction("action_set_queue", queueBundle);
                }
            } else {
                MediaControllerCompat.TransportControls mediaController2 = mediaBrowserManager2.getTransportControls();
                if (mediaController2 != null) {
                    mediaController2.sendCustomAction("action_add_queue", queueBundle);
                }
            }
            iMin = i11;
        }
        // The last chunk is always sent, even when it is empty, so an empty map still produces one
        // action_set_queue carrying an empty list.
        List<MediaDescriptionCompat> subList2 = arrayList6.subList(iMin, size);
        arrayList8.clear();
        arrayList8.addAll(subList2);
        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArrayList("key_set_queue", arrayList8);
        Log.i("LgMediaBrowserConnection", "i: setMediaItems() send:" + subList2.size());
        if (iMin == 0) {
            MediaControllerCompat.TransportControls mediaController3 = mediaBrowserManager2.getTransportControls();
            if (mediaController3 != null) {
                mediaController3.sendCustomAction("action_set_queue", bundle2);
            }
        } else {
            MediaControllerCompat.TransportControls mediaController4 = mediaBrowserManager2.getTransportControls();
            if (mediaController4 != null) {
                mediaController4.sendCustomAction("action_add_queue", bundle2);
            }
        }
        // Sent once after all chunks, with no extras; if there is no transport controller, none of
        // the queue actions are sent.
        MediaControllerCompat.TransportControls mediaController5 = mediaBrowserManager2.getTransportControls();
        if (mediaController5 != null) {
            mediaController5.sendCustomAction("action_set_queue_done", null);
        }
        MediaControllerCompat compositeAdapter = getViewModel().connection.sessionController;
        // A null controller or state leaves numValueOf2 null, which falls through to the else
        // branch below and starts playback fresh.
        PlaybackStateCompat playbackStateCompatFetchPlaybackState = compositeAdapter != null ? compositeAdapter.getPlaybackState() : null;
        Integer numValueOf2 = playbackStateCompatFetchPlaybackState != null ? Integer.valueOf(playbackStateCompatFetchPlaybackState.getState()) : null;
        Log.i("LgMediaBrowserConnection", "i: getState " + numValueOf2);
        // 3, 2 and 6 are PlaybackStateCompat's STATE_PLAYING, STATE_PAUSED and STATE_BUFFERING,
        // which together mean the session already has an item loaded.
        boolean z = numValueOf2 != null && numValueOf2.intValue() == 3;
        boolean z2 = numValueOf2 != null && numValueOf2.intValue() == 2;
        boolean z3 = numValueOf2 != null && numValueOf2.intValue() == 6;
        String currentMediaId;
        if ((z || z2 || z3) && (currentMediaId = getViewModel().connection.getCurrentMediaId()) != null && currentMediaId.length() != 0) {
            String currentMediaId2 = getViewModel().connection.getCurrentMediaId();
            String str2 = currentMediaId2 != null ? currentMediaId2 : "";
            // If the session holds a different item, the requested id wins when one was given.
            // Otherwise the dialog adopts the session's item without restarting it.
            if (!str2.equals(this.mediaItemId)) {
                if (this.mediaItemId.length() > 0) {
                    getViewModel().playFromMediaId2(this.mediaItemId, this.startPositionMs);
                } else {
                    this.mediaItemId = str2;
                }
            } else {
                // The same item is already loaded, so it is not restarted: the dialog seeks only
                // if a start position was given and then resumes.
                if (this.startPositionMs != null) {
                    PlayerViewModel viewModel5 = getViewModel();
                    Long l = this.startPositionMs;
                    long jLongValue = l.longValue();
                    // Clamped before narrowing to int, so 3,000,000,000 ms becomes 2,147,483,647;
                    // no lower bound is needed because the value was already clamped to at least
                    // 0.
                    viewModel5.seekTo3((int) (jLongValue > 2147483647L ? 2147483647L : jLongValue));
                }
                getViewModel().play2();
            }
        } else {
            // Nothing active in the session: use the requested id, else the first queue entry's
            // id.
            String str3 = this.mediaItemId;
            if (str3.length() == 0) {
                MediaDescriptionCompat mediaDescriptionCompat = (MediaDescriptionCompat) CollectionsKt.firstOrNull(arrayList6);
                str3 = mediaDescriptionCompat != null ? mediaDescriptionCompat.getMediaId() : null;
            }
            this.mediaItemId = str3 == null ? "" : str3;
            // With no requested id and an empty queue, nothing is played and mediaItemId stays
            // empty.
            if (str3 != null && str3.length() != 0) {
                getViewModel().playFromMediaId2(str3, this.startPositionMs);
            }
        }
        // Must run after mediaItemId has its final value, since it looks the item up by that id.
        updateAudioInfo();
        getViewModel();
        PlayerViewModel.sendPlayStatus(this.mediaItemId, true);
        // Runs only when no voice type is persisted yet, so an argument persisted above skips this
        // block.
        if (getViewModel().cache.getPrefs().getInt("key_audio_voice_type", -1) == -1) {
            AudioInfo audioInfo2 = MediaSessionCache.getAudioInfo(this.mediaItemId);
            PlayerViewModel viewModel7 = getViewModel();
            List arrayList5 = EmptyList.INSTANCE;
            if (audioInfo2 != null) {
                Iterable<AudioItem> audioList2 = audioInfo2.getAudioList();
                if (audioList2 != null) {
                    ArrayList filtered = new ArrayList();
                    for (AudioItem obj3 : audioList2) {
                        String url3 = obj3.getUrl();
                        if (url3 != null && !StringsKt.isBlank(url3)) {
                            filtered.add(obj3);
                        }
                    }
                    arrayList5 = filtered;
                }
            }
            AudioItem audioItem2 = (AudioItem) CollectionsKt.firstOrNull(arrayList5);
            VoiceItem voice2;
            // Uses the first playable item's voice type, or -1 when there is no such item or it
            // has no voice. Storing -1 means this block runs again the next time the dialog opens.
            int voiceType = (audioItem2 != null && (voice2 = audioItem2.getVoice()) != null) ? voice2.getVoiceType() : -1;
            viewModel7.cache.putInt(voiceType, "key_audio_voice_type");
        }
    }

    /**
     * Fallback look used when the item has no cover colour or no cache entry: a fixed-colour card
     * background plus a bundled image resource.
     */
    public final void applyDefaultCover() {
        View coverContainer = ((PlayerBinding) this.binding).coverContainer;
        Context context = requireContext();
        float radius1 = ContextExtKt.dpToPx(requireContext(), 32);
        float radius2 = ContextExtKt.dpToPx(requireContext(), 32);
        float radius3 = ContextExtKt.dpToPx(requireContext(), 32);
        // All four radii are 32dp, matching the background that updateAudioInfo builds from the
        // item's own colour.
        coverContainer.setBackground(ThemeColors.createCardBackground(context, "#718185", radius1, radius2, radius3, ContextExtKt.dpToPx(requireContext(), 32)));
        ((PlayerBinding) this.binding).ivCover.setImageResource(2131231091);
    }

    public final PlayerViewModel getViewModel() {
        return (PlayerViewModel) this.viewModel.getValue();
    }

    /**
     * Fills the title, artist line and cover for mediaItemId from MediaSessionCache, choosing the
     * default cover when the data is missing.
     */
    public final void updateAudioInfo() {
        AudioInfo audioInfo2 = MediaSessionCache.getAudioInfo(this.mediaItemId);
        if (audioInfo2 != null) {
            ((PlayerBinding) this.binding).tvTitle.setText(audioInfo2.getTitle());
            String author = audioInfo2.getAuthor();
            String containerTitle;
            // When author and container title are both non-empty, they are combined through a
            // format string resource.
            if (author != null && author.length() != 0 && (containerTitle = audioInfo2.getContainerTitle()) != null && containerTitle.length() != 0) {
                ((PlayerBinding) this.binding).tvArtist.setText(getString(2131951692, audioInfo2.getAuthor(), audioInfo2.getContainerTitle()));
            } else {
                boolean z = false;
                String author1 = audioInfo2.getAuthor();
                if (author1 == null || author1.length() == 0) {
                    String containerTitle1 = audioInfo2.getContainerTitle();
                    if (containerTitle1 == null || containerTitle1.length() == 0) {
                        z = true;
                    }
                }
                // When both are empty, the artist line is cleared rather than left with stale
                // text.
                if (z) {
                    ((PlayerBinding) this.binding).tvArtist.setText("");
                } else {
                    TextView tvArtist = ((PlayerBinding) this.binding).tvArtist;
                    String author2 = audioInfo2.getAuthor();
                    if (author2 == null) {
                        author2 = "";
                    }
                    // Exactly one of the two is non-empty here, and the author takes precedence:
                    // author "" with container "X" shows "X".
                    if (author2.length() == 0) {
                        author2 = audioInfo2.getContainerTitle();
                        if (author2 == null) {
                            author2 = "";
                        }
                    }
                    tvArtist.setText(author2);
                }
            }
            String colorStr = audioInfo2.getCoverImageColor();
            // A cover image is loaded only when a background colour is present; without a colour,
            // the default cover is used even if a cover URL exists.
            if (colorStr != null && colorStr.length() != 0) {
                View coverContainer = ((PlayerBinding) this.binding).coverContainer;
                Context context = requireContext();
                String strCoverImageColor = audioInfo2.getCoverImageColor();
                if (strCoverImageColor == null) {
                    strCoverImageColor = "";
                }
                float radius1 = ContextExtKt.dpToPx(requireContext(), 32);
                float radius2 = ContextExtKt.dpToPx(requireContext(), 32);
                float radius3 = ContextExtKt.dpToPx(requireContext(), 32);
                coverContainer.setBackground(ThemeColors.createCardBackground(context, strCoverImageColor, radius1, radius2, radius3, ContextExtKt.dpToPx(requireContext(), 32)));
                ImageLoader.loadImage(((PlayerBinding) this.binding).ivCover, audioInfo2.getCoverImg(), 6);
            } else {
                applyDefaultCover();
            }
        } else {
            // No cache entry for the id (including the empty id) shows the default cover and a
            // toast, while the title and artist keep their previous text.
            applyDefaultCover();
            String string = getString(2131952246);
            ToastUtils.show(-1, string);
        }
    }

    /**
     * The flag is passed both to sendPlayStatus and to the animator listener. The play/pause icon
     * (ivClose) fades out over 150 ms; the listener then shows the new state and fades it back in.
     */
    public final void animateDismiss(boolean z) {
        getViewModel();
        PlayerViewModel.sendPlayStatus(this.mediaItemId, z);
        ObjectAnimator animator = ObjectAnimator.ofFloat(((PlayerBinding) this.binding).ivClose, "alpha", new float[]{1.0f, 0.0f});
        // The 150 ms fade-out runs before the listener swaps the state, so the change is hidden
        // while alpha is 0.
        animator.setDuration(150L);
        animator.addListener(new FadeAnimatorListener(this, z));
        animator.start();
    }

    /**
     * Switches between the sleep-timer icon and a minutes counter; the code treats lastUpdateTime
     * as the remaining time in milliseconds.
     */
    public final void updateSleepTimer() {
        // Zero or negative means no timer is running, so only the icon is shown.
        if (getViewModel().lastUpdateTime <= 0) {
            ((PlayerBinding) this.binding).ivSleepTimer.setVisibility(View.VISIBLE);
            ((PlayerBinding) this.binding).tvSleepMinutes.setVisibility(View.GONE);
            return;
        }
        ((PlayerBinding) this.binding).ivSleepTimer.setVisibility(View.GONE);
        ((PlayerBinding) this.binding).tvSleepMinutes.setVisibility(View.VISIBLE);
        TextView textView = ((PlayerBinding) this.binding).tvSleepMinutes;
        long remaining = getViewModel().lastUpdateTime;
        // Example: 90,000 ms gives minutes = 1 with a remainder of 30,000, so 2 is shown; 120,000
        // ms has no remainder and shows 2.
        long minutes = remaining / 1000 / 60;
        // Remaining time is shown in whole minutes, rounded up
        textView.setText(String.valueOf(remaining % 60000 > 0 ? minutes + 1 : minutes));
    }
}
