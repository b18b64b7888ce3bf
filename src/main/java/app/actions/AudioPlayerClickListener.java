/*
 * Handles the player dialog's control taps, one per kind, and always returns Unit. Kind 0 toggles
 * play and pause, 1 opens a speed menu, 2 rewinds, 3 opens a voice menu built from the current
 * media's audio list, and any other kind opens a sleep-timer menu. The three menus share one
 * pattern. Each option becomes a menu item whose icon argument is nonzero only for the current
 * choice and whose click handler is a separate task object. The items are then appended to a built
 * dialog's section, and the dialog is shown on the parent fragment manager.
 */
package app.actions;

import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import app.adapter2.CacheDispatcher;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.norrenex.app.home.data.AudioInfo;
import com.norrenex.app.home.data.AudioItem;
import com.norrenex.app.home.data.VoiceItem;

import kotlin.Pair;
import kotlin.Unit;

import app.binding.PlayerBinding;

import kotlin.jvm.functions.Function1;

import app.shared.CompositeAdapter;

import app.coroutine.MediaSessionCache;
import app.coroutine.PlayerViewModel;
import app.coroutine.SpeedItem;

import app.dialog.DialogConfig;

import app.dialog.DialogBuilder;

import app.ui.sheetmenu.MenuItem2;
import app.ui.sheetmenu.MenuSection;

import app.imports.ReaderQueueTask;

import kotlin.text.StringsKt;

import app.ui.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AudioPlayerClickListener implements Function1 {
   public final int kind;
   public final AudioPlayerDialog fragment;
   
   public AudioPlayerClickListener(AudioPlayerDialog fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
   
   @Override
   public final Object invoke(Object p1) {
      int kind = this.kind;
      int result = -1;
      AudioPlayerDialog fragment = this.fragment;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
         case 0: {
            // The button's selected flag stands for the playing state. A selected button means
            // playing, so the tap pauses, and the animation is given the new state.
            boolean playingState = ((PlayerBinding)fragment.binding).playButton.isSelected();
            if(playingState) {
               ((PlayerBinding)fragment.binding).playButton.setSelected(false);
               fragment.getViewModel().pause2();
            } else {
               ((PlayerBinding)fragment.binding).playButton.setSelected(true);
               fragment.getViewModel().play2();
            }
            fragment.animateDismiss(!playingState);
            return unit;
         }
         case 1: {
            List speedOptions = fragment.getViewModel().speedOptions;
            int i = 0;
            // Finds the index of the option whose speed equals the session's current speed. The
            // current speed counts as 1.0 when there is no controller or no playback state, and it
            // is read again and logged on every loop pass.
            for(SpeedItem o : (List<SpeedItem>)speedOptions) {
               Float speed = o.speed;
               android.support.v4.media.session.MediaControllerCompat sessionController = fragment.getViewModel().connection.sessionController;
               PlaybackStateCompat state;
               Float currentSpeed;
               if(sessionController != null && (state = sessionController.getPlaybackState()) != null) {
                  currentSpeed = state.getPlaybackSpeed();
               } else {
                  currentSpeed = null;
               }
               String message = "getSpeed " + currentSpeed;
               Log.i("LgMediaBrowserConnection", "i: ".concat(message));
               if(currentSpeed == null) {
                  currentSpeed = 1.0f;
               }
               if(speed.equals(currentSpeed)) {
                  result = i;
                  break;
               }
               i = i + 1;
            }
            // With no match, or an index out of range, index 3 is marked as current. For example,
            // a session speed that is not in the list leaves result at -1, which becomes 3.
            if(result < 0 || result >= speedOptions.size()) {
               result = 3;
            }
            ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(speedOptions, 10));
            Iterator iterator = speedOptions.iterator();
            int index = 0;
            while(iterator.hasNext()) {
               Object next = iterator.next();
               int nextIndex = index + 1;
               // The negative-index check throws if the int counter wraps past its maximum, in the
               // same way as Kotlin's indexed iteration.
               if(index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }
               SpeedItem option = (SpeedItem)next;
               int iconRes = index == result ? 2131231090 : 0;
               items.add(new MenuItem2(iconRes, option.description, null, new ActionDispatcher(speedOptions, index, fragment), false, 1782));
               index = nextIndex;
            }
            // All three menus in this class use the same DialogConfig arguments and title
            // resource.
            DialogConfig builder2 = new DialogConfig(5, false);
            builder2.titleRes = 2132017988;
            DialogBuilder dialog2 = builder2.build();
            ((MenuSection)dialog2.section).items.addAll(items);
            dialog2.create().show(fragment.getParentFragmentManager());
            return unit;
         }
         case 2: {
            PlayerViewModel viewModel = fragment.getViewModel();
            // Rewinds 10000 from the stored position and clamps at 0. For example, 7000 becomes
            // -3000 and so seeks to 0, while 25000 seeks to 15000; the result is narrowed to int.
            long position = fragment.getViewModel().savedPosition - 10000;
            viewModel.seekTo3((int)(position < 0L ? 0L : position));
            return unit;
         }
         case 3: {
            CacheDispatcher store = MediaSessionCache.audioListStore;
            AudioInfo info = MediaSessionCache.getAudioInfo(fragment.mediaItemId);
            Iterable audioList;
            List playable;
            // Only audio entries with a non-blank URL count as playable. Missing info or a missing
            // audio list gives an empty list, which leads to the toast branch below.
            if(info != null && (audioList = info.getAudioList()) != null) {
               ArrayList filtered = new ArrayList<>();
               playable = filtered;
               for(Object element : audioList) {
                  String url = ((AudioItem)element).getUrl();
                  if(url != null && !StringsKt.isBlank(url)) {
                     filtered.add(element);
                  }
               }
            } else {
               playable = EmptyList.INSTANCE;
            }
            if(!playable.isEmpty()) {
               // The saved voice type from preferences defaults to -1 when it is unset. An entry
               // without a voice counts as type 0, both here and when marking the items.
               int lastVoiceType = fragment.getViewModel().cache.getPrefs().getInt("key_audio_voice_type", -1);
               ArrayList voiceTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playable, 10));
               Iterator iterator = playable.iterator();
               while(iterator.hasNext()) {
                  VoiceItem voice = ((AudioItem)iterator.next()).getVoice();
                  voiceTypes.add(Integer.valueOf(voice != null ? voice.getVoiceType() : 0));
               }
               // The contains flag says whether any playable entry matches the saved type, and it
               // decides the fallback marking below.
               boolean contains = voiceTypes.contains(lastVoiceType);
               ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playable, 10));
               Iterator iterator1 = playable.iterator();
               int index = 0;
               while(iterator1.hasNext()) {
                  Object next = iterator1.next();
                  int nextIndex = index + 1;
                  if(index < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  AudioItem item = (AudioItem)next;
                  // For example, with saved type 5 and entries of types 3 and 4, contains is
                  // false, so index 0 is marked. With types 3 and 5, only the second item is
                  // marked.
                  VoiceItem voice = item.getVoice();
                  // mark the saved voice; without a match the first (or only) item is marked
                  int check = lastVoiceType != (voice != null ? voice.getVoiceType() : 0) && playable.size() != 1
                        && (contains || index != 0) ? 0 : 2131231090;
                  VoiceItem itemVoice = item.getVoice();
                  String value = itemVoice != null ? itemVoice.getName() : null;
                  // A voice with no name is shown with an empty label.
                  if(value == null) {
                     value = "";
                  }
                  items.add(new MenuItem2(check, value, null, new ReaderQueueTask(playable, item, lastVoiceType, fragment, 1), false, 1782));
                  index = nextIndex;
               }
               DialogConfig builder3 = new DialogConfig(5, false);
               builder3.titleRes = 2132017988;
               DialogBuilder dialog3 = builder3.build();
               ((MenuSection)dialog3.section).items.addAll(items);
               dialog3.create().show(fragment.getParentFragmentManager());
            } else {
               String message = fragment.getString(2131952246);
               ToastUtils.showToastWithIcon(-1, message);
            }
            return unit;
         }
         default: {
            // The sleep menu marks the entry at selectedSleepOption, and each label comes from the
            // pair's first element. The last two positions of this array also control end-of-track
            // handling and the remaining-minutes label in the position callback.
            Pair[] sleepOptions = fragment.getViewModel().sleepOptions;
            ArrayList items = new ArrayList<>(sleepOptions.length);
            int index = 0;
            for(Pair option : sleepOptions) {
               int nextIndex = index + 1;
               items.add(new MenuItem2(index == fragment.getViewModel().selectedSleepOption ? 2131231090 : 0, (String)option.getFirst(), null, new ActionDispatcher(fragment, index, sleepOptions), false, 1782));
               index = nextIndex;
            }
            DialogConfig builder = new DialogConfig(5, false);
            builder.titleRes = 2132017988;
            DialogBuilder dialog = builder.build();
            ((MenuSection)dialog.section).items.addAll(items);
            dialog.create().show(fragment.getParentFragmentManager());
            return unit;
         }
      }
   }
}
