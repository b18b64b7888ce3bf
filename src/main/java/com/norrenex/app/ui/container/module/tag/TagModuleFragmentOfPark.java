/*
 * Same tag module as TagModuleFragment, but it inflates a different layout resource.
 */
package com.norrenex.app.ui.container.module.tag;

public final class TagModuleFragmentOfPark extends TagModuleFragment {
    public TagModuleFragmentOfPark() {
        super(2131558587);
    }
}
