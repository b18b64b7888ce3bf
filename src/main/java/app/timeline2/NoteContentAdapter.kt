/*
 * Drives one RecyclerView in one of three modes, fixed by the constructor used and recorded in
 * kind: a container picker (kind 2), a note detail list (kind 1), or a timeline of events (kind
 * 0). The callback and listener are stored as Any and cast back to the constructor's types when
 * view holders are created. For kinds 1 and 2, getItemViewType returns a layout resource id that
 * onCreateViewHolder inflates directly, and onBindViewHolder hands each item to the holder's
 * BottomItemBinder. For timeline rows, the adapter does the binding itself. It first resets every
 * optional view, then shows only what a display style chooses from the event type and child flag,
 * because holders are recycled between rows.
 */
package app.timeline2

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.annotation.list.ListUtils
import app.binding.TimelineEventBinding
import app.callbacks.DimenUtils
import app.image.ImageLoader
import app.note.ItemViewHolder
import app.note.NoteListFragment2
import app.reader.ActionClickListener
import app.reader.ClickActionHandler
import app.ui.container.ContainerActionHandler
import app.ui.container.ContainerItemViewHolder
import app.ui.container.SubContainerViewHolder
import app.ui.core.BottomItem
import app.ui.core.BottomItemBinder
import app.ui.core.DataItemType
import app.util.toIntPx
import com.google.android.material.card.MaterialCardView
import com.norrenex.app.R
import com.norrenex.app.model.container.list.ListContainerVOV2
import com.norrenex.app.model.note.ContainerInfoVO
import com.norrenex.app.model.timeline.TimelineEventType
import com.norrenex.app.model.timeline.TimelineObjectPayload
import com.norrenex.app.ui.common.content.HeaderViewHolder
import com.norrenex.app.ui.common.content.SimpleTextNoteViewHolder
import com.norrenex.app.ui.common.content.TextItemHolder

import java.util.ArrayList

/**
 * Each override branches on kind, so the three modes never mix within one instance, and every
 * element of data must belong to the mode that kind selects.
 */
class NoteContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds a ClickActionHandler, a FragmentManager or a two-argument function, depending on the
     * constructor. Each cast back to that type relies on kind having been set by the matching
     * constructor.
     */
    val callback: Any
    val listener: Any
    /**
     * Stored as passed, so later edits the caller makes to that list reach this adapter only after
     * the caller notifies it. Every override reads elements by position without checking bounds.
     */
    val data: List<Any>
    /**
     * Set once per constructor to 2, 1 or 0. Any value other than 1 or 2 falls into the timeline
     * branches.
     */
    val kind: Int

    /**
     * Container picker mode: items are container or sub-container records, and rows get click and
     * container handlers.
     */
    internal constructor(data: ArrayList<Any>, callback: ClickActionHandler, listener: ContainerActionHandler) : super() {
        kind = 2
        this.data = data
        this.callback = callback
        this.listener = listener
    }


    /**
     * Note detail mode: the FragmentManager goes to the write note button holder and the fragment
     * goes to the simple text note holder.
     */
    constructor(data: ArrayList<Any>, callback: FragmentManager, listener: NoteListFragment2) : super() {
        kind = 1
        this.data = data
        this.callback = callback
        this.listener = listener
    }

    /**
     * Timeline mode: the two functions are forwarded unchanged to every TimelineEventViewHolder.
     */
    constructor(data: ArrayList<Any>, callback: Function2<Any?, Any?, Any?>, listener: Function1<Any?, Any?>) : super() {
        kind = 0
        this.data = data
        this.callback = callback
        this.listener = listener
    }

    /**
     * Every kind returns the size of data, so an empty list shows no rows and calls none of the
     * other overrides.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            2 -> this.data.size
            1 -> this.data.size
            else -> this.data.size
        }
    }


    /**
     * For kinds 1 and 2, the returned value is itself a layout resource id, which lets
     * onCreateViewHolder inflate viewType without a lookup table. Unsupported items throw instead
     * of falling back to a default row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            2 -> {
                // The cast is nullable, so a null element gets past it, matches neither branch
                // below and reaches the throw.
                val bottomItem = data[position] as BottomItem?
                return when (bottomItem) {
                    is ListContainerVOV2 -> {
                        R.layout.item_arc_container_container
                    }

                    is ContainerInfoVO -> {
                        R.layout.item_arc_container_item
                    }

                    else -> {
                        throw Exception("MoveToContainerViewAdapter 不支持的数据类型")
                    }
                }
            }

            1 -> {
                // This cast is non-null, so a null element fails here with a cast exception before
                // the type check runs.
                val bottomItem = data[position] as BottomItem
                return when (bottomItem.dataItemType) {
                    DataItemType.Header -> R.layout.text_header_item
                    DataItemType.WriteNoteButton -> R.layout.write_note_text_button
                    DataItemType.SimpleTextNoteDetail -> R.layout.simple_text_note_detail_item
                    else -> {
                        throw Exception("NRLVA 未知的contentDataItemType")
                    }
                }
            }

            else -> {
                // All timeline rows use the event item view type.
                data[position] as TimelineEvent
                // The cast on the line before throws ClassCastException for any element that is
                // not a TimelineEvent, before this constant is returned.
                1
            }
        }
    }

    /**
     * Builds the holder for a view type produced by getItemViewType in the same kind. A type the
     * kind does not expect throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            2 -> {
                val observer =
                    callback as ClickActionHandler
                val layoutView = ListUtils.inflateView(parent, viewType, parent, false)
                when (viewType) {
                    R.layout.item_arc_container_container -> {
                        val clickActionHandler =
                            listener as ContainerActionHandler
                        // Container rows receive both handlers, while sub-container rows below
                        // receive only the click handler.
                        return ContainerItemViewHolder(
                            layoutView, observer,
                            clickActionHandler
                        )
                    }

                    R.layout.item_arc_container_item -> {
                        return SubContainerViewHolder(layoutView, observer)
                    }

                    else -> {
                        throw Exception("onCreateViewHolder 不支持的类型")
                    }
                }

            }

            1 -> {
                val layoutView = ListUtils.inflateView(parent, viewType, parent, false)
                when (viewType) {
                    R.layout.simple_text_note_detail_item -> {
                        // The listener was stored from a NoteListFragment2 by the kind 1
                        // constructor, so this cast holds in that mode.
                        val clickActionHandler =
                            listener as NoteListFragment2
                        return SimpleTextNoteViewHolder(layoutView, clickActionHandler)
                    }

                    R.layout.text_header_item -> {
                        return HeaderViewHolder(layoutView)
                    }

                    R.layout.text_item -> {
                        return TextItemHolder(layoutView)
                    }

                    R.layout.write_note_text_button -> {
                        // In kind 1 the callback field holds the FragmentManager, which only the
                        // write note button holder uses.
                        val observer = callback as FragmentManager
                        return ItemViewHolder(layoutView, observer)
                    }

                    else -> {
                        throw Exception("NRLVA new sub list holder not supported.")
                    }
                }
            }

            else -> {
                // Each lookup in this branch only confirms that the child exists, throwing from
                // requireChildView otherwise. The returned views are not kept.
                if (viewType == 0) {
                    val textView: View =
                        ListUtils.inflateView(parent, R.layout.dynamic_detail_item_timeline_text, parent, false)
                    requireChildView<ConstraintLayout>(textView, 2131362020)
                    requireChildView<ImageView>(textView, 2131362476)
                    requireChildView<TextView>(textView, 2131363092)
                    requireChildView<TextView>(textView, 2131363206)
                    return TextItemHolder(textView as ConstraintLayout)
                }

                val layoutView: View =
                    ListUtils.inflateView(parent, R.layout.dynamic_detail_item_timeline_event, parent, false)
                // The barriers are checked for presence but are not passed into the binding.
                requireChildView<Barrier>(layoutView, 2131361925)
                requireChildView<Barrier>(layoutView, 2131361927)
                requireChildView<Barrier>(layoutView, 2131361928)
                requireChildView<Barrier>(layoutView, 2131361929)
                // Arguments are matched by position, so reordering these lookups changes which
                // view each binding property points at. A missing view throws before the binding
                // is built.
                val binding = TimelineEventBinding(
                    layoutView as ConstraintLayout,
                    requireChildView<MaterialCardView>(layoutView, 2131362105),
                    requireChildView<MaterialCardView>(layoutView, 2131362117),
                    requireChildView<MaterialCardView>(layoutView, 2131362118),
                    requireChildView<MaterialCardView>(layoutView, 2131362119),
                    requireChildView<MaterialCardView>(layoutView, 2131362120),
                    requireChildView<MaterialCardView>(layoutView, 2131362123),
                    requireChildView<FrameLayout>(layoutView, R.id.content_container),
                    requireChildView<Guideline>(layoutView, 2131362354),
                    run {
                        requireChildView<Guideline>(layoutView, 2131362357)
                        requireChildView<ImageView>(layoutView, 2131362432)
                        requireChildView<ImageView>(layoutView, 2131362450)
                    },
                    requireChildView<ImageView>(layoutView, 2131362477),
                    requireChildView<ImageView>(layoutView, 2131362482),
                    requireChildView<ImageView>(layoutView, 2131362483),
                    requireChildView<ImageView>(layoutView, 2131362484),
                    requireChildView<ImageView>(layoutView, 2131362485),
                    requireChildView<LinearLayout>(layoutView, 2131362610),
                    requireChildView<LinearLayout>(layoutView, 2131362620),
                    requireChildView<LinearLayout>(layoutView, 2131362625),
                    requireChildView<TextView>(layoutView, 2131363063),
                    requireChildView<TextView>(layoutView, 2131363072),
                    requireChildView<TextView>(layoutView, 2131363081),
                    requireChildView<TextView>(layoutView, 2131363108),
                    requireChildView<TextView>(layoutView, 2131363122),
                    requireChildView<TextView>(layoutView, 2131363132),
                    requireChildView<TextView>(layoutView, 2131363187),
                    requireChildView<TextView>(layoutView, 2131363238),
                    requireChildView<View>(layoutView, 2131363275),
                    requireChildView<View>(layoutView, 2131363277),
                    requireChildView<View>(layoutView, 2131363278),
                    requireChildView<View>(layoutView, 2131363279),
                    requireChildView<View>(layoutView, 2131363284),
                )
                // Generic types are erased at runtime, so these casts only check that the values
                // are a Function1 and a Function2. A mismatch in argument types would surface
                // later, when the functions are called.
                val timelineEventListener =
                    listener as Function1<Any?, Any?>
                val timelineEventCallback =
                    callback as Function2<Any?, Any?, Any?>
                return TimelineEventViewHolder(binding, timelineEventListener, timelineEventCallback)
            }
        }
    }

    /**
     * Kinds 1 and 2 delegate binding to the holder. Kind 0 sets layout, visibility and text for
     * each timeline row in this method, and every view it touches is set on both branches so
     * recycled rows carry no stale state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            2 -> {
                // Holders built in onCreateViewHolder for kinds 1 and 2 must implement
                // BottomItemBinder, otherwise this cast throws.
                val bottomItem = data[position] as BottomItem
                (holder as BottomItemBinder).bindItem(bottomItem)
            }

            1 -> {
                val holder1 = holder as BottomItemBinder
                val item = data[position] as BottomItem
                holder1.bindItem(item)
            }

            else -> {
                val item = data[position] as TimelineEvent
                if (item is TimelineEvent) {
                    val prev = data.getOrNull(position - 1) as? TimelineEvent
                    val prevIsChild = prev != null && prev.isChild
                    val next = data.getOrNull(position + 1) as? TimelineEvent
                    val nextIsChild = next != null && next.isChild
                    // Only TimelineEventViewHolder is created for timeline event rows, and its
                    // binding supplies all the views used below.
                    val eventHolder = holder as TimelineEventViewHolder
                    val uiState = item.ui
                    val isChild = item.isChild
                    val collapseButton = item.collapseButton
                    // True only for the final position. Together with isChild, it decides whether
                    // the vertical line is shown and where it ends.
                    val isLastEvent = position == data.size - 1
                    // The rail offsets are converted from dp to pixels against this item view, so
                    // they follow the screen density.
                    val rootRailStart =
                        DimenUtils.dimenDp(eventHolder.itemView, 34)
                            .toIntPx()
                    val childRailStart =
                        DimenUtils.dimenDp(eventHolder.itemView, 44)
                            .toIntPx()
                    val binding = eventHolder.binding
                    val dateContainer = binding.dateText
                    val contentGuideline = binding.contentGuideline
                    val timeText = binding.timelineLine
                    val collapseButtonContainer = binding.collapseButtonText
                    val dateLP =
                        contentGuideline.layoutParams as ConstraintLayout.LayoutParams
                    // Child rows start their content further in. For example, with rails of 34dp
                    // and 44dp, a child row gets guideBegin at 78dp converted to pixels, while a
                    // root row stays at 34dp.
                    dateLP.guideBegin = if (isChild) rootRailStart + childRailStart else rootRailStart
                    // Assigning the params back is what makes the changed guide position take
                    // effect, since only the fields were mutated above.
                    binding.contentGuideline.layoutParams = dateLP
                    val collapseButtonLP =
                        timeText.layoutParams as ConstraintLayout.LayoutParams
                    // In child rows the line view runs from the top of the parent. In root rows it
                    // starts 8dp below content_container, hanging from the label.
                    if (isChild) {
                        collapseButtonLP.topToBottom = UNSET
                        collapseButtonLP.topToTop = PARENT_ID
                        collapseButtonLP.topMargin = 0
                    } else {
                        collapseButtonLP.topToTop = UNSET
                        collapseButtonLP.topToBottom = R.id.content_container
                        collapseButtonLP.topMargin =
                            DimenUtils.dimenDp(eventHolder.itemView, 8)
                                .toIntPx()
                    }
                    // The bottom-to-top constraint is cleared so that only one bottom anchor
                    // applies, whichever branch runs next.
                    collapseButtonLP.bottomToTop = UNSET
                    if (isChild && isLastEvent) {
                        collapseButtonLP.bottomToBottom = R.id.content_container
                        collapseButtonLP.bottomMargin =
                            DimenUtils.dimenDp(eventHolder.itemView, 14).toIntPx()
                    } else {
                        collapseButtonLP.bottomToBottom = PARENT_ID
                        collapseButtonLP.bottomMargin = 0
                    }
                    timeText.layoutParams = collapseButtonLP
                    // The date text sits 8dp in for child rows and 12dp for root rows. Its params
                    // are reassigned only when the value differs, which avoids an extra layout
                    // request on rebind.
                    val dateMargin =
                        (if (isChild) DimenUtils.dimenDp(eventHolder.itemView, 8)
                        else DimenUtils.dimenDp(eventHolder.itemView, 12)).toIntPx()
                    val timeMargin = dateContainer.layoutParams as ViewGroup.MarginLayoutParams
                    if (timeMargin.marginStart != dateMargin) {
                        timeMargin.marginStart = dateMargin
                        dateContainer.layoutParams = timeMargin
                    }
                    // The line is hidden only for the last root row. A last child row keeps it,
                    // shortened by the constraints above.
                    timeText.visibility =
                        if (isLastEvent && !isChild) View.GONE else View.VISIBLE
                    // Both connector lines are hidden for every row. Only the child dot depends on
                    // isChild.
                    binding.upperLine.visibility = View.GONE
                    binding.lowerLine.visibility = View.GONE
                    binding.childDot.visibility =
                        if (isChild) View.VISIBLE else View.GONE
                    // Child rows get width 0 and height 28dp. Root rows get a 36dp by 36dp label.
                    // The params are reassigned only when a size changed.
                    val labelWidth =
                        if (isChild) 0
                        else DimenUtils.dimenDp(eventHolder.itemView, 36).toIntPx()
                    val labelHeight =
                        DimenUtils.dimenDp(eventHolder.itemView, if (isChild) 28 else 36).toIntPx()
                    val labelSizeLP = binding.contentContainer.layoutParams
                    if (labelSizeLP.width != labelWidth || labelSizeLP.height != labelHeight) {
                        labelSizeLP.width = labelWidth
                        labelSizeLP.height = labelHeight
                        binding.contentContainer.layoutParams = labelSizeLP
                    }
                    // Child rows have no label background and no icon. Root rows get the label
                    // drawable and a visible icon.
                    if (isChild) {
                        binding.contentContainer.background = null
                        binding.eventIcon.visibility = View.GONE
                    } else {
                        binding.contentContainer.setBackgroundResource(R.drawable.timeline_label_bg)
                        binding.eventIcon.visibility = View.VISIBLE
                    }
                    // The icon is always 24dp square. Its params are rewritten only when a
                    // recycled row still has a different size.
                    val iconSize = DimenUtils.dimenDp(eventHolder.itemView, 24).toIntPx()
                    val iconSizeLP = binding.eventIcon.layoutParams
                    if (iconSizeLP.width != iconSize || iconSizeLP.height != iconSize) {
                        iconSizeLP.width = iconSize
                        iconSizeLP.height = iconSize
                        binding.eventIcon.layoutParams = iconSizeLP
                    }
                    binding.eventIcon.setImageResource(uiState.iconResId)
                    // A non-blank description replaces the event time. For example, a blank
                    // description with time text keeps the time, while whitespace-only time text
                    // with no description becomes empty and hides the date view.
                    var displayDate = uiState.eventTime
                    val eventDesc = uiState.eventDesc
                    if (eventDesc != null && !eventDesc.isBlank()) {
                        displayDate = eventDesc
                    } else if (displayDate.isBlank()) {
                        displayDate = ""
                    }
                    dateContainer.visibility =
                        if (displayDate.isBlank()) View.GONE else View.VISIBLE
                    dateContainer.text = displayDate
                    val whole = binding.headerContainer
                    val subhead = binding.subtitleText
                    val header = binding.titleText
                    val frame = binding.coverCard
                    val audio = binding.audioContainer
                    val richtext = binding.highlightText
                    val coverPic = binding.coverImage
                    val bodyText = binding.bodyText
                    // Every optional content view is hidden and its images cleared before the
                    // style decides what to show, so a recycled holder never keeps content from a
                    // previous event.
                    whole.visibility = View.GONE
                    richtext.visibility = View.GONE
                    bodyText.visibility = View.GONE
                    audio.visibility = View.GONE
                    frame.visibility = View.GONE
                    coverPic.setImageDrawable(null)
                    binding.extraContainer.visibility = View.GONE
                    eventHolder.clearEventImages()
                    val rawData = uiState.objectPayload
                    val photoList = uiState.imageUrls
                    val textContent = uiState.content
                    val richRawText = uiState.richTextContent
                    val coverGuarantee = uiState.coverUrl
                    val title = uiState.title
                    // True only when the payload is a Note whose superType matches
                    // SUPER_RICH_TEXT, ignoring case. A null superType or any other payload gives
                    // false.
                    val superNote =
                        (rawData as? TimelineObjectPayload.Note)?.superType?.equals(
                            "SUPER_RICH_TEXT",
                            ignoreCase = true,
                        ) == true

                    // Child rows never show a header, and only two event types give them body
                    // content. Root rows always show a header, and their content type comes from
                    // the event type, with super rich text notes falling back to RichText.
                    val tlStyle =
                        if (isChild) {
                            val childContentSupport = when (uiState.eventType) {
                                TimelineEventType.DREAM_INSPIRATION_CARD -> NoteHighlightType.Highlight

                                TimelineEventType.ORDINARY_TEXT_CREATE -> NoteHighlightType.RichText

                                else -> NoteHighlightType.None
                            }

                            TimelineEventDisplayStyle(false, childContentSupport)
                        } else when (uiState.eventType) {
                            TimelineEventType.DREAM_INSPIRATION_CARD -> {
                                TimelineEventDisplayStyle(true, NoteHighlightType.Highlight)
                            }

                            TimelineEventType.ORDINARY_TEXT_CREATE,
                            TimelineEventType.SUPER_TEXT_CREATE,
                            TimelineEventType.DREAM_INSPIRATION_CARD_CREATE -> {
                                TimelineEventDisplayStyle(true, NoteHighlightType.RichText)
                            }

                            TimelineEventType.ORDINARY_RICH_TEXT_CREATE,
                            TimelineEventType.SUPER_RICH_TEXT_CREATE -> {
                                TimelineEventDisplayStyle(true, NoteHighlightType.Audio)
                            }

                            TimelineEventType.SUPER_RICH_TEXT_IMPORT_MEDIA,
                            TimelineEventType.SUPER_RICH_TEXT_AUDIO_TRANSCRIPT_UPDATED,
                            TimelineEventType.SUPER_RICH_TEXT_AUDIO_WAITING,
                            TimelineEventType.SUPER_RICH_TEXT_PROSE_READY,
                            TimelineEventType.SUPER_RICH_TEXT_PROSE_PENDING_REVIEW -> {
                                TimelineEventDisplayStyle(true, NoteHighlightType.Compilation)
                            }

                            else -> {
                                TimelineEventDisplayStyle(
                                    true,
                                    if (superNote) NoteHighlightType.RichText else NoteHighlightType.None,
                                )
                            }
                        }


                    // With no header, the texts are cleared and the whole header block is hidden.
                    // Title and subtitle visibility are then left as the last bind set them,
                    // hidden behind their container.
                    if (!tlStyle.showHeader) {
                        whole.visibility = View.GONE
                        header.text = null
                        subhead.text = null
                    } else {
                        val subheadText = uiState.subtitle

                        // Title and subtitle each show only when non-blank, and the header block
                        // shows when at least one of them is visible.
                        val headerVisibility =
                            if (title != null && !title.isBlank()) View.VISIBLE else View.GONE
                        header.visibility = headerVisibility
                        header.text = title
                        // The subtitle is capped at two lines and ends with an ellipsis when
                        // longer.
                        subhead.maxLines = 2
                        subhead.ellipsize = TextUtils.TruncateAt.END
                        val subheadVisibility =
                            if (subheadText != null && !subheadText.isBlank()) View.VISIBLE else View.GONE

                        subhead.visibility = subheadVisibility
                        subhead.text = subheadText
                        val frameVisibility =
                            if (header.visibility == View.VISIBLE || subhead.visibility == View.VISIBLE) View.VISIBLE else View.GONE

                        whole.visibility = frameVisibility
                    }

                    // Each content type makes visible only its own views. Anything not shown here
                    // stays hidden from the reset above.
                    when (tlStyle.specialContent) {
                        NoteHighlightType.RichText -> {
                            // Prefer the rich text body, then fall back to the plain content.
                            var bodyContent = if (richRawText != null && !richRawText.isBlank()) {
                                richRawText
                            } else if (textContent != null && !textContent.isBlank()) {
                                textContent
                            } else {
                                ""
                            }

                            // Trimming happens after the choice between texts. For example, rich
                            // text of only spaces falls back to the plain content, and content
                            // such as "  hi " is shown as "hi".
                            bodyContent = bodyContent.trim()
                            val textVisibility = if (bodyContent.isBlank()) android.view.View.GONE else View.VISIBLE

                            bodyText.visibility = textVisibility

                            bodyText.text = bodyContent

                            // Rich text rows are the only type besides highlights that show the
                            // event's images.
                            eventHolder.bindEventImages(photoList)
                        }

                        NoteHighlightType.Highlight -> {
                            // A null text becomes empty. The background span covers the full text
                            // and is added only when there is at least one character.
                            val highlightContent: String = if (textContent == null) "" else textContent
                            richtext.visibility = android.view.View.VISIBLE

                            val contentSpan: Spannable = SpannableString(highlightContent)
                            if (contentSpan.isNotEmpty()) {
                                val backgroundColor =
                                    eventHolder.itemView.context.getColor(R.color.c_inspiration_card_bg)
                                contentSpan.setSpan(
                                    BackgroundColorSpan(backgroundColor),
                                    0,
                                    contentSpan.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                            }
                            // Highlight text is limited to three lines with a trailing ellipsis.
                            richtext.maxLines = 3
                            richtext.ellipsize = TextUtils.TruncateAt.END
                            richtext.text = contentSpan

                            val visibility: Int =
                                if (highlightContent.isBlank()) android.view.View.GONE else android.view.View.VISIBLE
                            // The visibility is recomputed after setting the text, so a blank or
                            // whitespace-only highlight ends up hidden even though it was shown
                            // just above.
                            richtext.visibility = visibility

                            eventHolder.bindEventImages(photoList)
                        }

                        NoteHighlightType.Audio -> {
                            binding.audioContainer.visibility = View.VISIBLE

                            val audioRe = binding.audioDurationText
                            val millis = uiState.audioDuration
                            // Examples: 125000 becomes 125 seconds, shown as "02 : 05 . 00". 90
                            // stays seconds and shows "01 : 30 . 00". 3600 is not above the limit,
                            // so it shows "60 : 00 . 00". Null or non-positive values show all
                            // zeros, and the hundredths part is always zero.
                            val formatted = if (millis != null && millis > 0) {
                                // Values above 3600 are treated as milliseconds.
                                val clamped = if (millis > 3600L) (millis / (1000L)) else millis
                                val minutes = clamped / 60L
                                val seconds = clamped % 60L

                                val min = minutes.coerceAtLeast(0L)
                                val sec = seconds.coerceAtLeast(0L)
                                "%02d : %02d . 00".format(min, sec)
                            } else {
                                "00 : 00 . 00"
                            }
                            audioRe.text = formatted

                            // Audio rows show no event images.
                            eventHolder.clearEventImages()
                        }

                        // The cover frame appears only for a non-blank cover URL. Otherwise it
                        // stays hidden from the reset, and compilation rows show no images.
                        NoteHighlightType.Compilation -> {
                            val coverRaw = coverGuarantee
                            if (coverRaw != null && !coverRaw.isBlank()) {
                                coverPic.setImageDrawable(null)
                                frame.visibility = View.VISIBLE
                                ImageLoader.load(coverPic, coverRaw, false, false)
                            }
                        }

                        // No content: the row shows only the header, date and icon set earlier.
                        NoteHighlightType.None -> {
                        }
                    }

                    // The row click listener wraps the holder, the constant 3 and this row's UI
                    // state, and is attached after the collapse button is set up.
                    val eventClickBinding =
                        ActionClickListener(eventHolder, 3, uiState)
                    // With no action, the button is hidden and its listener removed. Expand and
                    // collapse each show their own icon and label, and attach a listener carrying
                    // the action with the flag 0 or 1.
                    when (collapseButton) {
                        NoAction.INSTANCE -> {
                            collapseButtonContainer.visibility = View.GONE
                            collapseButtonContainer.setOnClickListener(null)
                        }
                        is ExpandAction -> {
                            eventHolder.showLabel(R.drawable.ic_pencil, "展开全部")
                            val collapseButtonClick = GardenOptionClickListener(eventHolder, collapseButton, 0)
                            collapseButtonContainer.setOnClickListener(
                                collapseButtonClick,
                            )
                        }
                        is CollapseAction -> {
                            eventHolder.showLabel(R.drawable.ic_finish, "收起")
                            val collapseButtonListener = GardenOptionClickListener(eventHolder, collapseButton, 1)
                            collapseButtonContainer.setOnClickListener(
                                collapseButtonListener
                            )
                        }
                    }

                    // 只绑定一个点击事件
                    val clickListener = eventClickBinding
                    // setOnClickListener replaces the listener left on a recycled item view, so
                    // rebinding never stacks handlers.
                    eventHolder.itemView.setOnClickListener(clickListener)
                }
            }
        }
    }

    // Looks up a required child view, failing like a generated view binding when it is missing.
    private fun <T : View> requireChildView(root: View, id: Int): T {
        // The error message resolves the id to its resource name so that the missing view is
        // named. An id with no resource would make getResourceName throw instead.
        return ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
