/*
 * Holds static helpers and one class whose kind field switches part of its behavior. The helpers
 * map java.util.logging levels to Android log priorities, build a line Path and read calendar item
 * style insets. They also give replacement text for some HTML tags, delete text around the caret
 * widened to whole EmojiSpan ranges, and launch AudioPlayerActivity or build an
 * EmailBindingFragment from flag masks. An instance also serves as a Media3 subtitle parser
 * factory, a sample stream that only yields end of stream, an identity function, a cookie jar kept
 * in CookieSpecs' SharedPreferences, and a logger.
 */
package app.transition;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.norrenex.app.home.view.reader.audio.AudioPlayerActivity;

import app.net.CookieSpecs;
import app.ui.email.EmailBindingFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;

import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiSpan;
import androidx.media3.common.Format;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.text.SubtitleParser;
import android.view.inputmethod.InputConnection;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.ShapeAppearanceModel;
import io.noties.markwon.html.HtmlTag;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * kind is fixed at construction. supportsFormat, getCueReplacementBehavior, create, log and
 * logWithThrowable switch on it, and the other instance methods ignore it.
 */
public class MultiPurposeHandler implements SampleStream, androidx.arch.core.util.Function,
		SubtitleParser.Factory, CookieJar {
	public final int kind;
	public MultiPurposeHandler(int kind) {
		this.kind = kind;
	}

	/**
	 * Uses thresholds on Level.intValue: below 500 gives 2 (VERBOSE), below 800 gives 3 (DEBUG),
	 * below 900 gives 4 (INFO), below 1000 gives 5 (WARN), and anything higher gives 6 (ERROR).
	 * Example: CONFIG is 700, so it maps to DEBUG, and OFF maps to 6.
	 */
	public static int toAndroidLogPriority(
			Level l) {
		int i = l.intValue();
		if (i < 800) {
			if (i < 500) {
				return 2;
			}
			return 3;
		} else if (i < 900) {
			return 4;
		} else {
			if (i < 1000) {
				return 5;
			}
			return 6;
		}
	}
	public static Path createLinePath(float animAmount, float outAmount,
									  float f3, float f4) {
		Path path = new Path();
		path.moveTo(animAmount, outAmount);
		path.lineTo(f3, f4);
		return path;
	}

	/**
	 * A style id of 0 throws IllegalArgumentException before anything is read. A negative inset
	 * throws the same exception after the TypedArray is recycled. The returned handler has kind 4,
	 * which no switch matches, so each method takes its default branch.
	 */
	public static MultiPurposeHandler fromStyleResource(Context context,
			int i) {
		Preconditions.checkArgument(i != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
		TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, com.google.android.material.R.styleable.MaterialCalendarItem);
		// The Rect takes left, top, right and bottom from attribute indices 0, 2, 1 and 3 in that
		// order, and each defaults to 0.
		Rect rect = new Rect(obtainStyledAttributes.getDimensionPixelOffset(0, 0), obtainStyledAttributes.getDimensionPixelOffset(2, 0),
				obtainStyledAttributes.getDimensionPixelOffset(1, 0), obtainStyledAttributes.getDimensionPixelOffset(3, 0));
		MaterialResources.getColorStateList(context, obtainStyledAttributes, 4);
		MaterialResources.getColorStateList(context, obtainStyledAttributes, 9);
		MaterialResources.getColorStateList(context, obtainStyledAttributes, 7);
		obtainStyledAttributes.getDimensionPixelSize(8, 0);
		ShapeAppearanceModel.builder(context, obtainStyledAttributes.getResourceId(5, 0),
				obtainStyledAttributes.getResourceId(6, 0)).build();
		obtainStyledAttributes.recycle();
		MultiPurposeHandler style = new MultiPurposeHandler(4);
		Preconditions.checkArgumentNonnegative(rect.left);
		Preconditions.checkArgumentNonnegative(rect.top);
		Preconditions.checkArgumentNonnegative(rect.right);
		Preconditions.checkArgumentNonnegative(rect.bottom);
		return style;
	}

	/**
	 * Tag names are compared case-sensitively. An img with a missing or empty alt gives U+FFFC,
	 * the object replacement character. Any tag other than br, img and iframe gives null.
	 */
	public static String tagToText(HtmlTag element) {
		String str = element.name();
		if ("br".equals(str)) {
			return "\n";
		}
		if ("img".equals(str)) {
			String str2 = (String) element.attributes().get("alt");
			if (str2 == null || str2.length() == 0) {
				return "\ufffc";
			}
			return str2;
		}
		if ("iframe".equals(str)) {
			return "\u00a0";
		}
		return null;
	}

	/**
	 * Deletes i units before and i2 after a collapsed caret, widened to cover every EmojiSpan span
	 * it touches. Returns false for a null editable, negative counts, no caret, a range selection,
	 * or no such span.
	 */
	public static boolean deleteSpansAtSelection(InputConnection connection, Editable editable, int i,
			int i2, boolean z) {
		// i3 and min end as the start and exclusive end of the range to delete. connection is
		// touched only once a span is found, so every false return leaves it unused.
		int min;
		int i3;
		if (editable == null || i < 0 || i2 < 0) {
			return false;
		}
		int selectionStart = Selection.getSelectionStart(editable);
		int selectionEnd = Selection.getSelectionEnd(editable);
		if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
			return false;
		}
		// With z set, i and i2 count code points: a surrogate pair moves a bound by two chars, and
		// an unpaired surrogate in the way returns false. Without z they count chars and are only
		// clamped to the text. Example: with the caret at 5, i = 1 and a pair at 3 and 4, the
		// start is 3 in code-point mode and 4 in char mode.
		if (z) {
			// Step back i code points; an unpaired surrogate makes the start -1.
			int remaining = Math.max(i, 0);
			int length = editable.length();
			backward: {
				if (selectionStart >= 0 && length >= selectionStart && remaining >= 0) {
					invalidBackward: while (true) {
						boolean expectHigh = false;
						while (true) {
							if (remaining == 0) {
								break backward;
							}
							if (--selectionStart < 0) {
								if (expectHigh) {
									break invalidBackward;
								}
								// Running out of text before i code points are counted clamps the
								// start to 0 instead of failing.
								selectionStart = 0;
								break backward;
							}
							char c = editable.charAt(selectionStart);
							if (expectHigh) {
								if (!Character.isHighSurrogate(c)) {
									break invalidBackward;
								}
								remaining--;
								break;
							}
							if (!Character.isSurrogate(c)) {
								remaining--;
								continue;
							}
							// A high surrogate met while no low one is pending has no partner
							// after it, so it counts as unpaired.
							if (Character.isHighSurrogate(c)) {
								break invalidBackward;
							}
							expectHigh = true;
						}
					}
				}
				selectionStart = -1;
			}
			// Step forward i2 code points; an unpaired surrogate makes the end -1.
			remaining = Math.max(i2, 0);
			min = editable.length();
			forward: {
				if (selectionEnd >= 0 && min >= selectionEnd && remaining >= 0) {
					invalidForward: while (true) {
						boolean expectLow = false;
						while (true) {
							if (remaining == 0) {
								min = selectionEnd;
								break forward;
							}
							// Reaching the end of the text with code points still to count leaves
							// min at the length, which clamps the end. If a high surrogate is the
							// last char, it is unpaired instead.
							if (selectionEnd >= min) {
								if (expectLow) {
									break invalidForward;
								}
								break forward;
							}
							char c = editable.charAt(selectionEnd);
							if (expectLow) {
								if (!Character.isLowSurrogate(c)) {
									break invalidForward;
								}
								remaining--;
								selectionEnd++;
								break;
							}
							if (!Character.isSurrogate(c)) {
								remaining--;
								selectionEnd++;
								continue;
							}
							if (Character.isLowSurrogate(c)) {
								break invalidForward;
							}
							// A high surrogate is stepped over, and the next char must be its low
							// partner for the pair to count as one.
							selectionEnd++;
							expectLow = true;
						}
					}
				}
				min = -1;
			}
			if (selectionStart == -1 || min == -1) {
				return false;
			}
			i3 = selectionStart;
		} else {
			// Example: with the caret at 2, i = 5 and i2 = 3 in a 4-char text, the range is [0,
			// 4).
			i3 = Math.max(selectionStart - i, 0);
			min = Math.min(selectionEnd + i2, editable.length());
		}
		EmojiSpan[] spans = editable.getSpans(i3, min, EmojiSpan.class);
		if (spans == null || spans.length <= 0) {
			return false;
		}
		// The range grows to the union of itself and every span found, so an emoji only partly
		// inside it is removed whole. Example: the range [4, 5) with a span over [2, 6) deletes
		// [2, 6).
		for (EmojiSpan span : spans) {
			int spanStart = editable.getSpanStart(span);
			int spanEnd = editable.getSpanEnd(span);
			i3 = Math.min(spanStart, i3);
			min = Math.max(spanEnd, min);
		}
		int max2 = Math.max(i3, 0);
		i3 = Math.min(min, editable.length());
		// The batch edit reports the deletion to the editor as a single update.
		connection.beginBatchEdit();
		editable.delete(max2, i3);
		connection.endBatchEdit();
		return true;
	}

	/**
	 * noteId must not be null, or checkNotNullParameter throws. A null start position or voice
	 * type leaves that extra out of the Intent, while the persist flag is always written.
	 */
	public static void startAudioPlayer(FragmentActivity context, String noteId,
										Long startPositionMs,
										Integer preferredVoiceType,
										boolean persistPreferredVoiceType) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noteId, "noteId");
		Intent intent = new Intent(context, AudioPlayerActivity.class);
		intent.putExtra("key_note_id", noteId);
		if (startPositionMs != null) {
			intent.putExtra("key_start_position_ms", startPositionMs.longValue());
		}
		if (preferredVoiceType != null) {
			intent.putExtra("key_preferred_voice_type", preferredVoiceType.intValue());
		}
		intent.putExtra("key_persist_preferred_voice_type", persistPreferredVoiceType);
		context.startActivity(intent);
	}

	public static void startAudioPlayerDefault(FragmentActivity activity,
											   String noteId, Long startPositionMs, Integer preferredVoiceType, int flags) {
		// flags is a bit mask: bit 4 drops the start position and bit 8 drops the voice type, and
		// persist is always true. Example: flags 12 sends only the note id and persist.
		Long startPosition = (flags & 4) != 0 ? null : startPositionMs;
		Integer voiceType = (flags & 8) != 0 ? null : preferredVoiceType;
		startAudioPlayer(activity, noteId, startPosition, voiceType, true);
	}

	public static EmailBindingFragment newBoundEmailFragment(
			String boundEmail, kotlin.jvm.functions.Function1 onSubmitCallback, kotlin.jvm.functions.Function1 onCancelCallback,
			int flags) {
		// Each bit clears one input: 1 nulls the email, 2 makes arg_is_bound false instead of
		// true, 4 drops the submit callback and 8 drops the cancel callback. Example: flags 3
		// gives an unbound fragment with a null email and both callbacks kept.
		boolean x;
		if ((flags & 1) != 0) {
			boundEmail = null;
		}
		x = (flags & 2) == 0;
		if ((flags & 4) != 0) {
			onSubmitCallback = null;
		}
		if ((flags & 8) != 0) {
			onCancelCallback = null;
		}
		EmailBindingFragment fragment = new EmailBindingFragment();
		// The callbacks go in fields while the email and the bound flag go in the arguments
		// Bundle, and only the Bundle is kept when the system recreates the fragment.
		fragment.bindCallback = onSubmitCallback;
		fragment.unbindCallback = onCancelCallback;

		Bundle bundle = new Bundle();
		bundle.putBoolean("arg_is_bound", x);
		bundle.putString("arg_bound_email", boundEmail);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public boolean supportsFormat(Format format) {
		// Kind 23 accepts the same eight MIME types that create and getCueReplacementBehavior
		// handle, and a null type gives false. Every other kind supports nothing.
		switch (kind) {
			case 23:
				String mimeType = format.sampleMimeType;
				return Objects.equals(mimeType, "text/x-ssa")
						|| Objects.equals(mimeType, "text/vtt")
						|| Objects.equals(mimeType, "application/x-mp4-vtt")
						|| Objects.equals(mimeType, "application/x-subrip")
						|| Objects.equals(mimeType, "application/x-quicktime-tx3g")
						|| Objects.equals(mimeType, "application/pgs")
						|| Objects.equals(mimeType, "application/dvbsubs")
						|| Objects.equals(mimeType, "application/ttml+xml");
			default:
				return false;
		}
	}

	@Override
	public Object apply(Object obj) {
		return obj;
	}

	public long b(ExtractorInput input) {
		return -1;
	}

	/**
	 * Cookies are stored per domainKey. Strings that Cookie.parse returns null for are dropped. The
	 * second loop parses again and relies on the same strings giving non-null.
	 */
	@Override
	public List<Cookie> loadForRequest(HttpUrl url) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
		String host = url.host();
		// The key is the host after its first dot, or the whole host when it has no dot. Example:
		// host a.b.c reads key b.c, while host b.c reads key c.
		String domainKey = kotlin.text.StringsKt.substringAfter(host, ".", host);
		SharedPreferences prefs = CookieSpecs.cookieSpec.getPrefs();
		Set emptySet = java.util.Collections.emptySet();
		Set<String> stringSet = prefs.getStringSet(domainKey, emptySet);
		Set set = stringSet != null ? stringSet : emptySet;
		ArrayList arrayList = new ArrayList();
		Iterator it = set.iterator();
		 while (it.hasNext()) {
			 Object next = it.next();
			 // Cookie.parse gives null for a malformed string or one whose domain does not match
			 // url, so a cookie stored under a shared key can be skipped for some hosts.
			 if (Cookie.parse(url, (String) next) != null) {
				 arrayList.add(next);
			 }
		 }
		 ArrayList arrayList2 = new ArrayList(
				 arrayList.size());
		 for (Object next2 : arrayList) {
			 Cookie cookie = Cookie.parse(url, (String) next2);
			 kotlin.jvm.internal.Intrinsics.checkNotNull(cookie);
			 arrayList2.add(cookie);
		 }
		 return arrayList2;
	}

	@Override
	public void saveFromResponse(HttpUrl url, List list) {
		// Each call replaces the whole set stored under the key. Cookies saved earlier from hosts
		// with the same key are dropped, and an empty list stores an empty set.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
		String host = url.host();
		String domainKey = kotlin.text.StringsKt.substringAfter(host, ".", host);
		ArrayList arrayList = new ArrayList(
				list.size());
		for (Object next : list) {
			// Cookie.toString gives the Set-Cookie form that loadForRequest parses back.
			arrayList.add(((Cookie) next).toString());
		}
		// The LinkedHashSet drops duplicate strings. apply updates the in-memory prefs at once and
		// writes to disk asynchronously.
		Set values = new java.util.LinkedHashSet(arrayList);
		SharedPreferences.Editor edit = CookieSpecs.cookieSpec.getPrefs().edit();
		edit.putStringSet(domainKey, values).apply();
	}

	/**
	 * The duration is Long.MIN_VALUE + 1, which is Media3's C.TIME_UNSET.
	 */
	public SeekMap e() {
		return new SeekMap.Unseekable(-9223372036854775807L);
	}

	@Override
	public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int i) {
	 // Every read fills nothing and sets only flag 4, C.BUFFER_FLAG_END_OF_STREAM, replacing any
	 // flags the buffer had. It then returns -4, C.RESULT_BUFFER_READ.
	 buffer.setFlags(4);
	 return -4;
	}

	public void g() {}

	public void h() {}

	@Override
	public int getCueReplacementBehavior(Format format) {
		// For kind 23, a null or unlisted MIME type throws IllegalArgumentException, so
		// supportsFormat should be checked first. Other kinds return 1 without reading format.
		switch (kind) {
			case 23:
				String mimeType = format.sampleMimeType;
				if(mimeType == null) throw new IllegalArgumentException("Unsupported MIME type: " + mimeType);
				switch (mimeType) {
					case "application/x-mp4-vtt":
					case "application/x-quicktime-tx3g":
					case "application/pgs":
					case "application/dvbsubs":
						return 2;
					case "text/x-ssa":
					case "text/vtt":
					case "application/x-subrip":
					case "application/ttml+xml":
						return 1;
					default:
						throw new IllegalArgumentException("Unsupported MIME type: " + mimeType);
				}
			default:
				return 1;
		}
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public void maybeThrowError() {}

	@Override
	public int skipData(long j) {
		return 0;
	}

	public void m(long j) {}

	@Override
	public SubtitleParser create(Format format) {
		// Each call returns a new parser, and the SSA, tx3g and DVB parsers receive the format's
		// initializationData. Any kind other than 23 throws IllegalStateException.
		switch (kind) {
			case 23:
				String mimeType = format.sampleMimeType;
				List list = format.initializationData;
				if(mimeType == null) throw new IllegalArgumentException("Unsupported MIME type: " + mimeType);
                return switch (mimeType) {
                    case "application/x-subrip" -> new androidx.media3.extractor.text.subrip.SubripParser();
                    case "text/vtt" -> new androidx.media3.extractor.text.webvtt.WebvttParser();
                    case "text/x-ssa" -> new androidx.media3.extractor.text.ssa.SsaParser(list);
                    case "application/x-mp4-vtt" -> new androidx.media3.extractor.text.webvtt.Mp4WebvttParser();
                    case "application/x-quicktime-tx3g" -> new androidx.media3.extractor.text.tx3g.Tx3gParser(list);
                    case "application/ttml+xml" -> new androidx.media3.extractor.text.ttml.TtmlParser();
                    case "application/dvbsubs" -> new androidx.media3.extractor.text.dvb.DvbParser(list);
                    case "application/pgs" -> new androidx.media3.extractor.text.pgs.PgsParser();
                    default -> throw new IllegalArgumentException(
                            "Unsupported MIME type: " + mimeType);
                };
			default:
				throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
		}
	}
	public void log(Level level, String message) {
		// Kind 19 prints every message with its level, Level.OFF included. Other kinds drop OFF
		// and log the rest under the tag EventBus.
		switch (kind) {
			case 19:
				System.out.println("[" + level + "] " + message);
				break;
			default:
				if (level != Level.OFF) {
					Log.println(toAndroidLogPriority(level), "EventBus", message);
				}
				break;
		}
	}

	public void logWithThrowable(Level level, String message, Throwable thrown) {
		// For kind 19, thrown must not be null, since printStackTrace is called on it directly.
		// The Android branch passes it to Log.getStackTraceString, which returns an empty string
		// for null.
		switch (kind) {
			case 19:
				System.out.println("[" + level + "] " + message);
				thrown.printStackTrace(System.out);
				break;
			default:
				if (level != Level.OFF) {
					Log.println(toAndroidLogPriority(level),
							"EventBus", new StringBuilder().append(message).append("\n")
									.append(Log.getStackTraceString(thrown))
									.toString());
				}
				break;
		}
	}
}
