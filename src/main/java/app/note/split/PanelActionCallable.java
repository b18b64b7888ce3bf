/*
 * Runs one of four split-panel actions, chosen by kind, when invoked as a Kotlin Function0. Kind 0
 * enters split mode, 1 closes the host reader, 2 clears the reader's text and image selection and
 * tells the web page, and any other kind toggles the toolbar while split. Every branch returns
 * Unit. Throwables, checked ones included, reach the caller unchanged through rethrowUnchecked.
 */
package app.note.split;

import app.callbacks.AppUtils;

import app.reader.NoteAiPagerFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ReaderWebFragment;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import reader.ReaderFragment;
import reader.JsCallLogger;

public final class PanelActionCallable implements Function0 {
    /**
     * Selects the branch of invoke: 0, 1 and 2 as listed, and any other value for the toolbar
     * toggle.
     */
    public final int kind;
    public final SplitPanelController panel;

    public PanelActionCallable(SplitPanelController panel, int kind) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    SplitPanelController controller = panel;
                    controller.enterSplitMode(true);
                    return Unit.INSTANCE;
                }
                case 1: {
                    SplitPanelController controller = panel;
                    controller.host.closeSelf();
                    return Unit.INSTANCE;
                }
                case 2: {
                    SplitPanelController controller = panel;
                    ReaderFragment sheet = controller.host;

                    // Clear selection
                    sheet.selectedText = "";
                    sheet.selectedImageId = "";

                    // The info panel may be absent. When it is found, its focus and context texts
                    // are emptied and applyNoteFilter is rerun with those empty values.
                    NoteAiPagerFragment pager = sheet.splitController.findInfoPanel();
                    if (pager != null) {
                        pager.focusText = "";
                        pager.contextText = "";
                        pager.applyNoteFilter();
                    }

                    sheet.loadInsetsAsync();

                    sheet.collapseAiCardView(false);
                    // The skill bar is folded only when the reader is not in the SPLIT state.
                    if (sheet.getSplitState() != SplitPosition.SPLIT) {
                        sheet.aiSkillBarExpanded = false;
                        sheet.updateSkillBarVisibility(true);
                    }

                    // The page receives a message like {name: reader.clearSelection, id: a new
                    // random UUID, data: {}}, wrapped as window.jsbridge.callbackHandler(message).
                    // The same message text is also handed to the JsCallLogger that receives the
                    // evaluation result.
                    JSONObject payload = new JSONObject();
                    payload.put("name", "reader.clearSelection");
                    payload.put("id", UUID.randomUUID().toString());
                    payload.put("data", new JSONObject());

                    String message = payload.toString();
                    Intrinsics.checkNotNullExpressionValue(message, "toString(...)");
                    ReaderWebFragment webFragment = sheet.webFragment;
                    // Without a web fragment, only the native selection state is cleared and no
                    // message is sent.
                    if (webFragment != null) {
                        webFragment.getWebView().evaluateJavascript(
                                AppUtils.concatThreeBuilder("window.jsbridge.callbackHandler(", message, ");"),
                                new JsCallLogger(sheet, message, 0));
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    SplitPanelController controller = panel;
                    // Outside SPLIT the toggle does nothing. Inside it, the posted hideRunnable is
                    // removed first so it cannot run after the toggle. The state then flips:
                    // EXPANDED becomes COLLAPSED, and any other state becomes EXPANDED.
                    if (controller.panelState == SplitPosition.SPLIT) {
                        controller.firstSplitDisplayHandled = true;
                        controller.handler.removeCallbacks(controller.hideRunnable);
                        controller.toolbarState = controller.toolbarState == ToolbarState.EXPANDED ? ToolbarState.COLLAPSED : ToolbarState.EXPANDED;
                        controller.updateToolbar(true);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic T is erased, so this unchecked cast throws the original throwable as is. The
        // RuntimeException return type lets the caller write throw, so the compiler sees that
        // branch end.
        throw (T) thrown;
    }
}
