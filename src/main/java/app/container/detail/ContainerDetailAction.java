/*
 * Runs one of the container detail menu actions, chosen by an action code that invoke() switches
 * on. Codes 0 and 1 build menus whose items are new instances of this class for the same fragment
 * and container, carrying codes 2–5 and 7–8, so one class both builds the menus and handles their
 * taps. Codes 2–5 and 7 hand the container to the fragment's exportDocument with a format, code 6
 * deletes it through the fragment's repository, and code 8 leads to the network send in the
 * default branch. Every branch returns Unit.INSTANCE.
 */
package app.container.detail;

import app.account.ui.UserSession;
import app.api.IntegrationService;
import app.base.BackgroundTask;
import app.net.ApiHolder;
import app.reader.ClickActionHandler;
import app.transition.MultiPurposeHandler;
import app.ui.ServiceProvider;
import app.ui.ToastUtils;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.container.detail.ContainerDetailVO;
import com.norrenex.app.model.integration.IntegrationSendContainerToKindleParamDTO;
import com.norrenex.app.ui.common.content.ErrorToastAction;

import app.dialog.DialogConfig;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import app.dialog.DialogBuilder;

import app.export.ExportFormat;

import kotlin.Unit;

public final class ContainerDetailAction implements Function0 {
    // Selects which of the container detail actions invoke() runs.
    public final int action;
    /**
     * Container the action works on; it is passed unchanged to every instance the menus create.
     */
    public final ContainerDetailVO container;
    public final ContainerDetailFragment fragment;

    /**
     * Builds the send action: no case matches code 9, so invoke() falls through to the default
     * branch. Case 8 creates it this way.
     */
    public ContainerDetailAction(ContainerDetailVO container, ContainerDetailFragment fragment) {
        this.action = 9;
        this.container = container;
        this.fragment = fragment;
    }

    public ContainerDetailAction(ContainerDetailFragment fragment, ContainerDetailVO vo, int action) {
        this.action = action;
        this.fragment = fragment;
        this.container = vo;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // Menu offering the export formats
                DialogBuilder builder = new DialogConfig(5, false).createBuilder();
                ContainerDetailFragment containerDetailFragment = this.fragment;
                ContainerDetailVO vo = this.container;
                // The four items carry codes 2, 3, 4 and 5, which invoke() maps to Txt, Markdown,
                // Html and Pdf export.
                DialogBuilder.addItem(builder, 2131231159, 2131951869, false, new ContainerDetailAction(containerDetailFragment, vo, 2), 12);
                DialogBuilder.addItem(builder, 2131231157, 2131951867, false, new ContainerDetailAction(containerDetailFragment, vo, 3), 12);
                DialogBuilder.addItem(builder, 2131231156, 2131951866, false, new ContainerDetailAction(containerDetailFragment, vo, 4), 12);
                DialogBuilder.addItem(builder, 2131231158, 2131951868, false, new ContainerDetailAction(containerDetailFragment, vo, 5), 12);
                // The menu is shown through the fragment's parent fragment manager.
                builder.build().show(containerDetailFragment.getParentFragmentManager());
                return Unit.INSTANCE;
            case 1:
                // Menu offering printing and sending to Kindle
                DialogBuilder builder2 = new DialogConfig(5, false).createBuilder();
                ContainerDetailFragment containerDetailFragment2 = this.fragment;
                ContainerDetailVO vo2 = this.container;
                DialogBuilder.addItem(builder2, 2131231270, 2131952173, false, new ContainerDetailAction(containerDetailFragment2, vo2, 7), 12);
                DialogBuilder.addItem(builder2, 2131231269, 2131952172, false, new ContainerDetailAction(containerDetailFragment2, vo2, 8), 12);
                builder2.build().show(containerDetailFragment2.getParentFragmentManager());
                return Unit.INSTANCE;
            case 2:
                // The third argument is null here, while case 7 passes "print" with the same Pdf
                // format.
                this.fragment.exportDocument(this.container, ExportFormat.Txt, null);
                return Unit.INSTANCE;
            case 3:
                this.fragment.exportDocument(this.container, ExportFormat.Markdown, null);
                return Unit.INSTANCE;
            case 4:
                this.fragment.exportDocument(this.container, ExportFormat.Html, null);
                return Unit.INSTANCE;
            case 5:
                this.fragment.exportDocument(this.container, ExportFormat.Pdf, null);
                return Unit.INSTANCE;
            case 6:
                ContainerDetailFragment fragment = this.fragment;
                ContainerDetailVO vo3 = this.container;
                // Passes the delete call's result through parseDataResponse, then gives it, the
                // container and the fragment to a BackgroundTask of kind 19, which runIfAttached
                // runs against the fragment.
                ResponseResult parseDataResponse = ResponseUtils.parseDataResponse(fragment.repository().deleteContainer(vo3.getId()));
                ResponseUtils.runIfAttached(fragment, new BackgroundTask(parseDataResponse, vo3, fragment, 19));
                return Unit.INSTANCE;
            case 7:
                this.fragment.exportDocument(this.container, ExportFormat.Pdf, "print");
                return Unit.INSTANCE;
            case 8:
                // Sends right away when a Kindle address is bound, otherwise asks for one first
                if (UserSession.isKindleBound()) {
                    // The toast comes first. The send is then queued through runInBackground using
                    // the two-argument constructor, so it reaches the default branch.
                    ToastUtils.showResourceToast(2131952410, -1);
                    ResponseUtils.runInBackground(new ContainerDetailAction(this.container, this.fragment));
                } else {
                    // The dialog gets a ClickActionHandler built from this fragment, kind 28 and
                    // this container, and it is shown with an empty tag.
                    MultiPurposeHandler.newBoundEmailFragment(null, new ClickActionHandler(this.fragment, 28, this.container), null, 11).show(this.fragment.getParentFragmentManager(), "");
                }
                return Unit.INSTANCE;
            default:
                // Sends the container to Kindle with the current sort options
                ContainerDetailVO vo4 = this.container;
                ContainerDetailFragment fragment2 = this.fragment;
                // The request holds the container id and the current values of the fragment's sort
                // and sortBy options. The call's Response is checked right after executeCall
                // returns it.
                Response execute = ResponseUtils.executeCall(((IntegrationService) ApiHolder.api.create(IntegrationService.class)).sendContainerToKindle(new IntegrationSendContainerToKindleParamDTO(vo4.getId(), fragment2.options.getSort().getValue(), fragment2.options.getSortBy().getValue())));
                // There are three outcomes, each routed through runIfAttached with the fragment.
                // An HTTP failure goes to ErrorToastAction with the response. A null body or a
                // body whose success flag is false gives ServiceProvider(20). Otherwise the result
                // is ServiceProvider(21).
                if (!execute.isSuccessful()) {
                    ResponseUtils.runIfAttached(fragment2, new ErrorToastAction(execute, 5));
                } else {
                    BaseResponse baseResponse = (BaseResponse) execute.body();
                    if (baseResponse == null || !baseResponse.getSuccess()) {
                        ResponseUtils.runIfAttached(fragment2, new ServiceProvider(20));
                    } else {
                        ResponseUtils.runIfAttached(fragment2, new ServiceProvider(21));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
