/*
 * Binds a SimpleTextNoteDetailVO to a list row. The row shows the creation date, the joined tags,
 * the trimmed card text (with a full-length background span for HIGHLIGHT notes), an optional
 * quote, up to four image thumbnails, and a "+N" counter for further images. bindItem stores the
 * bean and ends by calling updateSelectionState. That method reads the bean only while the
 * isSelectMode supplier returns true, so in select mode it must not run before the first bind.
 * Click and long-click on the content layout go to handlers built around this holder.
 */
package app.annotation.action;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.annotation.list.ClickActionHandler;
import app.base.AppContext;
import app.binding.BarrierItemBinding;
import app.callbacks2.ItemLongClickListener;
import app.image.ImageLoader;
import app.integration2.ActionDispatcher;
import app.ui.core.BottomItem;
import app.ui.core.BottomItemBinder;
import app.ui.util.UiHelpers;

import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.home.data.edit.IdeaBean;
import com.norrenex.app.home.view.edit.INoteHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleTextNoteViewHolder extends RecyclerView.ViewHolder implements BottomItemBinder, INoteHandler {
	/**
	 * Set by bindItem. updateSelectionState throws an uninitialized-property error if it reads
	 * this while still unset.
	 */
	public SimpleTextNoteDetailVO bean;
	/**
	 * Called on every selection refresh, and its result is cast to Boolean.
	 */
	public final Function0 isSelectMode;
	public final Function1 onClick;
	public final Function1 onItemSelectChanged;
	public final Function1 showContextMenu;
	public final int selectedBackgroundRes = 2131230925;
	public final BarrierItemBinding binding = BarrierItemBinding.bind(this.itemView);

	public SimpleTextNoteViewHolder(View itemView, AnnotationListClickAction onItemSelectChanged, AnnotationListClickAction showContextMenu, AnnotationListActions isSelectMode, AnnotationListClickAction onClick) {
		super(itemView);
		Intrinsics.checkNotNullParameter(onItemSelectChanged, "onItemSelectChanged");
		Intrinsics.checkNotNullParameter(showContextMenu, "showContextMenu");
		Intrinsics.checkNotNullParameter(isSelectMode, "isSelectMode");
		Intrinsics.checkNotNullParameter(onClick, "onClick");
		this.onItemSelectChanged = onItemSelectChanged;
		this.showContextMenu = showContextMenu;
		this.isSelectMode = isSelectMode;
		this.onClick = onClick;
		View contentLayout = this.binding.contentLayout;
		// Clicks are throttled, while the long-click listener is plain. Both handlers get this
		// holder, so they can reach the bound bean.
		UiHelpers.setThrottledClickListener(contentLayout, new ClickActionHandler(3, this));
		contentLayout.setOnLongClickListener(new ItemLongClickListener(6, this));
	}

	@Override
	public final void bindItem(BottomItem bottomItem) {
		Intrinsics.checkNotNullParameter(bottomItem, "item");
		SimpleTextNoteDetailVO simpleTextNoteDetailVO = (SimpleTextNoteDetailVO) bottomItem;
		this.bean = simpleTextNoteDetailVO;
		BarrierItemBinding barrierItemBinding = this.binding;
		TextView textView = barrierItemBinding.summaryText;
		TextView textView2 = barrierItemBinding.tagText;
		View view = barrierItemBinding.rightLayout;
		TextView textView3 = barrierItemBinding.countText;
		// The pattern leaves single-digit months and days unpadded.
		textView.setText(ImageLoader.formatDate(simpleTextNoteDetailVO.getCreateTime(), "yyyy/M/d"));
		// An empty tag list clears the text. Otherwise all tags are joined with spaces, and the -1
		// limit means none are truncated.
		barrierItemBinding.ratingText.setText(simpleTextNoteDetailVO.getTagList().isEmpty() ? null : CollectionsKt.joinToString(simpleTextNoteDetailVO.getTagList(), " ", "", "", -1, "...", new ActionDispatcher(5)));
		if (Intrinsics.areEqual(simpleTextNoteDetailVO.getNoteType(), "HIGHLIGHT")) {
			SpannableString spannableString = new SpannableString(StringsKt.trim(UiHelpers.buildParagraphText(simpleTextNoteDetailVO.getCardContent())));
			spannableString.setSpan(new BackgroundColorSpan(AppContext.getAppContext().getColor(2131099830)), 0, spannableString.length(), 33);
			textView2.setText(spannableString);
		} else {
			textView2.setText(StringsKt.trim(UiHelpers.buildParagraphText(simpleTextNoteDetailVO.getCardContent())));
		}
		String quoteString = simpleTextNoteDetailVO.getQuoteString();
		// A null or blank quote hides the quote view instead of showing an empty line.
		if (quoteString == null || StringsKt.isBlank(quoteString)) {
			textView3.setVisibility(View.GONE);
		} else {
			textView3.setVisibility(View.VISIBLE);
			textView3.setText(simpleTextNoteDetailVO.getQuoteString());
		}
		SimpleTextNoteDetailVO simpleTextNoteDetailVO2 = this.bean;
		if (simpleTextNoteDetailVO2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("bean");
			throw null;
		} else if (simpleTextNoteDetailVO2.getCardContent().isEmpty()) {
			view.setVisibility(View.GONE);
		} else {
			ArrayList arrayList = new ArrayList();
			SimpleTextNoteDetailVO simpleTextNoteDetailVO3 = this.bean;
			if (simpleTextNoteDetailVO3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("bean");
				throw null;
			}
			// Collects, in card order, the URLs of image entries whose URL is non-empty. Other
			// entry types are skipped.
			for (IdeaBean ideaBean : simpleTextNoteDetailVO3.getCardContent()) {
				if (Intrinsics.areEqual(ideaBean.getType(), "image")) {
					String imageUrl = ideaBean.getUrl();
					if (imageUrl != null && imageUrl.length() != 0) {
						arrayList.add(ideaBean.getUrl());
					}
				}
			}
			// Content with no usable image URL also hides the thumbnail area.
			if (arrayList.size() == 0) {
				view.setVisibility(View.GONE);
			} else {
				View coverCard = barrierItemBinding.coverCard;
				ImageView actionImage = barrierItemBinding.actionImage;
				ImageView iconImage = barrierItemBinding.iconImage;
				ImageView badgeImage = barrierItemBinding.badgeImage;
				ImageView coverImage = barrierItemBinding.coverImage;
				view.setVisibility(View.VISIBLE);
				// The count of images beyond the four slots. With 6 URLs this is 2 and the counter
				// reads "+2"; with 3 URLs it is -1 and the counter is hidden.
				int size = arrayList.size() - 4;
				// getOrNull returns null past the end of the list, so unused slots are hidden.
				// With 2 URLs, iconImage and actionImage are hidden.
				String url = (String) CollectionsKt.getOrNull(arrayList, 0);
				if (url != null) {
					ImageLoader.loadImage(coverImage, url, 6);
					coverImage.setVisibility(View.VISIBLE);
				} else {
					coverImage.setVisibility(View.GONE);
				}
				String url2 = (String) CollectionsKt.getOrNull(arrayList, 1);
				if (url2 != null) {
					ImageLoader.loadImage(badgeImage, url2, 6);
					badgeImage.setVisibility(View.VISIBLE);
				} else {
					badgeImage.setVisibility(View.GONE);
				}
				String url3 = (String) CollectionsKt.getOrNull(arrayList, 2);
				if (url3 != null) {
					ImageLoader.loadImage(iconImage, url3, 6);
					iconImage.setVisibility(View.VISIBLE);
				} else {
					iconImage.setVisibility(View.GONE);
				}
				String url4 = (String) CollectionsKt.getOrNull(arrayList, 3);
				if (url4 != null) {
					ImageLoader.loadImage(actionImage, url4, 6);
					actionImage.setVisibility(View.VISIBLE);
				} else {
					actionImage.setVisibility(View.GONE);
				}
				// Positive only when there are more than four images.
				if (size > 0) {
					coverCard.setVisibility(View.VISIBLE);
					barrierItemBinding.titleText.setText("+".concat(String.valueOf(size)));
				} else {
					coverCard.setVisibility(View.GONE);
				}
			}
		}
		// Runs on every bind, so a recycled row never keeps the background from its previous bean.
		updateSelectionState();
	}

	/**
	 * In select mode the background shows whether the bound bean is selected. Outside select mode
	 * it is restored to a theme drawable.
	 */
	public final void updateSelectionState() {
		Object selectModeFunction = this.isSelectMode;
		Drawable drawable = null;
		BarrierItemBinding barrierItemBinding = this.binding;
		if (((Boolean) ((Function0) selectModeFunction).invoke()).booleanValue()) {
			SimpleTextNoteDetailVO simpleTextNoteDetailVO = this.bean;
			if (simpleTextNoteDetailVO != null) {
				// Selected rows get the fixed selected drawable, and unselected rows get no
				// background.
				if (simpleTextNoteDetailVO.isSelected()) {
					barrierItemBinding.contentLayout.setBackgroundResource(this.selectedBackgroundRes);
				} else {
					barrierItemBinding.contentLayout.setBackground((Drawable) null);
				}
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("bean");
				throw null;
			}
		} else {
			View view = barrierItemBinding.contentLayout;
			Context context = this.itemView.getContext();
			if (context != null) {
				TypedValue typedValue = new TypedValue();
				// Resolves the theme attribute to a resource id, then reads that same attribute
				// from the resolved style to get the drawable.
				context.getTheme().resolveAttribute(16843534, typedValue, true);
				int[] iArr = {16843534};
				TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(typedValue.resourceId, iArr);
				Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
				drawable = obtainStyledAttributes.getDrawable(0);
				// The TypedArray must be recycled once the drawable is read. A null context leaves
				// drawable null, which clears the background.
				obtainStyledAttributes.recycle();
			}
			view.setBackground(drawable);
		}
	}
}
