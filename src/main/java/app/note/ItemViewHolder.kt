/*
 * Builds and fills RecyclerView rows for several layouts, chosen by an integer view type. Each
 * constructor looks up the row's required child views one at a time, keeping the ID it is still
 * waiting for so that a failed lookup names that exact view. On success it stores a binding object
 * and, for some types, attaches a throttled click handler. Later the list calls bindItem, which
 * casts the BottomItem to the model class for viewType and writes its fields into the stored
 * views. The item and binding fields hold different kinds of object per type, so each constructor
 * and its bindItem branch must agree on what each field contains.
 */
package app.note

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.binding.FontDownloadBinding
import app.binding.ItemHeaderBinding
import app.binding.RecyclerRefreshBinding
import app.binding.TitleRowBinding
import app.binding.TwoTextRowBinding
import app.home.image.ThemeColors
import app.image.ImageLoader
import androidx.recyclerview.widget.RecyclerView
import app.network.MathUtils
import app.reader.ClickActionHandler
import app.reader.ReaderSettingsCallback
import app.reader.ReaderStyleStore
import app.rows.NoteRowHolder
import app.ui.core.BottomItem
import app.ui.core.BottomItemBinder
import app.ui.util.UiHelpers
import com.airbnb.lottie.LottieAnimationView
import com.norrenex.app.home.view.reader.ReaderStyle
import com.norrenex.app.model.answer.SpaceAuthorVO
import com.norrenex.app.model.font_config.NlFont
import com.norrenex.app.model.integration.IntegrationBean
import com.norrenex.app.model.integration.IntegrationStatusBean
import com.norrenex.app.model.sub.SubListItemBean
import com.norrenex.app.ui.nl_font.FontDownloadProgressView
import com.norrenex.app.ui.pathfinder.PathfinderListFragment
import dataitems.GroupTitleItem

/**
 * Implements BottomItemBinder so a list can call bindItem after construction; viewType is fixed
 * once per holder and selects both the view lookup at creation and the branch taken in bindItem.
 */
class ItemViewHolder : RecyclerView.ViewHolder, BottomItemBinder {
    // The bound item; for view type 0 the root view, for the sub list type its row container binding
    var item: Any? = null
    // The view binding; for view type 0 and the sub list type the bound item
    var binding: Any? = null
    /**
     * Set exactly once by each constructor: 0, 3 and 4 by the listener-taking constructors, and
     * any caller-chosen value through the first constructor.
     */
    val viewType: Int

    /**
     * General constructor for types that need no click handler; setUp runs here, so binding
     * already exists for types 2, 5 and the default case before any bindItem call.
     */
    constructor(view: View, viewType: Int) : super(view) {
        this.viewType = viewType
        setUp(view)
    }

    /**
     * Type 2 gets an image plus animation pair, type 5 a single title text, type 6 no lookup at
     * all, and every other value a two-text row. When a required child is absent it throws
     * NullPointerException with the resource name, so a mismatch between layout and type fails
     * when the holder is created rather than when it is bound.
     */
    private fun setUp(view: View) {
        when (viewType) {
            2 -> {
                // missingId is moved forward just before each lookup, so when the chain stops it
                // still holds the ID that was not found; if the image is found but the animation
                // view is not, the message names the second ID.
                var missingId = 2131362421
                val view1 = UiHelpers.findChildViewById(view, 2131362421) as ImageView?
                if (view1 != null) {
                    missingId = 2131362573
                    val view2 = UiHelpers.findChildViewById(view, 2131362573) as LottieAnimationView?
                    if (view2 != null) {
                        binding = RecyclerRefreshBinding(view as ConstraintLayout, view1, view2, 3)
                        // Both views start hidden; bindItem for type 2 then shows exactly one of
                        // them depending on the status value.
                        view1.visibility = View.INVISIBLE
                        view2.visibility = View.INVISIBLE
                        return
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            5 -> {
                val view1 = UiHelpers.findChildViewById(view, 2131363238) as TextView?
                if (view1 == null) {
                    val resourceName = view.resources.getResourceName(2131363238)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                binding = TitleRowBinding(view as ConstraintLayout, view1, 1)
            }
            // Type 6 performs no lookup and leaves binding null.
            6 -> {
            }
            else -> {
                var missingId = 2131363096
                val view1 = UiHelpers.findChildViewById(view, 2131363096) as TextView?
                if (view1 != null) {
                    missingId = 2131363238
                    val view2 = UiHelpers.findChildViewById(view, 2131363238) as TextView?
                    if (view2 != null) {
                        // The root is cast to ConstraintLayout, so a different root class throws
                        // ClassCastException here even when both text views exist.
                        binding = TwoTextRowBinding(view as ConstraintLayout, view1, view2, 0)
                        return
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    /**
     * Type 0 stores the root view in item and checks that three children exist, but keeps none of
     * them; binding is filled later by bindItem. Only the first layout gets the click listener,
     * built from this holder, action code 15 and the fragment manager.
     */
    constructor(view: View, fm: FragmentManager) : super(view) {
        viewType = 0
        item = view
        var missingId = 2131362010
        val layout = UiHelpers.findChildViewById(view, 2131362010) as ConstraintLayout?
        if (layout != null) {
            missingId = 2131362107
            if ((UiHelpers.findChildViewById(view, 2131362107) as CardView?) != null) {
                missingId = 2131363083
                if ((UiHelpers.findChildViewById(view, 2131363083) as TextView?) != null) {
                    // the root view must be a FrameLayout
                    view as FrameLayout
                    UiHelpers.setThrottledClickListener(layout,
                            ClickActionHandler(this, 15, fm))
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Type 3 requires all six children listed in the chain; the first layout becomes the click
     * target, and its handler receives this holder, so the callback can read whatever item
     * bindItem stored last.
     */
    constructor(view: View,
            onClick: ReaderSettingsCallback) : super(view) {
        viewType = 3
        var missingId = 2131362008
        val layout = UiHelpers.findChildViewById(view, 2131362008) as ConstraintLayout?
        if (layout != null) {
            missingId = 2131362096
            val view1 = UiHelpers.findChildViewById(view, 2131362096) as CardView?
            if (view1 != null) {
                missingId = 2131362290
                val view2 = UiHelpers.findChildViewById(view, 2131362290) as FontDownloadProgressView?
                if (view2 != null) {
                    missingId = 2131362473
                    val view3 = UiHelpers.findChildViewById(view, 2131362473) as ImageView?
                    if (view3 != null) {
                        missingId = 2131363100
                        val view4 = UiHelpers.findChildViewById(view, 2131363100) as TextView?
                        if (view4 != null) {
                            missingId = 2131363116
                            val view5 = UiHelpers.findChildViewById(view, 2131363116) as TextView?
                            if (view5 != null) {
                                binding = FontDownloadBinding(view as FrameLayout, layout, view1, view2,
                                        view3, view4, view5)
                                UiHelpers.setThrottledClickListener(layout,
                                        ClickActionHandler(onClick, 12, this))
                                return
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Type 4 requires an image and a text; the root must be a LinearLayout, which serves both as
     * binding root and as click target for the fragment with action code 18.
     */
    constructor(view: View, pathfinderListFragment: PathfinderListFragment) : super(
            view) {
        viewType = 4
        var missingId = 2131362433
        val view1 = UiHelpers.findChildViewById(view, 2131362433) as ImageView?
        if (view1 != null) {
            missingId = 2131363141
            val view2 = UiHelpers.findChildViewById(view, 2131363141) as TextView?
            if (view2 != null) {
                val layout = view as LinearLayout
                this.binding = ItemHeaderBinding(layout, view1, view2)
                UiHelpers.setThrottledClickListener(layout,
                        ClickActionHandler(pathfinderListFragment, 18, this))
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Each branch stores the incoming item in the field its type expects, then casts binding to
     * the class its constructor built; passing an item of the wrong model class throws
     * ClassCastException.
     */
    override fun bindItem(item_: BottomItem) {
        when (viewType) {
            4 -> {
                item = item_ as SpaceAuthorVO
                val b = binding as ItemHeaderBinding
                ImageLoader.loadImage(b.iconView,
                        (item as SpaceAuthorVO).coverImg, 6)
                b.titleView.text = (item as SpaceAuthorVO?)!!.name
            }
            0 -> {
                // Type 0 keeps the model in binding because item already holds the root view from
                // the constructor.
                binding = item_ as WriteNoteItem
            }
            3 -> {
                val b = binding as FontDownloadBinding
                item = item_ as NlFont
                val name: String? = (item as NlFont?)!!.jsName
                // The reader style is loaded under a key derived from the resources, and its
                // fontFamily is compared with this font's jsName. A match picks one color set for
                // card, icon and text, anything else the other set; if jsName is null and no style
                // is stored, null equals null and the first set is used.
                val nowStyle: ReaderStyle? = ReaderStyleStore.loadStyle(
                        MathUtils.styleKey(itemView.resources))
                if (name == nowStyle?.fontFamily) {
                    (b.container as CardView).setCardBackgroundColor(itemView.resources.getColor(2131099816,
                            null))
                    (b.firstState as ImageView).imageTintList = ColorStateList.valueOf(
                            itemView.resources.getColor(2131099706, null))
                    (b.secondState as TextView).setTextColor(itemView.resources.getColor(2131099706,
                            null))
                } else {
                    (b.container as CardView).setCardBackgroundColor(itemView.resources.getColor(2131099817,
                            null))
                    (b.firstState as ImageView).imageTintList = ColorStateList.valueOf(
                            itemView.resources.getColor(2131100564, null))
                    (b.secondState as TextView).setTextColor(itemView.resources.getColor(
                            2131100564, null))
                }
                // After each branch one of the icon or label views is visible: a default font
                // shows the secondState text, downloaded or not-downloaded shows the icon using
                // imgId, and downloading shows titleText plus the progress view with the current
                // progress. If none of these checks is true, visibility keeps whatever an earlier
                // bind of this recycled holder left.
                if ((item as NlFont?)!!.isDefault()) {
                    (b.firstState as ImageView).visibility = View.INVISIBLE
                    (b.secondState as TextView).visibility = View.VISIBLE
                    b.titleText.visibility = View.INVISIBLE
                    (b.progressState as FontDownloadProgressView).visibility = View.INVISIBLE
                } else if ((item as NlFont?)!!.isDownloaded() || (item as NlFont?)!!.isNotDownload()) {
                    (b.firstState as ImageView).visibility = View.VISIBLE
                    (b.secondState as TextView).visibility = View.INVISIBLE
                    b.titleText.visibility = View.INVISIBLE
                    (b.progressState as FontDownloadProgressView).visibility = View.INVISIBLE
                    (b.firstState as ImageView).setImageResource((item as NlFont?)!!.imgId)
                } else if ((item as NlFont?)!!.isDownloading()) {
                    (b.firstState as ImageView).visibility = View.INVISIBLE
                    (b.secondState as TextView).visibility = View.INVISIBLE
                    b.titleText.visibility = View.VISIBLE
                    (b.progressState as FontDownloadProgressView).setProgress((item as NlFont?)!!.progress)
                    (b.progressState as FontDownloadProgressView).visibility = View.VISIBLE
                }
            }
            5 -> {
                val b = binding as TitleRowBinding
                item = item_ as GroupTitleItem
                // The margin is written only when startMargin is set; when it is null the params
                // keep their existing value, which may come from an earlier item bound to this
                // holder.
                if ((item as GroupTitleItem?)!!.startMargin != null) {
                    val params = b.titleText.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = (item as GroupTitleItem?)!!.startMargin!!
                    b.titleText.layoutParams = params
                }
                b.titleText.text = (item as GroupTitleItem?)!!.title
            }
            1 -> {
                item = item_ as IntegrationBean
                val b = binding as TwoTextRowBinding
                // title goes to secondText, the child whose ID type 5 uses for its own title, and
                // desc goes to firstText.
                b.secondText.text = (item as IntegrationBean?)!!.title
                b.firstText.text = (item as IntegrationBean?)!!.desc
            }
            2 -> {
                val b = binding as RecyclerRefreshBinding
                item = item_ as IntegrationStatusBean
                // Status 2 plays the syncing animation, 1 the success animation, 3 shows one
                // static image and any other value another; each branch shows one of the two views
                // and hides the other.
                if ((item as IntegrationStatusBean?)!!.status == 2) {
                    (b.firstView as ImageView).visibility = View.INVISIBLE
                    (b.secondView as LottieAnimationView).visibility = View.VISIBLE
                    (b.secondView as LottieAnimationView).setAnimation("lottie/syncing.json")
                } else if ((item as IntegrationStatusBean?)!!.status == 1) {
                    (b.firstView as ImageView).visibility = View.INVISIBLE
                    (b.secondView as LottieAnimationView).visibility = View.VISIBLE
                    (b.secondView as LottieAnimationView).setAnimation("lottie/sync_success.json")
                } else if ((item as IntegrationStatusBean?)!!.status == 3) {
                    (b.firstView as ImageView).visibility = View.VISIBLE
                    (b.secondView as LottieAnimationView).visibility = View.INVISIBLE
                    (b.firstView as ImageView).setImageResource(2131231577)
                } else {
                    (b.firstView as ImageView).visibility = View.VISIBLE
                    (b.secondView as LottieAnimationView).visibility = View.INVISIBLE
                    (b.firstView as ImageView).setImageResource(2131231471)
                }
            }
            else -> {
                // For the sub list type the roles are reversed: the bean is kept in binding, and
                // item must already hold a row container binding whose secondView is the header
                // text and firstView a LinearLayout.
                binding = item_ as SubListItemBean
                val b = item as RecyclerRefreshBinding
                val b1 = b.secondView as TextView
                val container = b.firstView as LinearLayout
                // The header joins title and count with a separator, e.g. title "Work" and count 3
                // give "Work ·  3".
                b1.text = (binding as SubListItemBean?)!!.containerTitle + " ·  " +
                        (binding as SubListItemBean?)!!.containerContentCount
                // Clearing first means rebinding a recycled holder replaces the child rows instead
                // of appending a second copy.
                container.removeAllViews()
                for (bean in (binding as SubListItemBean?)!!.children) {
                    // Each child gets a new NoteRowHolder of type 9 built from the root's context,
                    // and its binding is treated as a FontDownloadBinding: secondState is the note
                    // title, progressState the meta line, firstState the avatar image, titleText
                    // the avatar letter and container the avatar card.
                    val rowHolder = NoteRowHolder((b.rootView as ConstraintLayout).context, 9)
                    val binding = rowHolder.binding as FontDownloadBinding
                    container.addView(binding.contentView as ConstraintLayout)
                    rowHolder.item = bean
                    val titleText = binding.secondState as TextView
                    val avatarText = binding.titleText
                    val avatarImage = binding.firstState as ImageView
                    titleText.text = rowHolder.requireItem().noteTitle
                    val author = rowHolder.requireItem().author
                    // With an author the meta line reads author, separator, formatted update time
                    // and a trailing space; with a null author only the time and the space remain.
                    val text: String? = (if (author == null) "" else author + " · ") +
                            ImageLoader.formatTime(rowHolder.requireItem().updateContainerTime,
                                    "yyyy/M/d") + " "
                    (binding.progressState as TextView).text = text
                    val avatarUrl = rowHolder.requireItem().avatarUrl
                    // A null or blank URL falls back to a letter avatar: the author "Ann" shows
                    // "A", a null or empty author shows empty text, and the card color comes from
                    // avatarColor through parseColorOrWhite.
                    if (avatarUrl == null || avatarUrl.isBlank()) {
                        avatarImage.visibility = View.INVISIBLE
                        avatarText.visibility = View.VISIBLE
                        val author = rowHolder.requireItem().author
                        val authorChar =
                                if (author == null) null else if (author.length == 0) null else author.get(0)
                        avatarText.text = if (authorChar == null) "" else authorChar.toString()
                        (binding.container as CardView).setCardBackgroundColor(
                                ThemeColors.parseColorOrWhite(rowHolder.requireItem().avatarColor))
                    } else {
                        // A usable URL hides the letter and loads the image with option 6.
                        avatarImage.visibility = View.VISIBLE
                        avatarText.visibility = View.INVISIBLE
                        ImageLoader.loadImage(avatarImage, rowHolder.requireItem().avatarUrl, 6)
                    }
                }
            }
        }
    }

}
