/*
 * Shows the details of one note: tags, a title line for SuperLink notes, abstract, author, word
 * count, publish and collect dates, reading progress, origin and the container the note belongs
 * to. inflateBinding builds the view binding and fails if any required view is absent.
 * onBindingReady renders a cached noteDetail through showNoteDetail, or else calls loadNoteDetail,
 * which observes the view model's repository call as LiveData. noteId and noteDetail are the
 * shared state: onSaveInstanceState writes both to the bundle, noteDetail as Gson JSON, and
 * onViewCreated reads them back before calling super.
 */
package app.reader;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.network.api.NoteApi;
import app.base.BindingFragment;
import app.binding.NoteInfoBinding;
import app.callbacks.DimenUtils;
import com.norrenex.app.home.data.NoteDetailInfo;
import com.norrenex.app.home.view.FlowLayout;
import com.norrenex.app.model.list_option.CardType;
import com.norrenex.app.model.note.ContainerInfoVO;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.utils.ext.ContextExtKt;
import com.google.gson.Gson;
import app.network.MathUtils;
import app.viewmodel.NoteRepository;
import app.ui.util.UiHelpers;
import app.image.ImageLoader;
import app.viewmodel.NoteDetailViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The inherited binding field holds the NoteInfoBinding, and every access casts it and passes it
 * to checkNotNull, so these methods must only run while the binding exists.
 */
public final class NoteInfoFragment extends BindingFragment<NoteInfoBinding> {
    /**
     * Resolved on first getValue; in this class only loadNoteDetail reads it, so the view model is
     * not built until a fetch is needed.
     */
    public final Lazy viewModel;
    /**
     * Null until onViewCreated restores it or it is assigned directly, since it is public;
     * onBindingReady treats null as not loaded yet and fetches.
     */
    public NoteDetailInfo noteDetail;
    /**
     * Must be set before loadNoteDetail or onSaveInstanceState runs; both throw
     * UninitializedPropertyAccessException when it is null, though onSaveInstanceState catches and
     * logs it.
     */
    public String noteId;

    public NoteInfoFragment() {
        // The view model owner is resolved lazily, only on first access
        // NONE skips locking, so the first access to this lazy must come from a single thread.
        Lazy ownerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, (kotlin.jvm.functions.Function0<Object>) () -> this);
        // createViewModelLazy returns a Lazy, so the NoteDetailViewModel is only created on first
        // getValue; all three lookups share ownerLazy, which yields this fragment.
        this.viewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NoteDetailViewModel.class), new OwnerViewModelLookup(ownerLazy, 0), new OwnerViewModelLookup(ownerLazy, 1), new DefaultFactoryLookup(this, 0, ownerLazy));
    }


    @Override
    public final NoteInfoBinding inflateBinding(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the root's own layout params are not
        // applied here; the root must be the NestedScrollView that is cast when the binding is
        // built.
        View inflate = layoutInflater.inflate(2131558562, null, false);
        // i always holds the ID of the view being looked up, so when a lookup returns null the
        // exception after the chain names that view; for example, if the FlowLayout lookup fails,
        // i still holds its ID and the message uses that resource name.
        int i = 2131361981;
        // Some views, like this CardView, are only checked for presence and not handed to the
        // binding, yet a layout without them still fails.
        if (((CardView) UiHelpers.findChildViewById(inflate, 2131361981)) != null) {
            i = 2131362002;
            if (((ConstraintLayout) UiHelpers.findChildViewById(inflate, 2131362002)) != null) {
                i = 2131362008;
                ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findChildViewById(inflate, 2131362008);
                if (constraintLayout != null) {
                    i = 2131362038;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) UiHelpers.findChildViewById(inflate, 2131362038);
                    if (constraintLayout2 != null) {
                        i = 2131362047;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) UiHelpers.findChildViewById(inflate, 2131362047);
                        if (constraintLayout3 != null) {
                            i = 2131362051;
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) UiHelpers.findChildViewById(inflate, 2131362051);
                            if (constraintLayout4 != null) {
                                i = 2131362336;
                                FlowLayout flowLayout = (FlowLayout) UiHelpers.findChildViewById(inflate, 2131362336);
                                if (flowLayout != null) {
                                    i = 2131362456;
                                    ImageView imageView = (ImageView) UiHelpers.findChildViewById(inflate, 2131362456);
                                    if (imageView != null) {
                                        i = 2131362598;
                                        LinearLayout linearLayout = (LinearLayout) UiHelpers.findChildViewById(inflate, 2131362598);
                                        if (linearLayout != null) {
                                            i = 2131363047;
                                            TextView textView = (TextView) UiHelpers.findChildViewById(inflate, 2131363047);
                                            if (textView != null) {
                                                i = 2131363048;
                                                if (((TextView) UiHelpers.findChildViewById(inflate, 2131363048)) != null) {
                                                    i = 2131363064;
                                                    TextView textView2 = (TextView) UiHelpers.findChildViewById(inflate, 2131363064);
                                                    if (textView2 != null) {
                                                        i = 2131363067;
                                                        if (((TextView) UiHelpers.findChildViewById(inflate, 2131363067)) != null) {
                                                            i = 2131363073;
                                                            TextView textView3 = (TextView) UiHelpers.findChildViewById(inflate, 2131363073);
                                                            if (textView3 != null) {
                                                                i = 2131363077;
                                                                if (((TextView) UiHelpers.findChildViewById(inflate, 2131363077)) != null) {
                                                                    i = 2131363078;
                                                                    TextView textView4 = (TextView) UiHelpers.findChildViewById(inflate, 2131363078);
                                                                    if (textView4 != null) {
                                                                        i = 2131363079;
                                                                        TextView textView5 = (TextView) UiHelpers.findChildViewById(inflate, 2131363079);
                                                                        if (textView5 != null) {
                                                                            i = 2131363080;
                                                                            TextView textView6 = (TextView) UiHelpers.findChildViewById(inflate, 2131363080);
                                                                            if (textView6 != null) {
                                                                                i = 2131363161;
                                                                                TextView textView7 = (TextView) UiHelpers.findChildViewById(inflate, 2131363161);
                                                                                if (textView7 != null) {
                                                                                    i = 2131363162;
                                                                                    if (((TextView) UiHelpers.findChildViewById(inflate, 2131363162)) != null) {
                                                                                        i = 2131363163;
                                                                                        TextView textView8 = (TextView) UiHelpers.findChildViewById(inflate, 2131363163);
                                                                                        if (textView8 != null) {
                                                                                            i = 2131363165;
                                                                                            TextView textView9 = (TextView) UiHelpers.findChildViewById(inflate, 2131363165);
                                                                                            if (textView9 != null) {
                                                                                                i = 2131363199;
                                                                                                TextView textView10 = (TextView) UiHelpers.findChildViewById(inflate, 2131363199);
                                                                                                if (textView10 != null) {
                                                                                                    i = 2131363200;
                                                                                                    if (((TextView) UiHelpers.findChildViewById(inflate, 2131363200)) != null) {
                                                                                                        i = 2131363226;
                                                                                                        if (((TextView) UiHelpers.findChildViewById(inflate, 2131363226)) != null) {
                                                                                                            i = 2131363227;
                                                                                                            TextView textView11 = (TextView) UiHelpers.findChildViewById(inflate, 2131363227);
                                                                                                            if (textView11 != null) {
                                                                                                                i = 2131363238;
                                                                                                                TextView textView12 = (TextView) UiHelpers.findChildViewById(inflate, 2131363238);
                                                                                                                if (textView12 != null) {
                                                                                                                    i = 2131363257;
                                                                                                                    TextView textView13 = (TextView) UiHelpers.findChildViewById(inflate, 2131363257);
                                                                                                                    if (textView13 != null) {
                                                                                                                        // Reached only when every lookup succeeded; the root
                                                                                                                        // is cast to NestedScrollView, so a layout with
                                                                                                                        // another root type throws ClassCastException.
                                                                                                                        return new NoteInfoBinding((NestedScrollView) inflate, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, flowLayout, imageView, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13);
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
        // Reached only after a failed lookup; getResourceName turns the ID stored in i into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindingReady() {
        // A cached detail, such as one restored from saved state, is shown without a network call;
        // otherwise it is fetched.
        NoteDetailInfo noteDetailInfo = this.noteDetail;
        if (noteDetailInfo == null) {
            loadNoteDetail();
        } else {
            showNoteDetail(noteDetailInfo);
        }
    }

    @Override
    public final void initViews(Bundle bundle) {
        NoteInfoBinding noteInfoBinding = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding);
        UiHelpers.setThrottledClickListener(noteInfoBinding.abstractText, new NoteInfoFunction(this, 2));
        NoteInfoBinding noteInfoBinding2 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding2);
        // showNoteDetail sets a NoteCopyLongClickListener on this same view and replaces this
        // listener, so this one is in effect only until details are shown.
        noteInfoBinding2.abstractText.setOnLongClickListener(new ConsumeLongClickListener());
    }


    public final void loadNoteDetail() {
        // Calling getValue here is what creates the view model if it does not exist yet.
        NoteDetailViewModel noteDetailViewModel = (NoteDetailViewModel) this.viewModel.getValue();
        String nid = this.noteId;
        // A null noteId ends in UninitializedPropertyAccessException; the throw null after that
        // call is never reached, because the Intrinsics call always throws.
        if (nid != null) {
            NoteRepository repository = noteDetailViewModel.repository;
            // The API call is wrapped in LiveData and observed with the fragment as lifecycle
            // owner, so results arrive only while it is at least started and the observer is
            // removed on destroy; each call makes a new request and adds a new observer.
            androidx.lifecycle.LiveData noteLiveData = MathUtils.asLiveData(((NoteApi) repository.service).getNoteDetail(nid));
            noteLiveData.observe(this, new LiveDataObserverAdapter(0, new NoteInfoFunction(this, 1)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("noteId");
            throw null;
        }
    }


    public final void showNoteDetail(NoteDetailInfo noteDetailInfo) {
        // Returns before touching the binding when the fragment is not attached; after this check,
        // the requireContext calls below have a context to return.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A null tag list leaves the tag area as it was, while an empty list hides it inside
        // showTags.
        List<CardTagVOV2> tagList = noteDetailInfo.getTagList();
        if (tagList != null) {
            showTags(tagList);
        }
        // Only SuperLink notes show the separate title line; for other notes it is GONE and its
        // old text is left in place.
        boolean equals = Intrinsics.areEqual(noteDetailInfo.getSuperType(), CardType.SuperLink.getValue());
        NoteInfoBinding noteInfoBinding = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding);
        noteInfoBinding.superLinkTitleText.setVisibility(equals ? View.VISIBLE : View.GONE);

        if (equals) {
            NoteInfoBinding noteInfoBinding2 = (NoteInfoBinding) this.binding;
            Intrinsics.checkNotNull(noteInfoBinding2);
            noteInfoBinding2.superLinkTitleText.setText(noteDetailInfo.getTitle());
        }
        String noteAbstract = noteDetailInfo.getNoteAbstract();
        // A null abstract and an empty abstract are treated alike and hide the whole abstract
        // block.
        if (noteAbstract == null || noteAbstract.length() == 0) {
            NoteInfoBinding noteInfoBinding3 = (NoteInfoBinding) this.binding;
            Intrinsics.checkNotNull(noteInfoBinding3);
            noteInfoBinding3.abstractLayout.setVisibility(View.GONE);
        } else {
            NoteInfoBinding noteInfoBinding4 = (NoteInfoBinding) this.binding;
            Intrinsics.checkNotNull(noteInfoBinding4);
            noteInfoBinding4.abstractText.setText(noteDetailInfo.getNoteAbstract());
            NoteInfoBinding noteInfoBinding5 = (NoteInfoBinding) this.binding;
            Intrinsics.checkNotNull(noteInfoBinding5);
            noteInfoBinding5.abstractLayout.setVisibility(View.VISIBLE);
        }

        NoteInfoBinding noteInfoBinding6 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding6);
        // Set on every call, even when the abstract block is hidden; mode 0 is the one used for
        // the abstract, and 1 and 2 are used for the origin views below.
        noteInfoBinding6.abstractText.setOnLongClickListener(new NoteCopyLongClickListener(noteDetailInfo, 0));

        NoteInfoBinding noteInfoBinding7 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding7);
        Context requireContext = requireContext();
        String author = noteDetailInfo.getAuthor();
        // A missing author is shown as "-" inside the formatted string instead of leaving a blank.
        noteInfoBinding7.authorText.setText(requireContext.getString(2131952235, author != null ? author : "-"));

        NoteInfoBinding noteInfoBinding8 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding8);
        Context requireContext3 = requireContext();
        Object[] objArr = new Object[1];
        long wordNumber = noteDetailInfo.getWordNumber();
        // The pattern groups digits in threes with the locale's separator and shows no decimals,
        // e.g. 1234567 becomes 1,234,567 under an English locale.
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        objArr[0] = decimalFormat.format(wordNumber);
        noteInfoBinding8.wordCountText.setText(requireContext3.getString(2131952243, objArr));

        NoteInfoBinding noteInfoBinding9 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding9);
        // Both dates use the pattern yyyy/M/d, so month and day appear without zero padding.
        noteInfoBinding9.publishDateText.setText(requireContext().getString(2131952241, ImageLoader.formatDate(noteDetailInfo.getPublishDate(), "yyyy/M/d")));

        NoteInfoBinding noteInfoBinding10 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding10);
        noteInfoBinding10.collectDateText.setText(requireContext().getString(2131952237, ImageLoader.formatDate(noteDetailInfo.getCollectDate(), "yyyy/M/d")));

        // The same SuperLink test as above; only those notes get the reading-progress block.
        boolean equals2 = Intrinsics.areEqual(noteDetailInfo.getSuperType(), CardType.SuperLink.getValue());
        NoteInfoBinding noteInfoBinding11 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding11);
        ConstraintLayout constraintLayout = noteInfoBinding11.readProgressLayout;
        constraintLayout.setVisibility(equals2 ? View.VISIBLE : View.GONE);
        if (equals2) {
            // A zero or negative duration picks the string that takes only the percentage, and a
            // positive one adds the formatted duration; readProgress is scaled by 100 before
            // DimenUtils.roundToInt, so 0.456 becomes 45.6 before conversion.
            if (noteDetailInfo.getReadingDuration() <= 0) {
                NoteInfoBinding noteInfoBinding12 = (NoteInfoBinding) this.binding;
                Intrinsics.checkNotNull(noteInfoBinding12);
                noteInfoBinding12.progressText.setText(requireContext().getString(2131952240, DimenUtils.roundToInt(noteDetailInfo.getReadProgress() * 100)));

            } else {
                NoteInfoBinding noteInfoBinding13 = (NoteInfoBinding) this.binding;
                Intrinsics.checkNotNull(noteInfoBinding13);
                noteInfoBinding13.progressText.setText(requireContext().getString(2131952239, DimenUtils.roundToInt(noteDetailInfo.getReadProgress() * 100), ImageLoader.formatDuration(noteDetailInfo.getReadingDuration())));

            }
            NoteInfoBinding noteInfoBinding14 = (NoteInfoBinding) this.binding;
            Intrinsics.checkNotNull(noteInfoBinding14);
            // The duration text and the click listener set on it next only matter for positive
            // durations, but the listener stays attached when the text is hidden.
            noteInfoBinding14.readDurationText.setVisibility(noteDetailInfo.getReadingDuration() > 0 ? View.VISIBLE : View.GONE);

            NoteInfoBinding noteInfoBinding15 = (NoteInfoBinding) this.binding;
            Intrinsics.checkNotNull(noteInfoBinding15);
            noteInfoBinding15.readDurationText.setOnClickListener( new NoteDetailClickListener(this, noteDetailInfo, 0));

        } else {
            NoteInfoBinding noteInfoBinding16 = (NoteInfoBinding) this.binding;
            Intrinsics.checkNotNull(noteInfoBinding16);
            // Clears any listener an earlier call attached for a SuperLink note, in case
            // showNoteDetail runs again on the same views.
            noteInfoBinding16.readDurationText.setOnClickListener(null);
        }
        String origin = noteDetailInfo.getOrigin();
        // A null or empty origin hides the origin block; otherwise the text is filled and made
        // clickable through a NoteDetailClickListener built from the note and this fragment.
        if (origin == null || origin.length() == 0) {
            NoteInfoBinding noteInfoBinding17 = (NoteInfoBinding) this.binding;
            Intrinsics.checkNotNull(noteInfoBinding17);
            noteInfoBinding17.originLayout.setVisibility(View.GONE);
        } else {
            NoteInfoBinding noteInfoBinding18 = (NoteInfoBinding) this.binding;
            Intrinsics.checkNotNull(noteInfoBinding18);
            noteInfoBinding18.originText.setText(noteDetailInfo.getOrigin());
            NoteInfoBinding noteInfoBinding19 = (NoteInfoBinding) this.binding;
            Intrinsics.checkNotNull(noteInfoBinding19);
            noteInfoBinding19.originText.setOnClickListener( new NoteDetailClickListener(noteDetailInfo, this));
            NoteInfoBinding noteInfoBinding20 = (NoteInfoBinding) this.binding;
            Intrinsics.checkNotNull(noteInfoBinding20);
            noteInfoBinding20.originLayout.setVisibility(View.VISIBLE);
        }

        NoteInfoBinding noteInfoBinding21 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding21);
        // Both origin long-click listeners are set even when the origin block is hidden; they
        // differ only in their mode argument.
        noteInfoBinding21.originLayout.setOnLongClickListener(new NoteCopyLongClickListener(noteDetailInfo, 1));

        NoteInfoBinding noteInfoBinding22 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding22);
        noteInfoBinding22.originText.setOnLongClickListener(new NoteCopyLongClickListener(noteDetailInfo, 2));

        NoteInfoBinding noteInfoBinding23 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding23);
        // The listener is attached for every note; the visibility line below shows the edit action
        // only when getOneself is true.
        noteInfoBinding23.editText.setOnClickListener( new NoteDetailClickListener(this, noteDetailInfo, 2));


        NoteInfoBinding noteInfoBinding24 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding24);
        noteInfoBinding24.editText.setVisibility(noteDetailInfo.getOneself() ? View.VISIBLE : View.GONE);

        // This early return means everything after it applies only to notes with a container, so
        // statements that must run for every note have to stay above it.
        if (noteDetailInfo.getContainer() == null) {
            NoteInfoBinding noteInfoBinding25 = (NoteInfoBinding) this.binding;
            Intrinsics.checkNotNull(noteInfoBinding25);
            UiHelpers.hide(noteInfoBinding25.containerLayout);
            return;
        }
        NoteInfoBinding noteInfoBinding26 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding26);
        UiHelpers.show(noteInfoBinding26.containerLayout);

        NoteInfoBinding noteInfoBinding27 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding27);
        // As with editText, the container action is shown only when getOneself is true.
        noteInfoBinding27.containerActionText.setVisibility(noteDetailInfo.getOneself() ? View.VISIBLE : View.GONE);


        NoteInfoBinding noteInfoBinding28 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding28);
        UiHelpers.setThrottledClickListener(noteInfoBinding28.containerActionText, new ClickActionHandler(this, 1, noteDetailInfo));

        ContainerInfoVO container = noteDetailInfo.getContainer();
        NoteInfoBinding noteInfoBinding29 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding29);
        noteInfoBinding29.containerTitleText.setText(container.getTitle());
        NoteInfoBinding noteInfoBinding30 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding30);
        // The count is joined directly to a fixed suffix string, with no resource lookup or number
        // formatting, unlike the word count above.
        noteInfoBinding30.containerCountText.setText( container.getContentCount() + "篇内容");

        NoteInfoBinding noteInfoBinding31 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding31);
        ImageView imageView = noteInfoBinding31.containerCoverImage;
        ImageLoader.load(imageView, container.getCoverImg(), 6);
        NoteInfoBinding noteInfoBinding32 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding32);
        // A click on the whole container block uses mode 2 with the container object, while the
        // action text above uses mode 1 with the full note.
        UiHelpers.setThrottledClickListener(noteInfoBinding32.containerLayout, new ClickActionHandler(this, 2, container));

    }

    public final void showTags(List<CardTagVOV2> list) {
        NoteInfoBinding noteInfoBinding = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding);
        // An empty list hides the block, but the method still goes on and clears the flow layout,
        // so no tags from an earlier call remain.
        noteInfoBinding.tagLayout.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
        NoteInfoBinding noteInfoBinding2 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding2);
        Context context = noteInfoBinding2.tagLayout.getContext();
        int dp = (int) ContextExtKt.dp(context, 16);
        NoteInfoBinding noteInfoBinding3 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding3);
        // The bottom padding is halved when tags exist, using integer division, so an odd value
        // rounds down, e.g. 33 becomes 16.
        noteInfoBinding3.tagLayout.setPadding(dp, dp, dp, !list.isEmpty() ? dp / 2 : dp);

        NoteInfoBinding noteInfoBinding4 = (NoteInfoBinding) this.binding;
        Intrinsics.checkNotNull(noteInfoBinding4);
        FlowLayout flowLayout = noteInfoBinding4.tagFlowLayout;
        // Clearing first keeps repeated calls from stacking the tag views of an earlier list.
        flowLayout.removeAllViews();
        flowLayout.setMaxLines(3);
        for (final CardTagVOV2 cardTagVOV2 : list) {
            // Inflated without a parent, so the chip's own root layout params are dropped and the
            // MarginLayoutParams built below are used when it is added.
            View inflate = LayoutInflater.from(flowLayout.getContext()).inflate(2131558805, (ViewGroup) null);
            // A new GradientDrawable is made for each chip, so no drawable instance is shared
            // between tag views.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(inflate.getContext().getColor(2131099712));
            Context context2 = inflate.getContext();
            gradientDrawable.setCornerRadius(ContextExtKt.dp(context2, 20));
            inflate.setBackground(gradientDrawable);

            TextView textView = (TextView) inflate.findViewById(2131363226);
            textView.setText(cardTagVOV2.getName());
            // Each chip gets its own handler carrying its own tag object, with mode 0 being the
            // value used for tags.
            UiHelpers.setThrottledClickListener(inflate, new ClickActionHandler(this, 0, cardTagVOV2));

            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; the right and
            // bottom margins set the spacing between chips in the flow.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
            Context context3 = flowLayout.getContext();
            marginLayoutParams.rightMargin = (int) ContextExtKt.dp(context3, 8);
            Context context4 = flowLayout.getContext();
            marginLayoutParams.bottomMargin = (int) ContextExtKt.dp(context4, 8);
            flowLayout.addView(inflate, marginLayoutParams);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // A null noteDetail is written as the JSON text null, which Gson reads back as null in
        // onViewCreated, so after a restore it still counts as not loaded.
        Gson jsonConverterFactory = new Gson();
        try {
            bundle.putString("noteDetail", jsonConverterFactory.toJson(this.noteDetail));
            String nid = this.noteId;
            // noteDetail is already in the bundle when a null noteId throws here, so after the
            // catch the bundle holds noteDetail but no noteId.
            if (nid == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noteId");
                throw null;
            }
            bundle.putString("noteId", nid);
        } catch (Exception e) {
            DimenUtils.logError(this, e, "NoteInfoFragment onSaveInstanceState error");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Restoring before super.onViewCreated means anything the super call does with noteDetail
        // or noteId sees the restored values.
        if (bundle != null) {
            Gson jsonConverterFactory = new Gson();
            try {
                // noteDetail is assigned before the noteId check; if the bundle has no noteId,
                // checkNotNull throws NullPointerException, which is caught and logged, the
                // restored detail is kept and noteId stays as it was.
                this.noteDetail = (NoteDetailInfo) jsonConverterFactory.fromJson(bundle.getString("noteDetail"), NoteDetailInfo.class);
                String string = bundle.getString("noteId");
                Intrinsics.checkNotNull(string);
                this.noteId = string;
            } catch (Exception e) {
                DimenUtils.logError(bundle, e, "NoteInfoFragment onViewCreated error");
            }
        }
        super.onViewCreated(view, bundle);
    }
}
