/*
 * Import-list item that wraps one ImportEntryVO plus flags marking whether it is the first or last
 * of its run. Equality covers all three fields.
 */
package app.imports;

import com.norrenex.app.model.imports.ImportEntryVO;

import app.annotation.list.ListUtils;
import kotlin.jvm.internal.Intrinsics;

public final class EntryItem
  implements ImportItem
{
  public final ImportEntryVO entry;
  public final boolean isFirst;
  public final boolean isLast;


  /**
   * A null entry is rejected up front, because hashCode dereferences it without a check.
   */
  public EntryItem(ImportEntryVO entry,boolean isFirst,boolean isLast){
    Intrinsics.checkNotNullParameter(entry ,"entry");
    this.entry = entry;
    this.isFirst = isFirst;
    this.isLast = isLast;
  }


  @Override
  public final boolean equals(Object obj){
    if(this==obj){
      return true;
    }
    if(!(obj instanceof EntryItem)){
      return false;
    }
    if(!Intrinsics.areEqual(entry, ((EntryItem)obj).entry)){
      return false;
    }
    if(isFirst!=((EntryItem)obj).isFirst){
      return false;
    }
    if(isLast!=((EntryItem)obj).isLast){
      return false;
    }
    return true;
  }

  /**
   * Starts from the entry's hash times 31 and folds in both flags, so the hash covers the same
   * three fields that equals compares.
   */
  @Override
  public final int hashCode(){
    ImportEntryVO entry0 = entry;
    int content0 = entry0.hashCode();
    int pre = content0*31;
    return ListUtils.hashCombineBoolean(pre,31,isFirst)+Boolean.hashCode(isLast);
  }

  @Override
  public final String toString(){
    return "Entry(entry=" + entry + ", isFirst=" + isFirst + ", isLast=" + isLast + ")";
  }
}
