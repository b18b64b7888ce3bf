/*
 * Import-list section header that carries one non-null title. It equals another SectionItem
 * exactly when the titles are equal, and is hashed by the title alone.
 */
package app.imports;

import app.callbacks.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SectionItem
  implements ImportItem
{
  public final String title;


  /**
   * A null title is rejected here, because hashCode calls title.hashCode without a check.
   */
  public SectionItem(String title){
    Intrinsics.checkNotNullParameter(title, "title");
    this.title = title;
  }


  @Override
  public final boolean equals(Object obj) {
    if(this==obj){
      return true;
    }
    if(!(obj instanceof SectionItem)){
      return false;
    }
    if(!Intrinsics.areEqual(title, ((SectionItem)obj).title)){
      return Intrinsics.areEqual(title, ((SectionItem)obj).title);
    }
    return true;
  }

  @Override
  public final int hashCode(){
    return title.hashCode();
  }

  @Override
  public final String toString(){
    return AppUtils.concatThreeBuilder("Section(title=",title,")");
  }
}
