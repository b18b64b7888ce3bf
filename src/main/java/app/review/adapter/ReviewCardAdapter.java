/*
 * Drives one RecyclerView with one of four item shapes, fixed once by kind: list-container rows,
 * list-container grid cells, note cards or share templates. onCreateViewHolder inflates the layout
 * for the kind and builds its binding, throwing a NullPointerException that names the first
 * missing view. onBindViewHolder then casts the item at a position to the type the kind expects
 * and fills that binding. For kinds 0 and 1 the layout id travels from getItemViewType into
 * onCreateViewHolder. Share rows start asynchronous template and font work tagged with a per-bind
 * request id that is stored on the holder.
 */
package app.review.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.R;
import com.norrenex.app.home.data.edit.IdeaBean;
import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.font_config.DownloadState;
import com.norrenex.app.model.font_config.NlFont;
import com.norrenex.app.model.review.NoteCardVO;
import com.norrenex.app.model.share.ShareBean;
import com.norrenex.app.ui.review.ReviewGridLayout;

import app.binding.BaseCardBinding;
import app.binding.ImageTextRowBinding;
import app.binding.NoteCardBinding;
import app.binding.ShelfNoteBinding;
import kotlin.collections.CollectionsKt;
import app.callbacks.DimenUtils;
import app.floating.LayoutChangeListener;
import app.font.BuiltinFonts;
import app.font.FontDownloadTask;
import app.font.FontManager;
import app.home.image.ThemeColors;
import app.image.ImageLoader;
import app.annotation.list.ListUtils;
import static app.callbacks.DimenUtils.logWarning;
import androidx.recyclerview.widget.RecyclerView;
import app.share.FontSelectAction;
import app.share.ShareCardView;
import app.share.ShareTaskAction;
import kotlin.text.StringsKt;
import app.ui.misc.ReviewScrollListener;
import app.ui.misc.ReviewViewHolder;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;
import camera.StringFormatter;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Adapter whose {@code kind} selects the items it shows: list containers (0 and 1),
 * note cards (2) or share templates (any other kind).
 */
public final class ReviewCardAdapter extends RecyclerView.Adapter {
  /**
   * Fixed at construction; every override switches on it, so the holder class, item type and
   * layout must agree for a given value.
   */
  public final int kind;

  /**
   * Raw list whose elements must match kind: ListContainerVOV2 for 0 and 1, NoteCardVO for 2,
   * ShareBean otherwise. A mismatch fails with ClassCastException at bind time.
   */
  public final ArrayList items;

  /**
   * Every branch stores the caller's list itself rather than a copy, so the adapter reflects later
   * changes to that list, which RecyclerView shows only after the usual notify calls.
   */
  public ReviewCardAdapter(int kind, ArrayList data) {
    super();
    this.kind = kind;
    switch (kind) {
      case 0:
        this.items = data;
        break;
      case 1:
        this.items = data;
        break;
      case 2:
      default:
        this.items = data;
        break;
      case 3:
        this.items = data;
        break;
    }
  }

  /**
   * Every kind reports the size of the same list, so an empty list shows no rows.
   */
  @Override
  public final int getItemCount() {
    switch (kind) {
      case 0:
        return this.items.size();
      case 1:
        return this.items.size();
      case 2:
        return this.items.size();
      case 3:
      default:
        return this.items.size();
    }
  }

  /**
   * Kinds 0 and 1 return a layout resource id, which onCreateViewHolder inflates as given. The
   * other kinds keep the inherited value and choose a fixed layout inside onCreateViewHolder
   * instead.
   */
  @Override
  public int getItemViewType(int position) {
    switch (kind) {
      case 0:
        return R.layout.item_subject_note;
      case 1:
        return R.layout.item_shelf_note;
      case 2:
        return super.getItemViewType(position);
      case 3:
      default:
        return super.getItemViewType(position);
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Each case overwrites every view it touches, because a recycled holder still carries the
    // previous row's text, visibility and images.
    switch (kind) {
      case 0: {
        ListContainerViewHolder h0 = (ListContainerViewHolder) holder;
        Object item = this.items.get(position);
        ListContainerVOV2 note = (ListContainerVOV2) item;
        h0.item = note;
        BaseCardBinding v = h0.binding;

        v.text1.setText(note.getTitle());
        // Pinned containers show the marker; others remove it from layout with GONE rather than
        // leaving a blank gap.
        v.text2.setVisibility(note.getPin() ? View.VISIBLE : View.GONE);
        ImageLoader.load(v.imageView1, note.getCoverImg(), 6);
        v.progressBar.setBackgroundColor(ThemeColors.parseColorOrWhite(note.getMainColor()));
        return;
      }
      case 1: {
        ListContainerGridViewHolder h0 = (ListContainerGridViewHolder) holder;
        Object item = this.items.get(position);
        ListContainerVOV2 note = (ListContainerVOV2) item;
        h0.item = note;
        ShelfNoteBinding v = h0.binding;
        v.text2.setText(note.getTitle());
        v.imageView1.setVisibility(note.getPin() ? View.VISIBLE : View.GONE);
        ImageLoader.load(v.imageView2, note.getCoverImg(), 4);
        View view = h0.itemView;
        // The container's content count is formatted into the text_offset string resource.
        v.textView.setText(view.getResources().getString(R.string.text_offset,
          note.getContentCount()));
        return;
      }
      case 2: {
        ReviewViewHolder h0 = (ReviewViewHolder) holder;
        NoteCardBinding v = h0.binding;
        Object item = this.items.get(position);
        NoteCardVO noteBean = (NoteCardVO) item;
        View cardMaterialCard = v.card;
        View header = v.textContainer;
        View imageContainer = v.imageContainer;
        TextView countLeft = v.quoteText;
        ReviewGridLayout countRight = v.imageGrid;

        Context context = cardMaterialCard.getContext();
        // Each bind drops the card 15 dp and animates it back to rest over 380 ms, so a row slides
        // up whenever it appears or is rebound.
        cardMaterialCard.setTranslationY(DimenUtils.dpToPx(context, 15));
        v.card.animate().translationY(0f).setDuration(380L).start();
        // Selection and both badges are reset on every bind, so a recycled holder starts
        // unselected and shows no badges.
        h0.noteCard = noteBean;
        h0.selected = false;
        v.badgeTwo.setVisibility(View.GONE);
        v.badgeOne.setVisibility(View.GONE);
        // Pure image cards hide the text block and lay images out in the grid. Other cards show
        // text, an optional quote and at most four thumbnails.
        if (noteBean.isPureImageCard()) {
          header.setVisibility(View.GONE);
          countRight.setVisibility(View.VISIBLE);
          // The grid is cleared first because a recycled holder may still contain the previous
          // card's image tiles.
          countRight.removeAllViews();
          if (!h0.noteCard.getCardContent().isEmpty()) {
            ArrayList<String> imgList = new ArrayList<>();
            for (IdeaBean ideaBean : h0.noteCard.getCardContent()) {
              // Only entries of type image with a non-empty url count; text entries and image
              // entries without a url are skipped.
              if ("image".equals(ideaBean.getType()) && !(ideaBean.getUrl() == null || ideaBean.getUrl().length() == 0)) {
                imgList.add(ideaBean.getUrl());
              }
            }
            int moreCount = 0;
            // Keeps the first nine urls and counts the rest. For 12 images, three are removed,
            // moreCount becomes 3 and the ninth tile shows +3; with nine or fewer images,
            // moreCount stays 0.
            while (imgList.size() > 9) {
              imgList.remove(imgList.size() - 1);
              moreCount++;
            }
            LayoutInflater inflater = LayoutInflater.from(v.getRoot().getContext());
            int index = 0;
            for (String url : imgList) {
              // Each tile is inflated without a parent and added to the grid further down; its
              // root must be a CardView for the cast below.
              View imageItem = inflater.inflate(R.layout.item_note_card_image, null, false);
              ImageView image = (ImageView) UiHelpers.findViewByIdRecursive(imageItem, R.id.image);
              if (image == null) {
                String resourceName = imageItem.getResources().getResourceName(R.id.image);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
              }
              TextView moreText = (TextView) UiHelpers.findViewByIdRecursive(imageItem, R.id.text_more);
              if (moreText == null) {
                String resourceName = imageItem.getResources().getResourceName(R.id.text_more);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
              }
              CardView imageCard = (CardView) imageItem;
              ImageLoader.load(image, url, 6);

              // A single image gets 12 dp corners, and each tile in a group of several gets 6 dp.
              imageCard.setRadius(DimenUtils.dpToPx(imageCard,
                      imgList.size() == 1 ? 12 : 6));
              // Only the ninth image shows how many images were left out
              if (index == 8 && moreCount > 0) {
                moreText.setVisibility(View.VISIBLE);
                moreText.setText("+" + moreCount);
              } else {
                moreText.setVisibility(View.GONE);
              }
              countRight.addView(imageCard);
              index++;
            }
          }
        } else {
          // Undoes the pure-image layout in case this holder last showed such a card.
          header.setVisibility(View.VISIBLE);
          countRight.setVisibility(View.GONE);
          // The card's content entries are built into paragraph text, then trimmed of leading and
          // trailing whitespace before display.
          String content = UiHelpers.buildParagraphText(noteBean.getCardContent()).toString();
          v.contentText.setText(StringsKt.trim(content));
          String quote = noteBean.getQuoteString();
          // A null, empty or whitespace-only quote hides the quote view.
          if (quote == null || StringsKt.isBlank(quote)) {
            countLeft.setVisibility(View.GONE);
          } else {
            countLeft.setVisibility(View.VISIBLE);
            countLeft.setText(noteBean.getQuoteString());
          }
          if (h0.noteCard.getCardContent().isEmpty()) {
            imageContainer.setVisibility(View.GONE);
          } else {
            ArrayList<String> imgList = new ArrayList<>();
            for (IdeaBean ideaBean : h0.noteCard.getCardContent()) {
              if ("image".equals(ideaBean.getType()) && !(ideaBean.getUrl() == null || ideaBean.getUrl().length() == 0)) {
                imgList.add(ideaBean.getUrl());
              }
            }
            // Content with no usable image url, such as text entries only, hides the whole
            // thumbnail row.
            if (imgList.size() == 0) {
              imageContainer.setVisibility(View.GONE);
            } else {
              imageContainer.setVisibility(View.VISIBLE);
              // more counts the images beyond the four slots. Six images give 2 and show +2. Two
              // images give -2: slots one and two are filled, slots three and four are hidden, and
              // the counter is hidden.
              int more = imgList.size() - 4;
              // getOrNull returns null past the end of the list, and that null is what hides each
              // unused slot.
              String url = CollectionsKt.getOrNull(imgList, 0);
              if (url != null) {
                ImageLoader.load(v.imageOne, url, 6);
                v.imageOne.setVisibility(View.VISIBLE);
              } else {
                v.imageOne.setVisibility(View.GONE);
              }
              url = CollectionsKt.getOrNull(imgList, 1);
              if (url != null) {
                ImageLoader.load(v.imageTwo, url, 6);
                v.imageTwo.setVisibility(View.VISIBLE);
              } else {
                v.imageTwo.setVisibility(View.GONE);
              }
              url = CollectionsKt.getOrNull(imgList, 2);
              if (url != null) {
                ImageLoader.load(v.imageThree, url, 6);
                v.imageThree.setVisibility(View.VISIBLE);
              } else {
                v.imageThree.setVisibility(View.GONE);
              }
              url = CollectionsKt.getOrNull(imgList, 3);
              if (url != null) {
                ImageLoader.load(v.imageFour, url, 6);
                v.imageFour.setVisibility(View.VISIBLE);
              } else {
                v.imageFour.setVisibility(View.GONE);
              }
              if (more > 0) {
                v.moreContainer.setVisibility(View.VISIBLE);
                v.moreCount.setText("+" + more);
              } else {
                v.moreContainer.setVisibility(View.GONE);
              }
            }
          }
        }
        // A null source footer adds nothing. Otherwise the source footer, joined with a newline
        // separator by StringFormatter, is appended directly after the time footer.
        String sourceString = noteBean.getSourceFooter() == null ? "" : StringFormatter.join("\n",
          CollectionsKt.listOf(noteBean.getSourceFooter()));
        v.footerText.setText(noteBean.getTimeFooter() + sourceString);
        return;
      }
      default: {
        final ShareCardView holder2 = (ShareCardView) holder;
        final ShareBean shareBean = (ShareBean) items.get(position);
        // Id of this bind, handed to the async callbacks
        final long requestId = System.nanoTime();
        // Storing the id on the holder lets a later bind of the same holder replace it, while both
        // async actions keep the id of the bind that created them.
        holder2.latestRequestId = requestId;
        ImageTextRowBinding binding = holder2.binding;
        // The title image is made visible again before the template work is posted to the holder.
        binding.titleImage.setVisibility(View.VISIBLE);
        ResponseUtils.postToView(holder2, new ShareTaskAction(holder2, shareBean, requestId));
        String fontId = shareBean.getTemplate().getFontId();
        // Without a font id, the display name is set at once and no font lookup runs.
        if (fontId == null || StringsKt.isBlank(fontId)) {
          binding.pageImage.setText(shareBean.getTemplate().getDisplayName());
        } else {
          BuiltinFonts fontManager = BuiltinFonts.INSTANCE;
          FontSelectAction onFontSelect = new FontSelectAction(holder2, shareBean, requestId);
          // Linear search of the built-in fonts for an entry with the same id. A match handles the
          // font and breaks out; an exhausted list logs a warning and breaks. In both cases the
          // display name is set afterwards.
          Iterator iterator = BuiltinFonts.builtinFonts.iterator();
          while (true) {
            if (!iterator.hasNext()) {
              // Reached only when no built-in font has this id; the log message carries the id.
              logWarning(fontManager, "\u6ca1\u6709\u627e\u5230\u5b57\u4f53 ".concat(fontId));
              break;
            }
            NlFont font = (NlFont) iterator.next();
            if (!fontId.equals(font.getId())) {
              continue;
            }
            // A font that is already downloaded goes to the callback at once, on this thread, with
            // null as the second argument.
            if (font.isDownloaded()) {
              onFontSelect.invoke(font, null);
            } else {
              DimenUtils.logDebug(fontManager, "downloadFont");
              FontManager downloader = FontManager.INSTANCE;
              // While a download is in progress, the callback is only queued on the font's onReady
              // list, so a second bind does not start a second download.
              if (font.isDownloading()) {
                font.getOnReady().add(onFontSelect);
              } else {
                // The default font is never downloaded here. Asking for it throws a checked
                // Exception through sneakyThrow, so the exception leaves onBindViewHolder without
                // being wrapped.
                if (font.isDefault()) {
                  throw sneakyThrow(new Exception("\u4e0d\u80fd\u4e0b\u8f7d\u9ed8\u8ba4\u5b57\u4f53"));
                }
                // State, progress and callback are set before the task starts. The font therefore
                // already reads as downloading, later binds take the queuing branch, and the
                // callback is registered before the task can run.
                font.setDownloadState(DownloadState.Downloading);
                font.setProgress(0);
                font.getOnReady().add(onFontSelect);
                ResponseUtils.runAsync(new FontDownloadTask(0, font));
              }
            }
            // Only the first font with a matching id is handled.
            break;
          }
          binding.pageImage.setText(shareBean.getTemplate().getDisplayName());
        }

        return;
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (kind) {
      case 0: {
        // viewType here is the layout id from getItemViewType, so kind 0 inflates
        // item_subject_note and kind 1 inflates item_shelf_note.
        View v0 = ListUtils.inflateView(parent, viewType, parent, false);
        return new ListContainerViewHolder(v0);
      }
      case 1: {
        View v1 = ListUtils.inflateView(parent, viewType, parent, false);
        return new ListContainerGridViewHolder(v1);
      }
      case 2: {
        int layoutId = R.layout.item_note_card;
        View v2 = ListUtils.inflateView(parent, layoutId, parent, false);
        ReviewViewHolder holder = new ReviewViewHolder(v2);
        View root = v2;
        // viewId is set before every lookup, so the exception below names the first view that is
        // missing. card and image_icon are only checked for presence and are not kept in the
        // binding.
        int viewId = R.id.card;
        if (UiHelpers.findViewByIdRecursive(root, R.id.card) != null) {
          viewId = R.id.card_material;
          MaterialCardView aCard = (MaterialCardView) UiHelpers.findViewByIdRecursive(root, R.id.card_material);
          if (aCard != null) {
            viewId = R.id.card_more;
            CardView aMoreCard = (CardView) UiHelpers.findViewByIdRecursive(root, R.id.card_more);
            if (aMoreCard != null) {
              viewId = R.id.image_1;
              ImageView aImage1 = (ImageView) UiHelpers.findViewByIdRecursive(root, R.id.image_1);
              if (aImage1 != null) {
                viewId = R.id.image_2;
                ImageView aImage2 = (ImageView) UiHelpers.findViewByIdRecursive(root, R.id.image_2);
                if (aImage2 != null) {
                  viewId = R.id.image_3;
                  ImageView aImage3 = (ImageView) UiHelpers.findViewByIdRecursive(root, R.id.image_3);
                  if (aImage3 != null) {
                    viewId = R.id.image_4;
                    ImageView aImage4 = (ImageView) UiHelpers.findViewByIdRecursive(root, R.id.image_4);
                    if (aImage4 != null) {
                      viewId = R.id.image_count;
                      TextView aImageCount = (TextView) UiHelpers.findViewByIdRecursive(root, R.id.image_count);
                      if (aImageCount != null) {
                        viewId = R.id.image_badge_1;
                        ImageView aBadge1 = (ImageView) UiHelpers.findViewByIdRecursive(root, R.id.image_badge_1);
                        if (aBadge1 != null) {
                          viewId = R.id.image_badge_2;
                          ImageView aBadge2 = (ImageView) UiHelpers.findViewByIdRecursive(root, R.id.image_badge_2);
                          if (aBadge2 != null) {
                            viewId = R.id.image_icon;
                            if (UiHelpers.findViewByIdRecursive(root, R.id.image_icon) != null) {
                              viewId = R.id.layout_text;
                              LinearLayout aTextLayout = (LinearLayout) UiHelpers.findViewByIdRecursive(root, R.id.layout_text);
                              if (aTextLayout != null) {
                                viewId = R.id.layout_images;
                                LinearLayout aImageLayout = (LinearLayout) UiHelpers.findViewByIdRecursive(root, R.id.layout_images);
                                if (aImageLayout != null) {
                                  viewId = R.id.scroll;
                                  NestedScrollView aScroll = (NestedScrollView) UiHelpers.findViewByIdRecursive(root, R.id.scroll);
                                  if (aScroll != null) {
                                    viewId = R.id.image_grid;
                                    ReviewGridLayout aImageGrid = (ReviewGridLayout) UiHelpers.findViewByIdRecursive(root, R.id.image_grid);
                                    if (aImageGrid != null) {
                                      viewId = R.id.text_footer;
                                      TextView aFooter = (TextView) UiHelpers.findViewByIdRecursive(root, R.id.text_footer);
                                      if (aFooter != null) {
                                        viewId = R.id.text_quote;
                                        TextView aQuote = (TextView) UiHelpers.findViewByIdRecursive(root, R.id.text_quote);
                                        if (aQuote != null) {
                                          viewId = R.id.text_1;
                                          TextView aContent = (TextView) UiHelpers.findViewByIdRecursive(root, R.id.text_1);
                                          if (aContent != null) {
                                            NoteCardBinding binding = new NoteCardBinding((ConstraintLayout) root, aCard,
                                                aMoreCard, aImage1, aImage2, aImage3, aImage4, aImageCount, aBadge1,
                                                aBadge2, aTextLayout, aImageLayout, aScroll, aImageGrid, aFooter,
                                                aQuote, aContent);
                                            holder.binding = binding;

                                            // Both listeners are attached once here rather than in
                                            // onBindViewHolder, so rebinding a recycled holder
                                            // does not stack additional layout listeners.
                                            aTextLayout.addOnLayoutChangeListener(new LayoutChangeListener(2, holder));
                                            aScroll.setOnScrollChangeListener(new ReviewScrollListener(holder));

                                            return holder;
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
        // Reached when any lookup returned null; getResourceName turns the tracked viewId into a
        // readable name for the message.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      default: {
        int layoutId2 = R.layout.item_share;
        View v = ListUtils.inflateView(parent, layoutId2, parent, false);
        ShareCardView holder2 = new ShareCardView(v);
        // Same lookup chain as above for the three views of a share row; the first one missing is
        // named in the exception.
        int viewId = R.id.icon_image;
        View aImage = UiHelpers.findViewByIdRecursive(v, R.id.icon_image);
        if (aImage != null) {
          viewId = R.id.text_1;
          View aText = UiHelpers.findViewByIdRecursive(v, R.id.text_1);
          if (aText != null) {
            viewId = R.id.secondary_text;
            View aIText = UiHelpers.findViewByIdRecursive(v, R.id.secondary_text);
            if (aIText != null) {
              // The inflated root of item_share must be a ConstraintLayout for this cast.
              ImageTextRowBinding binding = new ImageTextRowBinding((ConstraintLayout) v, (ImageView) aImage, (TextView) aText, (TextView) aIText);
              holder2.binding = binding;

              return holder2;
            }
          }
        }
        String resourceName = v.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    switch (kind) {
      case 3:
        return;
      default:
        return;
    }
  }

  /** Throws a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At the call site T is inferred as RuntimeException, so the compiler accepts the checked
    // exception. The RuntimeException return type lets callers write throw sneakyThrow(...) so the
    // compiler sees a throw.
    throw (T) thrown;
  }
}
