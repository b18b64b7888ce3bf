/*
 * Immutable import-list item that carries a single count, and is compared and hashed by that
 * count, so two instances with the same count are equal.
 */
package app.imports;


public final class CompletedStatus
  implements ImportItem
{
  public final int count;


  public CompletedStatus(int cnt){
    this.count = cnt;
  }


  @Override
  public final boolean equals(Object obj) {
    if(this==obj){
     return true;
    }
    return obj instanceof CompletedStatus && count==((CompletedStatus)obj).count;
  }

  @Override
  public final int hashCode(){
    return Integer.hashCode(count);
  }

  @Override
  public final String toString(){
    return "Completed(count=" + count + ")";
  }
}
