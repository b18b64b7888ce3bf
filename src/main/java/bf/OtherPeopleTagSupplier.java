package bf;

import android.widget.TextView;

import com.norrenex.app.model.container.detail.ContainerDetailVO;
import com.norrenex.app.ui.common.content.FilterHeaderItem;
import com.norrenex.app.ui.tag.content.OtherPeopleTagContentListFragment;

import app.api.ContainerService;
import app.binding.PageBinding;
import app.net.ApiHolder;
import app.util.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The no-argument callbacks of another person's tag list, chosen by kind: 0 builds the filter
 * header (its unread getter is kind 2, its setter OtherPeopleTagClickCallback kind 1); 1 loads, in
 * the background, the collection the list is scoped to, and 4 then shows its title under the
 * toolbar's title; 2 reads the unread filter; 3 reloads the first page when a header filter
 * changes.
 */
public final class OtherPeopleTagSupplier implements Function0 {
    public final OtherPeopleTagContentListFragment fragment;
    public final int kind;
    public final ContainerDetailVO detail;

    public OtherPeopleTagSupplier(OtherPeopleTagContentListFragment fragment, int kind) {
        this(fragment, kind, null);
    }

    public OtherPeopleTagSupplier(OtherPeopleTagContentListFragment fragment, int kind, ContainerDetailVO detail) {
        this.fragment = fragment;
        this.kind = kind;
        this.detail = detail;
    }

    @Override
    public final Object invoke() {
        OtherPeopleTagContentListFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return new FilterHeaderItem(fragment.options.getFilterTags(), fragment.options.getCardTypes(),
                        new OtherPeopleTagSupplier(fragment, 2), new OtherPeopleTagClickCallback(fragment, 1));
            case 1: {
                ContainerService containerService = (ContainerService) ApiHolder.INSTANCE.create(ContainerService.class);
                // Runs only for a non-blank container id (onViewCreated checks it).
                ContainerDetailVO loaded = (ContainerDetailVO) ResponseUtils.consumeResultOnView(ResponseUtils.parseDataResponse(
                        containerService.getContainerDetail(fragment.getBean().getContainerId(), false, false)), fragment.getView());
                if (loaded != null) {
                    ResponseUtils.runIfAttached(fragment, new OtherPeopleTagSupplier(fragment, 4, loaded));
                }
                break;
            }
            case 2:
                return fragment.options.getFilterUnread();
            case 3:
                fragment.fetchFirstPageData();
                break;
            default: {
                TextView subtitle = ((PageBinding) fragment.getB()).headerBinding.subtitleText;
                subtitle.setText(detail.getTitle());
                subtitle.setVisibility(android.view.View.VISIBLE);
            }
        }
        return Unit.INSTANCE;
    }
}
