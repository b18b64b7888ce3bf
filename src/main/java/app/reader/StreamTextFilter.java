/*
 * Scans streamed text chunk by chunk with a three-state machine and, once the bracketed marker is
 * confirmed, returns only the text before the opening bracket with trailing whitespace removed.
 * Progress carries across calls in state, skipMarkerBuffer, skipFromIndex and
 * processedPrefixLength, and a fullText shorter than what was already processed triggers a reset.
 * The inset and constraint-set helpers cast the same fields to other types: they expect a View in
 * skipMarkerBuffer and a SparseArray in marker, not the strings the default constructor stores.
 */
package app.reader;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 流式文本过滤器：在流式输出时隐藏从「『延伸提问：」开始的内容。
 * 每次传入该消息从第一段到当前的完整可见文本，返回处理后的文本。
 * 同一实例的字段也被 applyImeTranslation 与 loadConstraintSet 以其他类型使用。
 */
public final class StreamTextFilter {

    /** 标记文本；loadConstraintSet 中作为 SparseArray 使用 */
    public Object marker;

    /**
     * Current scan state, one of NORMAL, AWAITING_MARKER or IN_SKIP_EXTENSION; filterChunk casts
     * it to State for every character.
     */
    public Object state;

    public StreamTextFilter() {
        state = State.NORMAL;
        skipMarkerBuffer = "";
        skipFromIndex = -1;
        marker = "延伸提问：";
    }

    /**
     * Leaves every field at its Java default: null for marker, state and skipMarkerBuffer, and 0
     * for the ints.
     */
    public StreamTextFilter(int tag) {}

    /**
     * 已确认标记时，返回标记之前（去掉末尾空白）的文本；否则原样返回。
     */
    public String trimToVisible(String fullText) {
        if (state == State.IN_SKIP_EXTENSION) {
            // The bounds check keeps substring in range when fullText is shorter than the recorded
            // bracket position; in that case the text is returned unchanged.
            if (skipFromIndex >= 0 && skipFromIndex <= fullText.length()) {
                String base = fullText.substring(0, skipFromIndex);
                Pattern pattern = Pattern.compile("\\s+$");
                return pattern.matcher(base).replaceAll("");
            }
        }
        return fullText;
    }

    /**
     * 在第一个类型掩码含 8 的动画上，按其进度设置目标视图的 translationY。
     * 此时 processedPrefixLength 为起始值，skipMarkerBuffer 为目标视图。
     */
    public void applyImeTranslation(androidx.core.view.WindowInsetsCompat insets, List list) {
        // Each entry is cast to WindowInsetsAnimationCompat, so the list must hold only that type.
        for (androidx.core.view.WindowInsetsAnimationCompat animation : (List<androidx.core.view.WindowInsetsAnimationCompat>) list) {
            if ((animation.getTypeMask() & 8) != 0) {
                // The offset moves linearly from the stored start value to 0 as the animation
                // advances; with a start of 200 and a fraction of 0.25 it is 150.
                float translationY = com.google.android.material.animation.AnimationUtils.lerp(processedPrefixLength, 0, animation.getInterpolatedFraction());
                ((View) skipMarkerBuffer).setTranslationY(translationY);
                break;
            }
        }
    }

    /**
     * 读取带 id 属性的约束集 XML，解析后以该 id 存入 marker 字段中的 SparseArray。
     */
    public void loadConstraintSet(Context context, XmlResourceParser parser) {
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            String attributeName = parser.getAttributeName(i);
            String attributeValue = parser.getAttributeValue(i);
            // Only the first attribute named id is used; if there is none, nothing is parsed or
            // stored.
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier;
                if (attributeValue.contains("/")) {
                    // 47 is the character code of '/', so a value such as @+id/header yields the
                    // name header, which is looked up as an id in the app package.
                    String name = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    identifier = context.getResources().getIdentifier(name, "id", context.getPackageName());
                } else {
                    identifier = -1;
                }
                // A slashed name that is not found yields 0 from getIdentifier and skips this
                // branch; a value without a slash falls back to the number after its first
                // character, so #12 gives 12, and non-numeric text there makes parseInt throw.
                if (identifier == -1) {
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                // Parsing starts at the parser's current event and stops at the closing
                // constraintSet tag; on a parse error the partly filled set is still stored below.
                constraintSet.load(context, parser);
                ((SparseArray) this.marker).put(identifier, constraintSet);
                return;
            }
        }
    }

    /**
     * 过滤当前片段：输入此前全部可见文本（已累积），返回应展示给用户的文本。
     * 当检测到「『延伸提问：」时，会隐藏 『 及其之后的所有文本（直到 reset）。
     */
    public String filterChunk(String fullText, String newContent) {
        String marker = (String) this.marker;
        // newContent is treated as the last characters of fullText, so the difference in lengths
        // is the text seen before this call; if more than that was already processed, the stream
        // has restarted, and the recursive call runs with processedPrefixLength at 0.
        if (processedPrefixLength > fullText.length() - newContent.length()) {
            reset();
            return filterChunk(fullText, newContent);
        }
        int startPos = fullText.length() - newContent.length();
        for (int i = 0; i < newContent.length(); i++) {
            char c = newContent.charAt(i);
            switch ((State) state) {
                case NORMAL:
                    if (c == '\u300e') { // 可能是标记的开始：记录位置，等待后续字符确认
                        state = State.AWAITING_MARKER;
                        skipMarkerBuffer = "";
                        // The index is absolute within fullText, so a marker split across chunks
                        // still cuts at the bracket.
                        skipFromIndex = startPos + i;
                    }
                    break;
                case AWAITING_MARKER:
                    // A closing bracket at any point before the marker completes cancels the
                    // candidate.
                    if (c == '』') {
                        state = State.NORMAL;
                        skipMarkerBuffer = "";
                        skipFromIndex = -1;
                    } else {
                        String candidate = (String) skipMarkerBuffer + c;
                        // The buffer grows only while it is still a prefix of marker, and it
                        // persists between calls, so a marker that arrives over several chunks is
                        // still matched.
                        if (!marker.startsWith(candidate)) {
                            state = State.NORMAL;
                            skipMarkerBuffer = "";
                            skipFromIndex = -1;
                            // 不是标记：继续扫描本次新增内容
                            break;
                        } else {
                            skipMarkerBuffer = candidate;
                            if (skipMarkerBuffer.equals(marker)) {
                                state = State.IN_SKIP_EXTENSION;
                                skipMarkerBuffer = "";
                                // 返回去掉标记前缀及之后所有内容的文本
                                String base = skipFromIndex >= 0 ? fullText.substring(0, skipFromIndex) : fullText;
                                Pattern pattern = Pattern.compile("\\s+$");
                                Matcher matcher = pattern.matcher(base);
                                String result = matcher.replaceAll("");
                                // Storing the trimmed length, here 2 in the example, keeps the
                                // restart check at the top from firing while fullText keeps
                                // growing.
                                processedPrefixLength = result.length();

                                pattern = Pattern.compile("\\s+$");
                                matcher = pattern.matcher(base);
                                return matcher.replaceAll("");
                            }
                        }
                    }
                    break;
                case IN_SKIP_EXTENSION:
                    // Once the marker is confirmed, no further characters are examined until a
                    // reset.
                    break;
            }
        }
        // 正在等待或已确认标记时，只返回 『 之前的文本
        if (state == State.AWAITING_MARKER || state == State.IN_SKIP_EXTENSION) {
            // While still awaiting, text from the bracket onward stays hidden until later
            // characters confirm or reject the marker.
            String base = skipFromIndex >= 0 ? fullText.substring(0, skipFromIndex) : fullText;
            Pattern pattern = Pattern.compile("\\s+$");
            Matcher matcher = pattern.matcher(base);
            return matcher.replaceAll("");
        }
        // Only the NORMAL path records the full length; in the other states the value from an
        // earlier call is kept.
        processedPrefixLength = fullText.length();
        return fullText;
    }

    /** 跳过缓冲：在 AWAITING_MARKER 中收集的「延伸提问：」前缀；applyImeTranslation 中作为目标视图 */
    public Object skipMarkerBuffer;
    /** 可能的标记起始位置（『 所在下标），-1 表示无 */
    public int skipFromIndex;
    /** 已处理的文本长度，用于检测 fullText 是否重新开始 */
    public int processedPrefixLength;

    /**
     * Returns to NORMAL with nothing buffered, no bracket position and nothing processed;
     * filterChunk calls this when fullText restarts.
     */
    public void reset() {
        state = State.NORMAL;
        skipMarkerBuffer = "";
        skipFromIndex = -1;
        processedPrefixLength = 0;
    }
}
