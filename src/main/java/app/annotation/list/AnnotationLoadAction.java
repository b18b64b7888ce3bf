/*
 * Background and menu actions for the annotation list, run as a Function0 whose kind chooses the
 * work. Kind 0 fetches the first page and hands it to an AnnotationResultAction of kind 1. Kinds 1
 * and 2 flip the sort order and reload, and kind 3 toggles batch selection. Kind 4 deletes the
 * selected annotations, kind 5 loads more and any other kind refreshes. Fetch and delete results
 * reach the fragment only through ResponseUtils.runIfAttached.
 */
package app.annotation.list;

import kotlin.collections.CollectionsKt;
import app.api.AnnotationService;
import app.binding.AnnotationListBinding;
import app.imports.DataAction;
import app.util.ResponseUtils;

import com.norrenex.app.home.data.IdListReqBody;
import com.norrenex.app.model.annotation.AnnotationListItemBean;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnnotationLoadAction implements Function0 {
    public final int kind;
    public final Annotation1stListFragment owner;

    public AnnotationLoadAction(Annotation1stListFragment annotation1stListFragment, int i10) {
        this.kind = i10;
        this.owner = annotation1stListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Always asks for page 1 with a page size of 30 under the fragment's current sort
                // and sortBy, and the kind 1 result action replaces the list rather than appending
                // to it.
                PagingDataVO pagingDataVO = (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(((AnnotationService) this.owner.api.getValue()).listAnnotations(1, 30, this.owner.sort.getValue(), this.owner.sortBy.getValue())), this.owner.getActivity());
                final Annotation1stListFragment annotation1stListFragment = this.owner;
                ResponseUtils.runIfAttached(annotation1stListFragment, new AnnotationResultAction(annotation1stListFragment, pagingDataVO, 1));
                return unit;
            case 1:
                Annotation1stListFragment annotation1stListFragment2 = this.owner;
                Sort sort = annotation1stListFragment2.sort;
                Sort sort2 = Sort.Asc;
                // Asc becomes Desc and any other value, including Desc, becomes Asc; the direction
                // flips even when sortBy changes from UpdateTime to Count, so picking a new key
                // after Desc starts it at Asc.
                annotation1stListFragment2.sort = sort == sort2 ? Sort.Desc : sort2;
                this.owner.sortBy = SortBy.Count;
                this.owner.refresh();
                return unit;
            case 2:
                Annotation1stListFragment annotation1stListFragment3 = this.owner;
                Sort sort3 = annotation1stListFragment3.sort;
                Sort sort4 = Sort.Asc;
                annotation1stListFragment3.sort = sort3 == sort4 ? Sort.Desc : sort4;
                this.owner.sortBy = SortBy.UpdateTime;
                this.owner.refresh();
                return unit;
            case 3:
                this.owner.toggleBatchSelect();
                return unit;
            case 4:
                final Annotation1stListFragment annotation1stListFragment4 = this.owner;
                ArrayList listN = annotation1stListFragment4.selectedBeans();
                AnnotationService annotationService = (AnnotationService) annotation1stListFragment4.api.getValue();
                // Pre-sizes the id list to the number of selected beans; the ids keep the
                // selection's order.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listN, 10));
                Iterator it = listN.iterator();
                while (it.hasNext()) {
                    arrayList.add(((AnnotationListItemBean) it.next()).getId());
                }
                Boolean bool = (Boolean) ResponseUtils.consumeResultOnView(ResponseUtils.parseDataResponse(annotationService.deleteAnnotations(new IdListReqBody(arrayList))), ((AnnotationListBinding) annotation1stListFragment4.getB()).root);
                // When the parsed result is null nothing further is scheduled; otherwise
                // DataAction kind 4 gets the same selected beans and the returned flag.
                if (bool != null) {
                    ResponseUtils.runIfAttached(annotation1stListFragment4, new DataAction(4, annotation1stListFragment4, listN, bool.booleanValue()));
                }
                return unit;
            case 5:
                this.owner.loadMore();
                return unit;
            default:
                this.owner.refresh();
                return unit;
        }
    }
}
