/*
 * Delivers the result of a container edit back to the dialog by calling onEditResult with the
 * public flag, name, updated bean and cover path it was built with. Both modes do the same thing;
 * ContainerSaveAction builds it with mode 1 once the server has answered the edit with a non-null
 * value.
 */
package app.container;

import com.norrenex.app.model.container.list.ContainerEditBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContainerEditAction implements Function0 {
    public final int mode;
    public final ContainerEditDialog owner;
    public final Boolean isPublic;
    public final String name;
    public final ContainerEditBean bean;
    public final String coverUri;

    /**
     * isPublic is the Boolean returned for the edit and is non-null whenever ContainerSaveAction
     * creates this.
     */
    public ContainerEditAction(ContainerEditDialog owner, Boolean isPublic, String name, ContainerEditBean bean, String coverUri, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.isPublic = isPublic;
        this.name = name;
        this.bean = bean;
        this.coverUri = coverUri;
    }

    @Override
    public final Object invoke() {
        switch (mode) {

            case 0:
            {
                final ContainerEditDialog lambda = this.owner;
                final ContainerEditBean bean = this.bean;
                final String coverUri = this.coverUri;
                lambda.onEditResult(this.isPublic, this.name, bean, coverUri);
                break;
            }

            default:
            {
                final ContainerEditDialog lambda = this.owner;
                final ContainerEditBean bean = this.bean;
                final String coverUri = this.coverUri;
                lambda.onEditResult(this.isPublic, this.name, bean, coverUri);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
